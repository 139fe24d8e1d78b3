/*
 * Centre popup that shows an update's version and message with agree and cancel buttons, and
 * reports the choice through confirmCallback. Because dismiss is overridden, every dismissal
 * passes the current agreed flag to the callback, and closing without agreeing reports false.
 */
package com.brivalio.weather.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garrilix.common.bean.UpdateInfoBean
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.weather.ygtq.R

import unnamed.AgreementStore

/**
 * App更新对话框
 */
class AppUpdateDialog(
    context: Context,
    private val updateInfo: UpdateInfoBean?,
    private val confirmCallback: (Boolean) -> Unit
) : CenterPopupView(context) {
    private var agreed = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_app_update_confirm
    }

    override fun getPopupHeight(): Int = 0

    override fun getPopupWidth(): Int = 0

    override fun dismiss() {
        confirmCallback.invoke(agreed)
        super.dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Taps outside do not close the popup. When is_force is 1 the cancel button is also
        // hidden, leaving agree as the only visible choice.
        popupInfo.isDismissOnTouchOutside = false
        findViewById<TextView>(R.id.dialog_update_version_tv).text = "V ${updateInfo?.versionname}"
        findViewById<TextView>(R.id.dialog_update_message_tv).text = updateInfo?.message
        findViewById<ImageView>(R.id.dialog_cancel_button).visibility =
            if (updateInfo?.is_force == 1) View.GONE else View.VISIBLE
        findViewById<View>(R.id.dialog_cancel_button).setOnClickListener { onDisagreeClick(it) }
        findViewById<View>(R.id.dialog_agree_button).setOnClickListener { onAgreeClick(it) }
    }

    private fun onAgreeClick(view: View) {
        // Both buttons act only when AgreementStore.isAgreed() returns true. Otherwise the tap is
        // ignored and the dialog stays open.
        if (AgreementStore.isAgreed()) {
            agreed = true
            dismiss()
        }
    }

    private fun onDisagreeClick(view: View) {
        if (AgreementStore.isAgreed()) {
            agreed = false
            dismiss()
        }
    }
}
