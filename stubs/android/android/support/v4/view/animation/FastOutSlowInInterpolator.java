// Stands in for the support-library class of this name, which SmartRefreshLayout's MaterialHeader 2.0.5
// (io.github.scwang90, built against the old support library) links to; it is the AndroidX class under its pre-AndroidX name.
package android.support.v4.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
