/*
 * Renders a home-screen widget with current weather, air quality and today's forecast for two
 * cities, and refreshes it from the network on click. handleAction reads the click flags and the
 * stored setting bean, then redraws at once from whatever weatherResult and the bean already hold.
 * For refresh clicks it starts getData on a coroutine. getData sends one request for both cities,
 * and both success and failure end in applyResult, which stores the response and redraws on the
 * main thread. When a redraw has a result, the bind methods copy the fetched values into the bean
 * and refreshViews persists it, so later redraws without data fall back to those saved values.
 */
package com.weather.appwidget.weahter.doublecity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import com.hjq.toast.u5df
import com.garrilix.common.app.AppContext
import com.garrilix.common.appwidget.bean.DoubleCitySettingBean
import com.garrilix.common.helper.Coroutine
import com.garrilix.common.model.bean.Daily_fcsts
import com.garrilix.common.model.bean.Realtime
import com.garrilix.common.model.bean.Result
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.network.mvvm.QdRequest
import com.weather.appwidget.AppWidgetHelper
import com.weather.appwidget.R
import com.weather.appwidget.WidgetCommonAction
import com.weather.appwidget.WidgetReceiver
import com.weather.appwidget.WidgetType
import com.weather.appwidget.WidgetViewHelper

import unnamed.AqiColorMapper
import unnamed.MmkvStore
import unnamed.TimeFormatter
import unnamed.WeatherIconMapper

/**
 * 说明:双城天气
 */
class DoubleCityWidgetHandle : WidgetReceiver {

    /**
     * Read from the intent's "appWidgetId" extra on each action, 0 when absent, and passed to
     * every click binding in refreshViews.
     */
    private var appWidgetId: Int = 0

    /**
     * Kept so applyResult can read the show-update-tip flag from the intent that started the
     * refresh.
     */
    private var currentIntent: Intent? = null
    /**
     * True only while a real-refresh click is pending; it makes refreshViews show the update label
     * instead of the refresh icon. It is cleared by applyResult or by the 4-second timeout in
     * getData, whichever runs first.
     */
    private var realRefreshing = false


    override fun handleAction(
        context: Context,
        intent: Intent
    ) {
        currentIntent = intent
        val isClickRefresh = intent.getBooleanExtra(WidgetCommonAction.ACTION_CLICK_REFRESH.action, false)
        val isClickRealRefresh = intent.getBooleanExtra(WidgetCommonAction.ACTION_CLICK_REAL_REFRESH.action, false)
        val settingInfo = MmkvStore.getParcelable("key_double_city_widget_setting_info", DoubleCitySettingBean::class.java)
        appWidgetId = intent.getIntExtra("appWidgetId", 0)
        // Reset on every action so that a plain refresh never shows the in-progress label left
        // over from an earlier real refresh.
        realRefreshing = false
        if (isClickRealRefresh) {
            realRefreshing = true
        }
        // Drawn before any fetch so the widget reacts immediately, using the last weatherResult
        // and the saved bean.
        refreshViews(settingInfo = settingInfo, refreshStart = isClickRealRefresh)
        // Only refresh clicks fetch data; any other action just redraws.
        if (isClickRefresh || isClickRealRefresh) {
            Coroutine.async {
                getData(settingInfo, isClickRealRefresh)
            }.start()
        }
    }

