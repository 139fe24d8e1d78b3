/*
 * Drives the multi-hour weather home-screen widget. Each broadcast that reaches onReceive reads
 * the saved MoreHoursSettingBean from MmkvStore and redraws the widget at once. On a refresh or
 * listen action it also requests desk display data for the saved city on a coroutine. The request
 * callback stores the Result in the shared result field and moves to the main-thread handler,
 * where onRequestResult may start voice playback after 300 ms and onDataUpdated redraws after 500
 * ms. updateViews builds one RemoteViews from result when that has data and from the saved bean
 * otherwise; when its first argument is true, it writes fresh values back into the bean and
 * persists it. The isRealRefresh flag is shared by onReceive, updateViews, a 4-second timeout and
 * onDataUpdated.
 */
package com.weather.appwidget.weahter.morehours

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import com.garrilix.common.app.AppContext
import com.garrilix.common.app.getAppViewModel
import com.garrilix.common.appwidget.bean.MoreHoursSettingBean
import com.garrilix.common.appwidget.bean.MoreHoursSettingBean.HourWeather
import com.garrilix.common.helper.Coroutine
import com.garrilix.common.model.bean.Daily_fcsts
import com.garrilix.common.model.bean.Result
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.weather.appwidget.AppWidgetHelper
import com.weather.appwidget.R
import com.weather.appwidget.WidgetCommonAction
import com.weather.appwidget.WidgetReceiver
import com.weather.appwidget.WidgetRefresher
import com.weather.appwidget.WidgetType
import com.weather.appwidget.WidgetViewHelper
import unnamed.MmkvStore
import unnamed.TimeFormatter
import unnamed.WeatherIconMapper

import java.util.ArrayList

class MoreHoursWidgetHandle : WidgetReceiver, WidgetRefresher.OnPlayStateListener {


    /**
     * Main-looper handler, so every delayed callback (timeout, playback, redraw) runs on the UI
     * thread whichever thread the request callback used.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Taken from the most recent broadcast's "appWidgetId" extra, or 0 when it is absent, and used
     * for every click binding.
     */
    private var appWidgetId = 0
    /**
     * True from a real-refresh tap until onDataUpdated or the 4000 ms timeout clears it; while
     * true, updateViews shows tv_update in place of iv_refresh.
     */
    private var isRealRefresh = false
    /**
     * Last request result, or null after a failed request; updateViews prefers it over the values
     * cached in the settings bean.
     */
    private var result: Result? = null
    /**
     * Last received intent, read later by postResult for the update-tip extra.
     */
    private var intent: Intent? = null

