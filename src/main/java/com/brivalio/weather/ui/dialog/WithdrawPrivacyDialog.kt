/*
 * Shows a centered confirmation from dialog_withdraw_confirm in which only the confirm button
 * reaches the caller, always with true, and cancelling just closes the popup. Unlike the other
 * Boolean confirm dialogs here, confirm runs the callback before dismissing.
 */
package com.brivalio.weather.ui.dialog

import android.content.Context
import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.weather.ygtq.R

class WithdrawPrivacyDialog(context: Context, private val confirmCallback: (Boolean) -> Unit) :
    CenterPopupView(context) {

    override fun getImplLayoutId(
    ): Int {
        return R.layout.dialog_withdraw_confirm
    }

    override fun onCreate(
    ) {
        super.onCreate()
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener { onCancelClick(it) }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener { onConfirmClick(it) }
    }

    /**
     * Never calls confirmCallback, so the caller never receives false from this dialog.
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        confirmCallback(true)
        dismiss()
    }

    override fun getPopupHeight(
    ): Int {
        return 0
    }

    override fun getPopupWidth(
    ): Int {
        return 0
    }
}
