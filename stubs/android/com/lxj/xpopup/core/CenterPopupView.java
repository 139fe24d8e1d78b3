// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup): content centred in the window, four fifths of its width
// unless the popup gives a width of its own.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getDefaultWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
    }
}