    /**
     * save is true only when a fresh result exists: the binders then write fetched values into
     * settingInfo, and the bean is persisted at the end. refreshStart and realRefreshing together
     * choose between the refresh icon and the in-progress label.
     */
    private fun refreshViews(save: Boolean = false, settingInfo: DoubleCitySettingBean?, refreshStart: Boolean? = false) {
        val views = RemoteViews(AppContext.mApp.packageName, R.layout.app_widget_double_city_weather)
        // If either city name is non-empty, the weather panel is shown; a null bean or two empty
        // names show the add-city panel instead.
        if (!TextUtils.isEmpty(settingInfo?.positionCityName()) || !TextUtils.isEmpty(settingInfo?.otherCityName())) {
            views.setViewVisibility(R.id.ll_added_city_main, View.VISIBLE)
            views.setViewVisibility(R.id.rl_unadded_city_main, View.GONE)
            if (refreshStart == true && realRefreshing) {
                views.setViewVisibility(R.id.iv_refresh, View.GONE)
                views.setViewVisibility(R.id.tv_update, View.VISIBLE)
            } else {
                views.setViewVisibility(R.id.iv_refresh, View.VISIBLE)
                views.setViewVisibility(R.id.tv_update, View.GONE)
            }
            // alpha is a percentage of full opacity, computed with integer division. Example: 50
            // gives 255*50/100 = 127, and null gives 255.
            val alpha = settingInfo?.alpha()
            views.setInt(
                R.id.iv_bg,
                "setAlpha",
                if (alpha != null) (255 * alpha / 100) else 255
            )
            views.setTextViewText(R.id.tv_position_city, settingInfo?.positionCityName())
            views.setTextViewText(R.id.tv_other_city, settingInfo?.otherCityName())
            val rtPosition = weatherResult?.realtime
            val rtOther = weatherResult?.realtime1
            bindWeather(views,rtPosition?.rt_weather,save,settingInfo,R.id.iv_position_city_weather,R.id.tv_position_city_hour_temperature,R.id.tv_position_city_hour_weather,true)
            bindWeather(views,rtOther?.rt_weather,save,settingInfo,R.id.iv_other_city_weather,R.id.tv_other_city_hour_temperature,R.id.tv_other_city_hour_weather,false)
            bindAirQuality(save,true,settingInfo,views,rtPosition?.rt_air,R.id.tv_position_city_aqi)
            bindAirQuality(save,false,settingInfo,views,rtOther?.rt_air,R.id.tv_other_city_aqi)
            bindDailyForecast(save,true,settingInfo,views,weatherResult?.wether?.daily_fcsts,R.id.tv_position_city_today_weather_temperature)
            bindDailyForecast(save,false,settingInfo,views,weatherResult?.wether1?.daily_fcsts,R.id.tv_other_city_today_weather_temperature)
            // The timestamp is always the current time, even when the values come from the saved
            // bean rather than a new result.
            views.setTextViewText(R.id.tv_update_date,TimeFormatter.now() + "更新")
            // Persisted only after every binder has run, so the stored bean holds the values they
            // copied from this result.
            if (save) {
                MmkvStore.putParcelable("key_double_city_widget_setting_info", settingInfo)
            }
        } else {
            views.setViewVisibility(R.id.ll_added_city_main, View.GONE)
            views.setViewVisibility(R.id.rl_unadded_city_main, View.VISIBLE)
        }
        WidgetViewHelper.setAddCityClick(this,views,appWidgetId, R.id.rl_unadded_city_main)
        // Both the refresh icon and the update label trigger a refresh, so whichever one is
        // visible stays clickable.
        WidgetViewHelper.setRefreshClick(this,views,appWidgetId, R.id.iv_refresh)
        WidgetViewHelper.setRefreshClick(this,views,appWidgetId, R.id.tv_update)
        WidgetViewHelper.setMainClick(this,views,appWidgetId, R.id.rl_main)
        // A failed update is only printed and is not retried.
        try {
            AppWidgetHelper.updateWidget(
                WidgetType.DOUBLE_CITY,
                views
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the first daily entry as the condition plus a low~high range. If there is no result or
     * the list is empty, it falls back to the bean's saved texts, and to the day_temperature
     * string when the saved day text is empty.
     */
    private fun bindDailyForecast(
        save: Boolean,
        pos: Boolean,
        settingInfo: DoubleCitySettingBean?,
        views: RemoteViews,
        dailyForecast: List<Daily_fcsts>?,
        viewId: Int
    ) {
        if (weatherResult == null || dailyForecast == null || dailyForecast.isEmpty()) {
            // pos selects the position city's saved fields; otherwise the other city's fields are
            // used.
            val positionEditor = if (pos) settingInfo?.positionDayText() ?: "" else settingInfo?.otherDayText()
            val positionHighText =
                if (pos) settingInfo?.positionHighText() ?: "" else settingInfo?.otherHighText()
            val positionLowText =
                if (pos) settingInfo?.positionLowText() ?: "" else settingInfo?.otherLowText()
            // Example: saved day text "Sunny", low "10" and high "20" produce "Sunny" on one line
            // and "10~20°" on the next.
            views.setTextViewText(
                viewId,
                if (!TextUtils.isEmpty(positionEditor))
                    positionEditor + "\n" + positionLowText + "~" + positionHighText + "°" else AppContext.mApp.getString(
                    R.string.day_temperature
                )
            )
        }else{
            // Only index 0 is read and shown as today's entry.
            val fcsts = dailyForecast[0]
            // Copied into the bean so that later redraws without data can still show this
            // forecast.
            if (save) {
                if (pos) {
                    settingInfo?.setPositionForecastText(fcsts.text_day)
                    settingInfo?.setPositionHigh("${fcsts.high}")
                    settingInfo?.setPositionLow("${fcsts.low}")
                }else{
                    settingInfo?.setOtherForecastText(fcsts.text_day)
                    settingInfo?.setOtherHigh("${fcsts.high}")
                    settingInfo?.setOtherLow("${fcsts.low}")
                }
            }
            views.setTextViewText(
                viewId,
                if (!TextUtils.isEmpty(fcsts.text_day)) {
                    "${fcsts.text_day}\n${fcsts.low}~${fcsts.high}°"
                } else {
                    AppContext.mApp.getString(R.string.day_temperature)
                }
            )
        }
    }

    /**
     * Live rtAir takes priority over the saved value. A null aqi shows a dash, but its background
     * is chosen as if the value were 0.
     */
    private fun bindAirQuality(
        save: Boolean,
        pos: Boolean,
        settingInfo: DoubleCitySettingBean?,
        views: RemoteViews,
        rtAir: Realtime.Rt_air?,
        viewId: Int
    ) {
        if (rtAir != null) {
            val aqi = rtAir.aqi
            if (save) {
                if (pos) {
                    settingInfo?.setPositionAqi(aqi)
                } else {
                    settingInfo?.setOtherAqi(aqi)
                }
            }
            views.setTextViewText(viewId, if (aqi != null) "$aqi" else "——")
            views.setInt(
                viewId, "setBackgroundResource",
                AqiColorMapper.colorFor(aqi ?: 0).resId()
            )
        } else {
            // With no live air data, the saved aqi for this side is shown.
            val aqi = if (pos) settingInfo?.positionAqi() else settingInfo?.otherAqi()
            views.setTextViewText(viewId, if (aqi != null) "$aqi" else "——")
            views.setInt(
                viewId, "setBackgroundResource",
                AqiColorMapper.colorFor(aqi ?: 0).resId()
            )
        }
    }

    /**
     * Binds the icon, temperature and condition text for one city, taking live values when present
     * and saved ones otherwise. An empty condition gives the unknown_weather icon, and an empty
     * temperature gives a dash.
     */
    private fun bindWeather(views: RemoteViews, rtWeather: Realtime.Rt_weather?,save: Boolean,settingInfo: DoubleCitySettingBean?,iconViewId:Int,tempViewId:Int,textViewId:Int,pos: Boolean) {
        if (rtWeather != null) {
            val weatherText = rtWeather.text
            val temp = rtWeather.temp
            if (save) {
                if (pos) {
                    settingInfo?.setPositionWeatherText(weatherText)
                    settingInfo?.setPositionTemp(temp)
                }else{
                    settingInfo?.setOtherWeatherText(weatherText)
                    settingInfo?.setOtherTemp(temp)
                }
            }
            views.setImageViewResource(
                iconViewId,
                if (TextUtils.isEmpty(weatherText)) R.mipmap.unknown_weather else WeatherIconMapper.iconFor(
                    weatherText ?: ""
                ).resId()
            )
            views.setTextViewText(
                tempViewId,
                if (!TextUtils.isEmpty(temp)) "$temp°" else "——"
            )
            // In the live branch the condition text needs both text and temperature to be
            // non-empty; the saved branch below needs only the text.
            views.setTextViewText(
                textViewId, if (!TextUtils.isEmpty(weatherText) && !TextUtils.isEmpty(temp))
                    weatherText
                else "——"
            )
        } else {
            val weatherText: String?
            val temp: String?
            if (pos) {
                weatherText = settingInfo?.positionWeather()
                temp = settingInfo?.positionTemp()
            }else{
                weatherText = settingInfo?.otherWeather()
                temp = settingInfo?.otherTemp()
            }
            views.setImageViewResource(
                iconViewId,
                if (TextUtils.isEmpty(weatherText)) R.mipmap.unknown_weather else WeatherIconMapper.iconFor(
                    weatherText ?: "--"
                ).resId()
            )
            views.setTextViewText(tempViewId, if (!TextUtils.isEmpty(temp)) "$temp°" else "——")
            views.setTextViewText(textViewId, if (!TextUtils.isEmpty(weatherText)) weatherText else "——")
        }
    }

    /**
     * The latest response, holding both cities (realtime/realtime1, wether/wether1). It is null
     * before the first response and is set to null after a failed request, so redraws fall back to
     * the bean.
     */
    private var weatherResult: Result? = null
    /**
     * Bound to the main looper, so the timeout and the post-result redraw run on the main thread
     * whatever thread the request callback uses.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Returns without fetching when neither city id is set.
     */
    private fun getData(settingInfo: DoubleCitySettingBean?, refreshStart: Boolean?) {
        if (TextUtils.isEmpty(settingInfo?.positionCityId()) && TextUtils.isEmpty(settingInfo?.otherCityId())) {
            return
        }
        if (refreshStart == true) {
            // 4 秒后若仍处于刷新状态，则结束刷新并重新绘制
            handler.postDelayed({
                // The flag check skips a second redraw when applyResult has already ended the
                // refresh.
                if (realRefreshing) {
                    realRefreshing = false
                    refreshViews(false, settingInfo, refreshStart)
                }
            }, 4000)
        }
        // One request covers both cities. The first lambda receives a successful result and the
        // second handles failure.
        Coroutine.async {
            QdRequest().getDeskDisplayData(
                settingInfo?.positionCityId(),
                settingInfo?.positionDistrict(),
                settingInfo?.otherCityId(),
                settingInfo?.otherDistrict(),
                "1",
                RequestManagerFailKT({ result: Result? ->
                    applyResult(result, settingInfo, refreshStart)
                }, {
                    // A failure is treated as a null result: the widget redraws from the saved
                    // values, and the failure tip may appear.
                    applyResult(null, settingInfo, refreshStart)
                })
            )
        }.start()
    }

    private fun applyResult(result: Result?, settingInfo: DoubleCitySettingBean?, refreshStart: Boolean?) {
        // This is read from the intent of the most recent action, which may not be the one that
        // started this request.
        val showUpdateTip =  currentIntent?.getBooleanExtra(WidgetCommonAction.ACTION_IS_SHOW_UPDATE_TIP.action, false)
        weatherResult = result
        // The redraw waits 500 ms, and the delayed block reads the field rather than result, so a
        // later applyResult within that window changes what this block draws.
        handler.postDelayed({
            // A tip appears only for a real refresh whose intent carries the show-update-tip flag;
            // its text depends on whether a result arrived.
            if (refreshStart == true && showUpdateTip == true) {
                if (weatherResult != null) {
                    u5df.Ȉ("已更新到最新天气")
                } else {
                    u5df.Ȉ("获取天气信息失败")
                }
            }
            realRefreshing = false
            // save is true only when a result exists, so a failed request never overwrites the
            // saved values.
            refreshViews(weatherResult != null, settingInfo, refreshStart)
        }, 500)
    }
}
