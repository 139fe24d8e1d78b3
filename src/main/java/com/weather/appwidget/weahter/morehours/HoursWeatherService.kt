/*
 * A widget list service that gives each adapter request a fresh HoursWeatherFactory and returns
 * START_STICKY when started.
 */
package com.weather.appwidget.weahter.morehours

import android.content.Intent
import android.widget.RemoteViewsService

class HoursWeatherService : RemoteViewsService() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return HoursWeatherFactory()
    }

}
