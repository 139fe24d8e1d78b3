/*
 * Supplies collection views for the hourly weather widget, creating a new HoursWeatherFactory for
 * each adapter request. START_STICKY asks the system to recreate the service if it is killed.
 */
package com.garrilix.common.appwidget.service

import android.content.Intent
import android.widget.RemoteViewsService
import com.weather.appwidget.weahter.morehours.HoursWeatherFactory

/**
 * 桌面小时天气小部件service
 */
class HoursWeatherService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {

        return HoursWeatherFactory()
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }
}
