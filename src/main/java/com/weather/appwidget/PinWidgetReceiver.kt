/*
 * Handles the pin-success broadcast set up by AppWidgetHelper.requestPinWidget. It opens the
 * widget settings route with the new widget id, a flag marking the widget-setting flow, and the
 * ordinal of the pending widget type if one was recorded.
 */
package com.weather.appwidget

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import unnamed.RouteNavigator
import unnamed.AppLog

class PinWidgetReceiver : BroadcastReceiver() {
    private val TAG = "PinWidgetReceiver"
    override fun onReceive(context: Context, intent: Intent) {
        AppLog.d(TAG, "onReceive: $intent")
        // If the extras bundle is missing, or the id is missing or invalid, the method returns
        // without navigating.
        val appWidgetId = intent.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) ?: return
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) return
        RouteNavigator.navigateTo("/common/SettingWidgetActivity", Bundle().apply {
            putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // 如果有记录的类型，传递给设置页面
            AppWidgetHelper.pendingWidgetType?.let {
                putInt("widget_type", it.ordinal)
                // The type is cleared once it is read, so a later pin broadcast does not reuse it.
                AppWidgetHelper.pendingWidgetType = null
            }
            putBoolean("is_widget_setting", true)
        })
    }
}
