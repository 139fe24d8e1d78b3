package com.garrilix.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    /**
     * Starts false, so an initial hide request produces no callback; the first notification comes
     * with the first show.
     */
    private boolean scrimsShown;
    private OnScrimsListener scrimsListener;

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrimsListener(OnScrimsListener listener) {
        scrimsListener = listener;
    }

    /**
     * Always animates the scrims; notifies the listener only when the shown state changes.
     */
    @Override
    public void setScrimsShown(final boolean shown, final boolean animate) {
        super.setScrimsShown(shown, true);
        if (scrimsShown != shown) {
            scrimsShown = shown;
            if (scrimsListener != null) {
                // State is updated before the callback, so a listener set afterwards is not told
                // the current state.
                scrimsListener.onScrimsShownChanged(this, shown);
            }
        }
    }

    /**
     * 标题显示监听
     */
    public interface OnScrimsListener {
        /**
         * 状态改变
         *
         * @param CollapsingToolbarLayout This is CollapsingToolbarLayout.
         * @param isShown                 Whether to show status.
         */
        void onScrimsShownChanged(XCollapsingToolbarLayout CollapsingToolbarLayout, boolean isShown);
    }

}
