// Stands in for the support-library class of this name, which SmartRefreshLayout 2.0.5 (io.github.scwang90, built
// against the old support library) links to; it is the AndroidX class under its pre-AndroidX name.
package android.support.design.widget;

import android.content.Context;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    /**
     * No (Context, AttributeSet) constructor, unlike the support class, so XML can't inflate it.
     */
    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener((com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener)
                (layout, offset) -> listener.onOffsetChanged(this, offset));
    }
}
