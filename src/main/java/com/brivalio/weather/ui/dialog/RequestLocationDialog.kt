/*
 * Displays a centered prompt from dialog_requset_location whose two text buttons are each wired in
 * onCreate to their own callback. Both paths run their callback first and dismiss afterwards, so
 * the caller's code executes while the popup is still showing.
 */
package com.brivalio.weather.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.weather.ygtq.R

class RequestLocationDialog(
    context: Context,
    private val confirmCallback: () -> Unit,
    private val cancelCallback: () -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(
    ): Int {
        return R.layout.dialog_requset_location
    }

    /**
     * submitTv and cancelTv must exist in the layout, because the lookups are used without null
     * checks.
     */
    override fun onCreate(
    ) {
        super.onCreate()
        findViewById<TextView>(R.id.submitTv).setOnClickListener { v -> onConfirmClick(v) }
        findViewById<TextView>(R.id.cancelTv).setOnClickListener { v -> onCancelClick(v) }
    }

    private fun onConfirmClick(v: View?) {
        confirmCallback()
        dismiss()
    }

    private fun onCancelClick(v: View?) {
        cancelCallback()
        dismiss()
    }
}