    /**
     * Registers with WidgetRefresher so that playback start and stop reach onPlayStateChanged and
     * redraw the voice indicators.
     */
    init {
        WidgetRefresher.addListener(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        this.intent = intent

        val isListWeather = intent.getBooleanExtra(
            WidgetCommonAction.ACTION_CLICK_LISTEN_WEATHER.getAction(),
            false
        )
        val isRefresh = intent.getBooleanExtra(
            WidgetCommonAction.ACTION_CLICK_REFRESH.getAction(),
            false
        )
        val isRealRefresh = intent.getBooleanExtra(
            WidgetCommonAction.ACTION_CLICK_REAL_REFRESH.getAction(),
            false
        )
        // The bean may be null if nothing was saved; updateViews then sees an empty city name and
        // shows the add-city layout.
        val infoBean = MmkvStore.getParcelable(
            "key_more_hours_widget_setting_info",
            MoreHoursSettingBean::class.java
        ) as MoreHoursSettingBean?

        appWidgetId = intent.getIntExtra(
            "appWidgetId",
            0
        )

        // The listen action is handled before the redraw, so a fetch it starts is already queued
        // when the widget is drawn.
        if (isListWeather) {
            speakWeatherReport(infoBean)
        }

        // Stored before updateViews because updateViews checks the field together with dataSuccess
        // to decide between the update label and the refresh icon.
        this.isRealRefresh = isRealRefresh
        updateViews(infoBean = infoBean, dataSuccess = isRealRefresh)

        // Both refresh kinds fetch off the main thread; only a real refresh arms the timeout
        // inside fetchData.
        if (isRefresh || isRealRefresh) {
            Coroutine.async(block = {
                fetchData(infoBean, isRealRefresh = isRealRefresh)
            }).start()
        }
    }

    /**
     * Read twice per redraw to swap the voice icon and the label under it.
     */
    private fun isMoreHoursWidgetActive(): Boolean {
        return WidgetRefresher.isPlaying() && WidgetRefresher.getPlayingWidgetType() == WidgetType.MORE_HOURS
    }

    private fun speakWeatherReport(infoBean: MoreHoursSettingBean?) {
        // With no broadcast text cached anywhere, a fetch is started with ifWidgetExit true and
        // nothing is played now; playback is then left to the request callback.
        if (TextUtils.isEmpty(result?.getBobaotext())
            && TextUtils.isEmpty(infoBean?.getBobaoText())
        ) {
            fetchData(infoBean, true)
            return
        }

        // Text from the latest result wins over the copy saved in the bean; a null bean with no
        // result text yields an empty string.
        val playText = when {
            !TextUtils.isEmpty(result?.getBobaotext()) -> result?.getBobaotext() ?: ""
            infoBean != null -> infoBean.getBobaoText() ?: ""
            else -> ""
        }

        WidgetRefresher.play(playText, WidgetType.MORE_HOURS)
    }

    /**
     * Called 300 ms after a successful response; plays an empty string when the result has no
     * broadcast text.
     */
    private fun speakReport(result: Result?) {
        WidgetRefresher.play(
            result?.getBobaotext() ?: "",
            WidgetType.MORE_HOURS
        )
    }

    /**
     * ifWidgetExit true means fresh values from result are copied into infoBean and the bean is
     * saved; false only renders.
     */
    private fun updateViews(
        ifWidgetExit: Boolean = false,
        infoBean: MoreHoursSettingBean?,
        dataSuccess: Boolean? = false
    ) {
        val remoteViews = RemoteViews(AppContext.instance.packageName, R.layout.app_widget_more_hours_weather)
        var needUpdateHoursWeatherData = false
        // A city name is the test for whether a city has been added; null or empty selects the
        // add-city layout in the else branch.
        if (!TextUtils.isEmpty(infoBean?.getCityName())) {
            remoteViews.setViewVisibility(R.id.rl_added_city_main, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.rl_unadded_city_main, View.GONE)

            // Both conditions are needed: onDataUpdated clears isRealRefresh before redrawing, so
            // a finished refresh always brings the refresh icon back.
            if (dataSuccess == true && isRealRefresh) {
                remoteViews.setViewVisibility(R.id.iv_refresh, View.GONE)
                remoteViews.setViewVisibility(R.id.tv_update, View.VISIBLE)
            } else {
                remoteViews.setViewVisibility(R.id.iv_refresh, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.tv_update, View.GONE)
            }

            if (isMoreHoursWidgetActive()) {
                remoteViews.setViewVisibility(R.id.iv_voice, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.iv_voice_play, View.VISIBLE)
            } else {
                remoteViews.setViewVisibility(R.id.iv_voice, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.iv_voice_play, View.GONE)
            }
            // The label reads "播放中" (playing) while this widget type is playing, otherwise "听天气"
            // (listen to weather).
            remoteViews.setTextViewText(
                R.id.tv_voice_text,
                if (isMoreHoursWidgetActive()) "播放中" else "听天气"
            )


            // Converts a 0–100 percent to the 0–255 alpha range with integer maths, e.g. 50 gives
            // 50*255/100 = 127; a null bean or alpha means fully opaque 255.
            val alpha = infoBean?.getAlpha()?.let { it * 255 / 100 } ?: 255
            remoteViews.setInt(R.id.iv_bg, "setAlpha", alpha)
            remoteViews.setTextViewText(
                R.id.tv_city,
                infoBean?.getCityName()
            )
            // The broadcast text is cached into the bean only when saving, so a later listen tap
            // can play it without a network result.
            if (!TextUtils.isEmpty(result?.getBobaotext()) && ifWidgetExit) {
                infoBean?.setBobaoText(
                    result?.getBobaotext()
                )
            }

            // Realtime data from the latest result is shown; otherwise the else branch falls back
            // to the weather and temperature saved in the bean.
            if (result?.getRealtime() != null) {
                val weatherText = result?.getRealtime()?.getRt_weather()?.getText()
                val tempText = result?.getRealtime()?.getRt_weather()?.getTemp()
                if (ifWidgetExit) {
                    infoBean?.setWeather(weatherText)
                    infoBean?.setTemp(tempText)
                }
                remoteViews.setImageViewResource(
                    R.id.iv_weather,
                    if (TextUtils.isEmpty(weatherText)) {
                        R.mipmap.unknown_weather
                    } else {
                        WeatherIconMapper.map(weatherText ?: "").getIconRes()
                    }
                )
                // Shows "——" if either part is empty; temp "25" with weather text W gives "25° W".
                remoteViews.setTextViewText(
                    R.id.tv_main_weather_temperature,
                    if (TextUtils.isEmpty(weatherText)
                        || TextUtils.isEmpty(tempText)
                    ) {
                        "——"
                    } else {
                        "${tempText}° $weatherText"
                    }
                )
            } else {
                val weather = infoBean?.getWeather() ?: ""
                val temp = infoBean?.getTemp() ?: ""
                remoteViews.setImageViewResource(
                    R.id.iv_weather,
                    if (TextUtils.isEmpty(weather)) {
                        R.mipmap.unknown_weather
                    } else {
                        WeatherIconMapper.map(weather).getIconRes()
                    }
                )
                remoteViews.setTextViewText(
                    R.id.tv_main_weather_temperature,
                    if (TextUtils.isEmpty(weather) || TextUtils.isEmpty(temp)) {
                        "——"
                    } else {
                        "${temp}° $weather"
                    }
                )
            }

            // Without hourly data in the result, a bean with no saved hours is given six "--" rows
            // so the grid has placeholder cells.
            if (result?.getWeatherHour().isNullOrEmpty()) {
                if (infoBean?.getHoursWeather().isNullOrEmpty()) {
                    val realTimeHoursWeather = arrayListOf<HourWeather>()
                    for (index in 0 until 6) {
                        realTimeHoursWeather.add(
                            HourWeather(
                                "--",
                                "--",
                                "--"
                            )
                        )
                    }
                    infoBean?.getHoursWeather()?.addAll(realTimeHoursWeather)
                }
            } else {
                // When saving, the bean's hour list is cleared and refilled from the result's
                // hours, keeping time, text and forecast temperature for each.
                if (ifWidgetExit) {
                    val hoursWeather = result?.getWeatherHour()
                    infoBean?.getHoursWeather()?.clear()
                    if (!hoursWeather.isNullOrEmpty()) {

                        for (index in 0 until hoursWeather.size) {
                            infoBean?.getHoursWeather()?.add(
                                HourWeather(
                                    hoursWeather[index].getData_time(),
                                    hoursWeather[index].getText(),
                                    hoursWeather[index].getTemp_fc()
                                )

                            )
                        }
                    }
                }
            }
            // The grid's data is exchanged through the app view model: the bean's hours when the
            // result has none, the result's hours otherwise. A value is assigned, and the grid
            // flagged for reload, only when it differs from the current one.
            if (result?.getWeatherHour().isNullOrEmpty()) {
                if (infoBean?.getHoursWeather() != getAppViewModel().hourWeatherListEvent.value) {
                    getAppViewModel().hourWeatherListEvent.value =
                        infoBean?.getHoursWeather() as ArrayList<Any?>
                    needUpdateHoursWeatherData = true
                }
            } else {
                if (result?.getWeatherHour() != getAppViewModel().hourlyWeatherEvent.value) {
                    getAppViewModel().hourlyWeatherEvent.value = result?.getWeatherHour()
                    needUpdateHoursWeatherData = true
                }
            }

            // Intent for the RemoteViewsService that fills the hourly grid.
            val serviceIntent = Intent(AppContext.instance, HoursWeatherService::class.java)
            // Setting the intent's data to its own URI form makes the extras part of filterEquals,
            // so the system does not treat it as an earlier adapter intent with other extras.
            serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))
            remoteViews.setRemoteAdapter(
                R.id.gv_hour_weather,
                serviceIntent
            )

            // Daily forecasts are used by position: index 0 is today, 1 tomorrow, 2 the day after;
            // missing positions pass null so the saved values are used.
            val wetherList =
                result?.getWether()?.getDaily_fcsts()

            var todayForecast: Daily_fcsts? = null
            if (!wetherList.isNullOrEmpty()) {
                todayForecast = wetherList[0]
            }
            bindDailyForecast(
                remoteViews,
                todayForecast,
                ifWidgetExit,
                infoBean,
                R.id.iv_weather_today,
                R.id.tv_time_temperature_today,
                "今天"
            )

            var tomorrowForecast: Daily_fcsts? = null
            if ((wetherList?.size ?: 0) > 1) {
                tomorrowForecast = wetherList?.get(1)
            }
            bindDailyForecast(
                remoteViews,
                tomorrowForecast,
                ifWidgetExit,
                infoBean,
                R.id.iv_weather_tomorrow,
                R.id.tv_time_temperature_tomorrow,
                "明天"
            )

            var afterTomorrowForecast: Daily_fcsts? = null
            if ((wetherList?.size ?: 0) > 2) {
                afterTomorrowForecast = wetherList?.get(2)
            }
            bindDailyForecast(
                remoteViews,
                afterTomorrowForecast,
                ifWidgetExit,
                infoBean,
                R.id.iv_weather_two_day,
                R.id.tv_time_temperature_two_day,
                "后天"
            )

            // The update stamp is set to the current time on every redraw, including redraws that
            // show only cached data.
            remoteViews.setTextViewText(
                R.id.tv_update_date,
                "${TimeFormatter.now()}更新"
            )
            // Saves the bean with any fresh values copied above under the same key onReceive
            // reads.
            if (ifWidgetExit) {
                MmkvStore.putParcelable(
                    "key_more_hours_widget_setting_info",
                    infoBean
                )
            }
        } else {
            // No city yet: only the add-city layout is shown, and the click binding below on
            // rl_unadded_city_main applies.
            remoteViews.setViewVisibility(R.id.rl_added_city_main, View.GONE)
            remoteViews.setViewVisibility(R.id.rl_unadded_city_main, View.VISIBLE)
        }

