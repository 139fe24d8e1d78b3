/*
 * Shows a centered confirmation built from dialog_unlock_weather_trend_confirm and reports the
 * choice as a Boolean: false from tvCancel and true from tvConfirm. Each handler dismisses the
 * popup first and then calls confirmCallback.
 */
package com.brivalio.weather.ui.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.weather.ygtq.R

class UnlockConfirmDialog(context: Context, private val confirmCallback: (Boolean) -> Unit) :
    CenterPopupView(context) {

    override fun getImplLayoutId(
    ): Int {
        return R.layout.dialog_unlock_weather_trend_confirm
    }

    override fun onCreate(
    ) {
        super.onCreate()
        // Views are looked up as plain View, so the buttons may be any view type, but both ids
        // must be present.
        findViewById<View>(R.id.tvCancel).setOnClickListener { onCancelClick(it) }
        findViewById<View>(R.id.tvConfirm).setOnClickListener { onConfirmClick(it) }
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
