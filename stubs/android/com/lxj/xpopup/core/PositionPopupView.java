// Stand-in for XPopup's PositionPopupView (com.lxj.xpopup): content placed by the Builder's popupPosition.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.enums.PopupPosition;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return popupInfo.popupPosition == PopupPosition.Top
                ? Gravity.TOP | Gravity.CENTER_HORIZONTAL : Gravity.CENTER;
    }
}