        // Click handlers are bound in both branches; iv_refresh and tv_update both carry the
        // refresh binding, so either visible one triggers a refresh.
        WidgetViewHelper.bindRefreshClick(
            this,
            remoteViews,
            appWidgetId,
            R.id.iv_refresh
        )
        WidgetViewHelper.bindRefreshClick(
            this,
            remoteViews,
            appWidgetId,
            R.id.tv_update
        )
        WidgetViewHelper.bindOpenAppClick(
            this,
            remoteViews,
            appWidgetId,
            R.id.rl_main
        )
        WidgetViewHelper.bindListenWeatherClick(
            this,
            remoteViews,
            appWidgetId,
            R.id.ll_listen_weather
        )
        WidgetViewHelper.bindAddCityClick(
            this,
            remoteViews,
            appWidgetId,
            R.id.rl_unadded_city_main
        )
        // Failures while pushing the views are printed and swallowed, so a redraw never throws
        // back to the caller.
        try {
            AppWidgetHelper.updateAppWidget(
                WidgetType.MORE_HOURS,
                remoteViews
            )
            // The hourly grid is told to reload only when the view-model value changed above.
            if (needUpdateHoursWeatherData) {
                //刷新数据
                AppWidgetHelper.getAppWidgetManager().notifyAppWidgetViewDataChanged(
                    AppWidgetHelper.getAppWidgetIds(WidgetType.MORE_HOURS),
                    R.id.gv_hour_weather
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws one day cell: from the given forecast when present, optionally caching it into the
     * bean, else from the bean's saved values for that day.
     */
    private fun bindDailyForecast(
        rv: RemoteViews,
        forecast: Daily_fcsts?,
        updateMem: Boolean,
        infoBean: MoreHoursSettingBean?,
        forecastIcon: Int,
        forecastText: Int,
        dayLabel: String
    ) {
        if (forecast != null) {
            if (updateMem) {
                // dayLabel picks which bean fields receive the forecast; any label other than the
                // three listed caches nothing.
                when (dayLabel) {
                    "今天" -> infoBean?.let {
                        it.setTodayWeather(forecast.getText_day())
                        it.setTodayLow(forecast.getLow())
                        it.setTodayHigh(forecast.getHigh())
                    }

                    "明天" -> infoBean?.let {
                        it.setTomorrowWeather(forecast.getText_day())
                        it.setTomorrowLow(forecast.getLow())
                        it.setTomorrowHigh(forecast.getHigh())
                    }

                    "后天" -> infoBean?.let {
                        it.setTwoDayWeather(forecast.getText_day())
                        it.setTwoDayLow(forecast.getLow())
                        it.setTwoDayHigh(forecast.getHigh())
                    }
                }
            }
            rv.apply {
                setImageViewResource(
                    forecastIcon,
                    if (TextUtils.isEmpty(forecast.getText_day()))
                        R.mipmap.unknown_weather
                    else
                        WeatherIconMapper.map(
                            forecast.getText_day() ?: ""
                        ).getIconRes()
                )
                // Empty day text shows the day_temperature string; otherwise, e.g. label "今天" with
                // low 3 and high 9, gives "今天\n3~9°".
                setTextViewText(
                    forecastText,
                    if (TextUtils.isEmpty(forecast.getText_day()))
                        AppContext.instance.getString(R.string.day_temperature)
                    else
                        "$dayLabel\n" + forecast.getLow() + "~" + forecast.getHigh() + "°"
                )
            }
        } else {
            // Missing bean values fall back to empty text and 0; the empty text then selects the
            // unknown icon and the day_temperature string.
            val dayText: String
            val lowTemp: Int
            val highTemp: Int

            when (dayLabel) {
                "今天" -> {
                    dayText = infoBean?.getTodayWeather() ?: ""
                    lowTemp = infoBean?.getTodayLow() ?: 0
                    highTemp = infoBean?.getTodayHigh() ?: 0
                }

                "明天" -> {
                    dayText = infoBean?.getTomorrowWeather() ?: ""
                    lowTemp = infoBean?.getTomorrowLow() ?: 0
                    highTemp = infoBean?.getTomorrowHigh() ?: 0
                }

                "后天" -> {
                    dayText = infoBean?.getTwoDayWeather() ?: ""
                    lowTemp = infoBean?.getTwoDayLow() ?: 0
                    highTemp = infoBean?.getTwoDayHigh() ?: 0
                }

                else -> {
                    dayText = ""
                    lowTemp = 0
                    highTemp = 0
                }
            }

            rv.apply {
                setImageViewResource(
                    forecastIcon,
                    if (TextUtils.isEmpty(dayText))
                        R.mipmap.unknown_weather
                    else
                        WeatherIconMapper.map(dayText).getIconRes()
                )
                setTextViewText(
                    forecastText,
                    if (TextUtils.isEmpty(dayText))
                        AppContext.instance.getString(R.string.day_temperature)
                    else
                        "$dayLabel\n" + "$lowTemp~$highTemp" + "°"
                )
            }
        }
    }

    /**
     * Fires 4000 ms after a real refresh starts; if onDataUpdated has already cleared the flag, it
     * does nothing.
     */
    private fun onRefreshTimeout(infoBean: MoreHoursSettingBean?, dataSuccess: Boolean?) {
        if (this.isRealRefresh) {
            this.isRealRefresh = false
            updateViews(
                infoBean = infoBean,
                dataSuccess = dataSuccess
            )
        }
    }

    private fun onDataUpdated(
        ifWidgetExit: Boolean?,
        isRealRefresh: Boolean?,
        infoBean: MoreHoursSettingBean?
    ) {
        // The outcome message is passed to com.hjq.toast.u5df.Ȉ only when the update-tip extra was
        // set and this was a real refresh; its wording depends on whether a Result arrived.
        if (ifWidgetExit == true
            && isRealRefresh == true
        ) {
            com.hjq.toast.u5df.Ȉ(
                if (result != null) {
                    "已更新到最新天气"
                } else {
                    "获取天气信息失败"
                }
            )
        }
        // Cleared before the redraw so the refresh icon returns and any pending timeout becomes a
        // no-op.
        this.isRealRefresh = false
        // The first positional argument is ifWidgetExit, so the bean is updated and saved only
        // when a Result exists.
        updateViews(
            result != null,
            infoBean,
            isRealRefresh
        )
    }

    private fun onRequestResult(
        success: Boolean,
        bean: Result?,
        infoBean: MoreHoursSettingBean?,
        ifWidgetExit: Boolean?,
        isRealRefresh: Boolean?
    ) {
        // On success, current playback is stopped; then the new broadcast text is played after 300
        // ms, or, when there is none, a no-content message goes to com.hjq.toast.u5df.Ȉ if result,
        // set just before by postResult, is non-null.
        if (success) {
            WidgetRefresher.stop()
            if (!TextUtils.isEmpty(bean?.getBobaotext())) {
                handler.postDelayed({ speakReport(bean) }, 300)
            } else {
                if (this.result != null)
                    com.hjq.toast.u5df.Ȉ("暂无天气播报内容")
            }
        } else {
            // On failure, playback is stopped only when neither the response nor the saved bean
            // has broadcast text to fall back on.
            if (TextUtils.isEmpty(bean?.getBobaotext())
                && TextUtils.isEmpty(infoBean?.getBobaoText())
            ) {
                WidgetRefresher.stop()
            }
        }
        // The redraw runs 500 ms later, after the 300 ms playback start, so the voice indicators
        // can reflect the new state.
        handler.postDelayed({
            onDataUpdated(
                ifWidgetExit,
                isRealRefresh,
                infoBean
            )
        }, 500)
    }

    private fun postResult(
        bean: Result?,
        infoBean: MoreHoursSettingBean?,
        success: Boolean = false,
        isRealRefresh: Boolean? = false
    ) {
        // Read from the last received intent; a null intent gives null, which onDataUpdated treats
        // as false.
        val ifWidgetExit = intent?.getBooleanExtra(
            WidgetCommonAction.ACTION_IS_SHOW_UPDATE_TIP.getAction(),
            false
        )

        // Stored on the callback's thread before the main-thread post, so the queued steps and any
        // redraw see this result; a null bean clears the previous one.
        this.result = bean
        handler.post {
            onRequestResult(
                success,
                bean,
                infoBean,
                ifWidgetExit,
                isRealRefresh
            )
        }
    }

    private fun fetchData(
        infoBean: MoreHoursSettingBean?,
        ifWidgetExit: Boolean = false,
        isRealRefresh: Boolean? = false
    ) {
        // Without a city id nothing is requested and no timeout is armed, so a real-refresh flag
        // stays set until the next broadcast.
        if (TextUtils.isEmpty(infoBean?.getCityId()))
            return

        if (isRealRefresh == true) {
            // Arms the fallback that restores the refresh icon if no response has been handled
            // within 4 seconds.
            handler.postDelayed({
                onRefreshTimeout(
                    infoBean,
                    isRealRefresh
                )
            }, 4000)
        }

        Coroutine.async(
            block = {
                QdRequest().getDeskDisplayData(
                    infoBean?.getCityId(),
                    infoBean?.getCityCode(),
                    "",
                    "",
                    "1",
                    RequestManagerFailKT<Result>({

                        // infoBean is carried through so the posted steps redraw against the same
                        // settings that were requested.
                        postResult(it, infoBean, ifWidgetExit, isRealRefresh)
                    }, {

                        // Failure posts a null Result, which clears result so later redraws use
                        // the values saved in the bean.
                        postResult(null, infoBean, isRealRefresh = isRealRefresh)
                    })
                )
            }
        ).start()
    }

    /**
     * Any play-state change, whatever the flag value, asks AppWidgetHelper to refresh the
     * MORE_HOURS widgets.
     */
    override fun onPlayStateChanged(isChange: Boolean) {
        AppWidgetHelper.refreshWidget(
            widgetType = WidgetType.MORE_HOURS
        )
    }

}
