/*
 * Centre popup asking the user to turn on notifications, with cancel and confirm views. Cancel
 * reports false and confirm reports true through confirmCallback. Each calls the callback before
 * calling dismiss.
 */
package com.brivalio.weather.ui.dialog

import android.content.Context
import android.view.View

import androidx.annotation.NonNull

import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.weather.ygtq.R

/**
 * 开启通知提示对话框
 */
class HintNotificationDialog(@NonNull context: Context, private val confirmCallback: (Boolean) -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_open_notification
    }

    override fun getPopupHeight(): Int = 0

    override fun getPopupWidth(): Int = 0

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tvCancel).setOnClickListener { onCancelClick(it) }
        findViewById<View>(R.id.tvConfirm).setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        confirmCallback.invoke(false)
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        confirmCallback.invoke(true)
        dismiss()
    }
}
