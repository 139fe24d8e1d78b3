/*
 * Centre popup that only shows the location-running layout and adds no behaviour of its own.
 */
package com.brivalio.weather.ui.dialog

import android.content.Context

import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.weather.ygtq.R

class LocationLoadingDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_location_run
}
