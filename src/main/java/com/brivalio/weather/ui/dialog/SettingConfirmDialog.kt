/*
 * Asks for a yes or no answer in a centered popup from dialog_setting_confirm and reports it
 * through one callback, false for cancel and true for confirm. In both cases the popup is
 * dismissed before the callback runs, so each tap reaches the caller once.
 */
package com.brivalio.weather.ui.dialog

import android.content.Context
import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.weather.ygtq.R

class SettingConfirmDialog(context: Context, private val confirmCallback: (Boolean) -> Unit) :
    CenterPopupView(context) {

    override fun getImplLayoutId(
    ): Int {
        return R.layout.dialog_setting_confirm
    }

    /**
     * tvCancel and tvConfirm must be present in the layout, since the lookups are used without
     * null checks.
     */
    override fun onCreate(
    ) {
        super.onCreate()
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener { onCancelClick(it) }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        dismiss()
        confirmCallback(false)
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        confirmCallback(true)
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
