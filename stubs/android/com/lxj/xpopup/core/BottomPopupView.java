// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup): full-width content at the bottom of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * No drag-down to dismiss here; XPopup's BottomPopupView can be dragged down to close, and does so
 * by default.
 */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() { return Gravity.BOTTOM; }

    @Override
    protected int getDefaultWidth() { return ViewGroup.LayoutParams.MATCH_PARENT; }
}
