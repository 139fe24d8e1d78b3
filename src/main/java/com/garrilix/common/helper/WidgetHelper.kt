/*
 * Gathers helpers that keep the app's home-screen widgets updated by their services.
 * refreshAllWidgets walks four providers in order, and for each one that has placed widgets and
 * whose service is not running, refreshWidgetIfUnbound starts that service in the foreground with
 * the click-refresh extra set to true. startForegroundSafely puts a service in the foreground with
 * the shared notification and swallows failures. The remaining helpers look up widget ids and
 * register a receiver for clock ticks and time changes.
 */
package com.garrilix.common.helper

import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import com.garrilix.common.R
import com.garrilix.common.app.AppContext
import com.garrilix.common.appwidget.action.WidgetCommonAction
import com.garrilix.common.appwidget.getProvider
import com.garrilix.common.appwidget.service.DoubleCityWidgetService
import com.garrilix.common.appwidget.service.MoreDayWidgetService
import com.garrilix.common.appwidget.service.MoreHoursWidgetService
import com.garrilix.common.appwidget.service.SimpleClockWidgetService
import unnamed.ActivityUtils
import unnamed.NotificationHelper

object WidgetHelper {

    /**
     * Fifteen drawables in ascending order, so valid indexes run from 0 to 14.
     */
    val refreshIcons = arrayListOf(
        R.drawable.widget_refresh_1,
        R.drawable.widget_refresh_2,
        R.drawable.widget_refresh_3,
        R.drawable.widget_refresh_4,
        R.drawable.widget_refresh_5,
        R.drawable.widget_refresh_6,
        R.drawable.widget_refresh_7,
        R.drawable.widget_refresh_8,
        R.drawable.widget_refresh_9,
        R.drawable.widget_refresh_10,
        R.drawable.widget_refresh_11,
        R.drawable.widget_refresh_12,
        R.drawable.widget_refresh_13,
        R.drawable.widget_refresh_14,
        R.drawable.widget_refresh_15,
    )

    /**
     * 启动前台
     */
    fun startForegroundSafely(service: Service?) {
        // A null service does nothing, and any exception from startForeground is only printed; the
        // notification id is fixed at 20.
        service?.apply {
            try {
                //启动前台服务
                startForeground(20, NotificationHelper.getNotification())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取 Widget Ids
     */
    fun getWidgetIds(context: Context, name: ComponentName?): IntArray? {
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
        return appWidgetManager.getAppWidgetIds(name)
    }

    /**
     * 注册时间更改广播
     */
    fun registerTimeReceiver(context: Context?, receiver: BroadcastReceiver) {
        val mIntentFilter = IntentFilter()
        // Time-tick broadcasts reach only receivers registered at runtime like this one; the
        // caller owns unregistering it, and a null context registers nothing.
        mIntentFilter.addAction(Intent.ACTION_TIME_TICK);
        mIntentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        context?.registerReceiver(receiver, mIntentFilter)
    }

    fun startWidgetService(context: Context?, serviceClass: Class<*>?, data: Bundle) {
        val intent = Intent(context, serviceClass)
        intent.putExtras(data)
        try {
            // startForegroundService needs API 26 or later; exceptions from it are logged and not
            // rethrown, so callers never learn of a failed start.
            context?.startForegroundService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("启动小组件错误", e.localizedMessage)
        }

    }

    /**
     * 开启Widget服务刷新
     */
    private fun refreshWidgetIfUnbound(name: ComponentName?, serviceClass: Class<*>) {
        val ids = getWidgetIds(AppContext.instance, name)
        // Null or empty ids mean no widget of this provider is placed, so nothing starts.
        if (ids != null && ids.isNotEmpty()) {
            val isServiceRunning = ActivityUtils.isServiceRunning(
                AppContext.instance,
                name!!,
            )
            // Example: two clock widgets are placed and their service is stopped, so the service
            // starts with the refresh extra true; a running service is left alone.
            if (!isServiceRunning) {
                startWidgetService(
                    AppContext.instance,
                    serviceClass,
                    bundleOf(WidgetCommonAction.ACTION_CLICK_REFRESH.action to true),
                )
            }
        }
    }


    /**
     * 开启所有Widget服务刷新
     */

    fun refreshAllWidgets(context: Context?) {
        refreshWidgetIfUnbound(
            getProvider(1),
            MoreDayWidgetService::class.java
        )
        refreshWidgetIfUnbound(
            getProvider(2),
            SimpleClockWidgetService::class.java
        )
        refreshWidgetIfUnbound(
            getProvider(3),
            DoubleCityWidgetService::class.java
        )
        refreshWidgetIfUnbound(
            getProvider(4),
            MoreHoursWidgetService::class.java
        )
    }
}
