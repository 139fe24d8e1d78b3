/*
 * Supplies the rows of an app-widget list of hourly weather, read from two hourly lists in the
 * shared app state. loadData fills both lists on creation and again on every data-set change.
 * Counting and row binding prefer the hourlyWeatherEvent list whenever it is non-null and fall
 * back to the hourWeatherListEvent list otherwise. Every row is written into one lazily built
 * RemoteViews, which is reused and returned for each position.
 */
package com.weather.appwidget.weahter.morehours

import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.garrilix.common.app.AppContext
import com.garrilix.common.app.appState
import com.garrilix.common.appwidget.bean.MoreHoursSettingBean
import com.garrilix.common.model.bean.WeatherHour
import com.weather.appwidget.R
import unnamed.TimeFormatter
import com.brivalio.weather.utils.WeatherIconMapper

class HoursWeatherFactory : RemoteViewsService.RemoteViewsFactory {
    private var moreHours: ArrayList<MoreHoursSettingBean.HourWeather>? = arrayListOf()
    private var hours: ArrayList<WeatherHour>? = arrayListOf()
    /**
     * A single instance is shared by all rows, so each getViewAt call overwrites the previous
     * row's text and icon before returning it.
     */
    private val views: RemoteViews by lazy {
        RemoteViews(AppContext.mApp.packageName, R.layout.app_widget_item_more_hours)
    }

    override fun onCreate() {
        loadData()
    }

    override fun onDataSetChanged() {
        loadData()
    }

    override fun onDestroy() {

    }

    /**
     * A non-null hours list wins even when empty: hours empty with 24 moreHours entries gives 0,
     * while hours null with 24 moreHours entries gives 24.
     */
    override fun getCount(): Int {
        return if (hours != null) {
            hours?.size ?: 0
        } else {
            if (moreHours != null) {
                moreHours?.size ?: 0
            } else {
                0
            }
        }
    }

    override fun getLoadingView(): RemoteViews {
        return RemoteViews(AppContext.mApp.packageName, R.layout.app_widget_list_loading)
    }

    override fun getViewAt(position: Int): RemoteViews {
        // A position past the count returns the shared views untouched, so it still shows the last
        // bound row.
        if (position >= count) {
            return views
        }
        if (null == hours || hours?.lastIndex!! < position) {
            // Neither list covers this position, so the row shows dashes and the icon mapped from
            // an empty condition.
            if (moreHours == null || moreHours?.lastIndex!! < position) {
                views.setTextViewText(R.id.tv_hour, "--")
                views.setImageViewResource(R.id.iv_weather,WeatherIconMapper.getIcon("").icon)
                views.setTextViewText(R.id.tv_temperature, "--")
            } else {
                val bean = moreHours?.get(position)
                if (bean == null)
                    return views
                views.setTextViewText(R.id.tv_hour,TimeFormatter.format(bean.dateTime ?: ""))
                views.setImageViewResource(R.id.iv_weather, WeatherIconMapper.getIcon(bean.hourWeather ?: "").icon)
                views.setTextViewText(R.id.tv_temperature, "${bean.hourTempFc}°")
            }
        } else {
            val bean = hours?.get(position)
            if (bean == null)
                return views
            views.setTextViewText(R.id.tv_hour,TimeFormatter.format(bean.data_time ?: ""))
            views.setImageViewResource(R.id.iv_weather, WeatherIconMapper.getIcon(bean.text ?: "").icon)
            views.setTextViewText(R.id.tv_temperature, "${bean.temp_fc}°")
        }
        return views
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        // Ids are just positions, so they change whenever the lists are reloaded.
        return false
    }

    private fun loadData() {
        // A failure is swallowed, and any list not yet reassigned keeps its earlier value.
        runCatching {
            hours = appState().hourlyWeatherEvent.value
            moreHours = appState().hourWeatherListEvent.value
        }
    }

}
