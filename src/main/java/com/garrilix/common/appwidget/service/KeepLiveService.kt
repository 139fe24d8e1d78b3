/*
 * In onCreate, calls WidgetHelper.startForegroundSafely and then stopSelf, so the service stops
 * right away. onDestroy cancels the notification through NotificationHelper and leaves the
 * foreground state, removing its notification. Binding returns null.
 */
package com.garrilix.common.appwidget.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.garrilix.common.helper.WidgetHelper
import unnamed.NotificationHelper

/**
 * 保活service
 */
class KeepLiveService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        WidgetHelper.startForegroundSafely(this)
        stopSelf()

        Log.d("开始定时", "保活")
    }

    override fun onDestroy() {
        super.onDestroy()
        NotificationHelper.cancelNotification()
        stopForeground(true)
    }
}
