/*
 * Shows a confirmation prompt by building a separate XPopup confirm dialog with a fixed title, a
 * fixed message and the dialog_log_out_tips layout, instead of displaying this view. Its confirm
 * listener goes through dismissAndConfirm to reach confirmCallback, so nothing appears until show
 * is called.
 */
package com.brivalio.weather.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.weather.ygtq.R

@SuppressLint("ViewConstructor")
class LogOutTipsDialog(
    context: FragmentActivity,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {
    // Shows a confirm popup with the tips layout instead of this view itself.
    override fun show(
    ): BasePopupView {
        // The cancel listener is null and the hide-cancel flag is false, so cancelling never
        // reaches confirmCallback. The value returned is this newly built popup, not this
        // instance.
        val popupView: BasePopupView = XPopup.Builder(context).asConfirm(
            "注销账号",
            "您正在操作账户注销申请，15天内您的账号将被注销成功。注销完成后，该设备无法再次注册使用App，账户内所有信息也将被一起清空，请您谨慎操作。",
            "",
            "",
            { dismissAndConfirm() },
            null,
            false,
            R.layout.dialog_log_out_tips
        )
        popupView.show()
        return popupView
    }

    /**
     * Dismisses before invoking confirmCallback, so the callback runs after the close request has
     * been issued.
     */
    private fun dismissAndConfirm() {
        dismiss()
        confirmCallback()
    }
}
