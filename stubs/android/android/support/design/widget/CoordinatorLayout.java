// Stands in for the support-library class of this name, which SmartRefreshLayout 2.0.5 (io.github.scwang90, built
// against the old support library) links to; it is the AndroidX class under its pre-AndroidX name.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    /**
     * No (Context, AttributeSet) constructor, unlike the support class, so XML can't inflate it.
     */
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
