// Stand-in for XPopup's BasePopupView (com.lxj.xpopup): a full-window view laid over the activity's
// decor view, dimmed with the shadow colour, holding the subclass's layout (getImplLayoutId).
// Scrambled member names are declared as the app's code calls them.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    /** Holds popupImplView; sized and placed by the subclass's gravity and popup width/height. */
    protected final FrameLayout popupContentView;
    /** The view inflated from getImplLayoutId(), once the popup is first shown. */
    protected View popupImplView;
    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;
    /** The activity's focused view before the popup took the focus, given it back on dismiss. */
    private View focusBefore;

    public BasePopupView(Context context) {
        super(context);
        popupContentView = new FrameLayout(context);
        popupContentView.setClickable(true);
        addView(popupContentView);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setPopupInfo(PopupInfo info) {
        popupInfo = info;
    }

    protected int getImplLayoutId() { return 0; }
    protected int getPopupWidth() { return 0; }
    protected int getPopupHeight() { return 0; }
    protected int getContentGravity() { return Gravity.CENTER; }
    protected int getDefaultWidth() { return ViewGroup.LayoutParams.WRAP_CONTENT; }

    /** Content hooks, run once before onCreate; each makes sure popupImplView is inflated. */
    protected void ჳ() { inflateImpl(); }
    protected void Ί() { inflateImpl(); }
    protected void onCreate() { inflateImpl(); }
    protected void onShow() { }
    protected void onDismiss() { }

    private void inflateImpl() {
        if (popupImplView != null || getImplLayoutId() == 0) return;
        popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContentView, false);
        popupContentView.addView(popupImplView);
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        if (!created) {
            created = true;
            ჳ();
            Ί();
            onCreate();
        }
        int w = getPopupWidth() > 0 ? getPopupWidth() : getDefaultWidth();
        int h = getPopupHeight() > 0 ? getPopupHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        popupContentView.setLayoutParams(new LayoutParams(w, h, getContentGravity()));
        // popupInfo.popupAnimation is never read, so the popup appears and goes without the
        // animation XPopup plays.
        setBackgroundColor(popupInfo.shadowBgColor);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        ((ViewGroup) activity.getWindow().getDecorView())
                .addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // XPopup shows in a window of its own, which takes the keys (back) and leaves the activity's focus as it was.
        focusBefore = activity.getCurrentFocus();
        showing = true;
        requestFocus();
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo.isDismissOnBackPressed) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (focusBefore != null) focusBefore.requestFocus();
        focusBefore = null;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        // onDismiss runs at once here, where XPopup calls it after its dismiss animation ends.
        onDismiss();
    }

    public boolean isShow() { return showing; }

    public BasePopupView buildPopup() { return show(); }

    /** A tap on the shadow (outside the content) dismisses when popupInfo allows it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) dismiss();
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
