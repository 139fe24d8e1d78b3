// Stand-in for XPopup's builder under the scrambled name the app uses (com.lxj.xpopup.u1380.u1380_2).
package com.lxj.xpopup.u1380;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class u1380_2 extends XPopup.Builder {
    public u1380_2(Context context) {
        super(context);
    }

    /** Same as asCustom. */
    public BasePopupView Ꮷ(BasePopupView popupView) {
        return asCustom(popupView);
    }

    /** Same as shadowBgColor. */
    public u1380_2 ᙟ(int color) {
        shadowBgColor(color);
        return this;
    }
}
