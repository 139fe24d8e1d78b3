/*
 * Overrides show to build, show and return a separate XPopup confirm dialog with the
 * log-out-success layout. Outside taps and the back key do not close it, and the true flag hides
 * the cancel button. That leaves confirm, which dismisses and then runs confirmCallback, as the
 * way out.
 */
package com.brivalio.weather.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.weather.ygtq.R

/**
 * App注销成功对话框
 */
@SuppressLint("ViewConstructor")
class LogOutSuccessDialog(context: FragmentActivity, private val confirmCallback: () -> Unit) :
    CenterPopupView(context) {
    override fun show(): BasePopupView {
        return (XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asConfirm(
                "注销成功", "",
                "", "", {
                    onConfirmClick()
                }, null, true, R.layout.dialog_log_out_success
            )).apply { show() }
    }

    private fun onConfirmClick() {
        dismiss()
        confirmCallback.invoke()
    }
}
