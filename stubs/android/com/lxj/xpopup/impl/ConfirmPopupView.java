// Stand-in for XPopup's ConfirmPopupView (com.lxj.xpopup): the popup built by Builder.asConfirm over the
// app's own layout, which holds the views tv_title, tv_content, tv_cancel and tv_confirm.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final int layoutId;
    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean hideCancel;

    public ConfirmPopupView(Context context, int layoutId, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean hideCancel) {
        super(context);
        this.layoutId = layoutId;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.hideCancel = hideCancel;
    }

    @Override
    protected int getImplLayoutId() { return layoutId; }

    @Override
    protected void onCreate() {
        super.onCreate();
        setText("tv_title", title);
        setText("tv_content", content);
        setText("tv_cancel", cancelText);
        setText("tv_confirm", confirmText);
        View cancel = find("tv_cancel");
        if (cancel != null) {
            if (hideCancel) cancel.setVisibility(View.GONE);
            cancel.setOnClickListener(v -> {
                dismiss();
                if (cancelListener != null) cancelListener.onCancel();
            });
        }
        View confirm = find("tv_confirm");
        if (confirm != null) {
            // Confirm always dismisses, and does so before its listener runs; XPopup's
            // ConfirmPopupView calls the listener first and dismisses only when the Builder's
            // autoDismiss is on.
            confirm.setOnClickListener(v -> {
                dismiss();
                if (confirmListener != null) confirmListener.onConfirm();
            });
        }
    }

    private View find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /** Empty texts keep what the layout says. */
    private void setText(String name, CharSequence text) {
        View v = find(name);
        if (v instanceof TextView && !TextUtils.isEmpty(text)) ((TextView) v).setText(text);
    }
}
