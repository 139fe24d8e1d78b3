// Stand-in for XPopup's XPopup.Builder (com.lxj.xpopup): collects PopupInfo options and hands them to a popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {
    public static class Builder {
        protected final Context context;
        protected final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder popupAnimation(PopupAnimation animation) { info.popupAnimation = animation; return this; }
        public Builder popupPosition(PopupPosition position) { info.popupPosition = position; return this; }
        public Builder shadowBgColor(int color) { info.shadowBgColor = color; return this; }
        public Builder dismissOnTouchOutside(boolean v) { info.isDismissOnTouchOutside = v; return this; }
        public Builder dismissOnBackPressed(boolean v) { info.isDismissOnBackPressed = v; return this; }
        public Builder ఆ(boolean v) { info.ఆ = v; return this; }
        public Builder ၔ(boolean v) { info.ၔ = v; return this; }
        public Builder ܟ(boolean v) { info.ܟ = v; return this; }
        public Builder ስ(boolean v) { info.ስ = v; return this; }
        public Builder ᅟ(boolean v) { info.ᅟ = v; return this; }
        public Builder ᓧ(boolean v) { info.ᓧ = v; return this; }
        public Builder స(boolean v) { info.స = v; return this; }

        /** Gives the popup this builder's options; the popup is shown by its own show(). */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setPopupInfo(info);
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                          CharSequence confirmText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel, int bindLayoutId) {
            ConfirmPopupView popup = new ConfirmPopupView(context, bindLayoutId, title, content, cancelText,
                    confirmText, confirmListener, cancelListener, isHideCancel);
            asCustom(popup);
            return popup;
        }
    }
}
