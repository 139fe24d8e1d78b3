/*
 * Overrides show so that a separate XPopup confirm dialog with the change-host tips layout is
 * built, shown and returned in place of this view. Its confirm button calls onConfirmClick, which
 * dismisses and then invokes confirmCallback.
 */
package com.brivalio.weather.ui.dialog

import android.annotation.SuppressLint

import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.weather.ygtq.R

/**
 * 切换环境对话框
 */
@SuppressLint("ViewConstructor")
class ChangeHostDialog(context: FragmentActivity, private val confirmCallback: () -> Unit) :
    CenterPopupView(context) {
    override fun show(): BasePopupView {
        return XPopup.Builder(context).asConfirm(
            "切换环境", "切换测试环境，点击确定按钮重启App后既可切换",
            "", "", {
                onConfirmClick()
            }, null, false, R.layout.dialog_change_host_tips
        ).apply { show() }
    }

    private fun onConfirmClick() {
        dismiss()
        confirmCallback.invoke()
    }
}
