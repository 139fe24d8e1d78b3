/*
 * Handles any broadcast it receives, whatever the intent's action, by asking WidgetHelper to
 * refresh every home-screen widget.
 */
package com.garrilix.common.appwidget.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garrilix.common.helper.WidgetHelper

/**
 * 开机广播
 */
class BootCompletedReceiver:BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        WidgetHelper.refreshAllWidgets(context)
    }
}
