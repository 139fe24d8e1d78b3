/*
 * Drives a home-screen widget that shows a city's current weather and a three-day forecast, and
 * lets the user start a refresh or a spoken broadcast. handleAction reads the click flags from the
 * incoming intent, loads the saved setting, draws the widget at once from cached values and, for a
 * refresh, calls getData. The request callbacks go through updateResult, which stores latestResult
 * and posts the broadcast step and a delayed redraw to the main-thread handler. updateViews
 * prefers values from latestResult and falls back to those cached in the setting. The fields
 * widgetId, pendingRefresh, intent and latestResult carry state between these calls.
 */
package com.weather.appwidget.weahter.moreday

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import com.hjq.toast.u5df
import com.garrilix.common.app.AppContext
import com.garrilix.common.appwidget.bean.MoreDaySettingBean
import com.garrilix.common.helper.Coroutine
import com.garrilix.common.model.bean.Daily_fcsts
import com.garrilix.common.model.bean.Result
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.network.mvvm.QdRequest
import com.weather.appwidget.AppWidgetHelper
import com.weather.appwidget.BeanConverter
import com.weather.appwidget.R
import com.weather.appwidget.WidgetCommonAction
import com.weather.appwidget.WidgetReceiver
import com.weather.appwidget.WidgetRefresher
import com.weather.appwidget.WidgetType
import com.weather.appwidget.WidgetViewHelper
import unnamed.MmkvStore
import unnamed.TimeFormatter
import unnamed.WeatherIconMapper

class MoreDayWidgetHandle : WidgetReceiver, WidgetRefresher.Listener {

    /**
     * Taken from the last intent in handleAction and passed to every click binding in updateViews.
     */
    private var widgetId: Int = 0
    /**
     * True only between a real-refresh click and either the delayed redraw in updateResult or the
     * 4000 ms timeout in getData; while true, updateViews shows tv_update in place of the refresh
     * icon.
     */
    private var pendingRefresh = false
    /**
     * Bound to the main looper, so request callbacks, the timeout and the redraws all run their
     * view work on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so that updateResult, which runs later, can read the show-update-tip flag of the intent
     * that started the request.
     */
    private var intent: Intent? = null
    /**
     * Replaced on every response, and set to null on failure, so a failed request drops the
     * previous result and the redraw falls back to the cached setting values.
     */
    private var latestResult: Result? = null

    init {
        // Registers for refresh callbacks as soon as the handler is constructed; onWidgetRefresh
        // then redraws through AppWidgetHelper.
        WidgetRefresher.addListener(this)
    }

    /**
     * True while WidgetRefresher is showing and its current type is this widget; it switches the
     * voice icon and label.
     */
    private val isMoreDayWidgetActive: Boolean
        get() = WidgetRefresher.isShowing() && WidgetRefresher.currentType() === WidgetType.MORE_DAYS

    /**
     * Speaks stored text when there is any, otherwise fetches data with isPlayVoice set, so that
     * the success callback speaks the freshly received text.
     */
    private fun playBroadcast(setting: MoreDaySettingBean?) {
        if (TextUtils.isEmpty(latestResult?.bobaotext) && TextUtils.isEmpty(setting?.bobaoText)) {
            getData(setting, isPlayVoice = true, isRealRefresh = false)
        } else {
            // Text from the latest result takes priority over the text saved in the setting.
            val broadcastText: String? = if (!TextUtils.isEmpty(latestResult?.bobaotext)) latestResult?.bobaotext else setting?.bobaoText
            WidgetRefresher.showText(broadcastText ?: "", WidgetType.MORE_DAYS)
        }
    }

    /**
     * hasPlayAfterRequest decides whether fresh values are copied into the setting and saved;
     * updateResult passes whether a result exists, while other callers pass false and draw only.
     */
    private fun updateViews(hasPlayAfterRequest: Boolean, setting: MoreDaySettingBean?, isRealRefresh: Boolean?) {
        val remoteViews = RemoteViews(AppContext.mApp.packageName, R.layout.app_widget_more_day_weather)
        // Created fresh for every update; both views of each pair are set in every branch.
        if (TextUtils.isEmpty(setting?.cityName)) {
            remoteViews.setViewVisibility(R.id.rl_added_city_main, View.GONE)
            remoteViews.setViewVisibility(R.id.rl_unadded_city_main, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.rl_added_city_main, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.rl_unadded_city_main, View.GONE)
            if (isRealRefresh == true && pendingRefresh) {
                remoteViews.setViewVisibility(R.id.iv_refresh, View.GONE)
                remoteViews.setViewVisibility(R.id.tv_update, View.VISIBLE)
            } else {
                remoteViews.setViewVisibility(R.id.iv_refresh, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.tv_update, View.GONE)
            }
            if (isMoreDayWidgetActive) {
                remoteViews.setViewVisibility(R.id.iv_voice, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.iv_voice_play, View.VISIBLE)
            } else {
                remoteViews.setViewVisibility(R.id.iv_voice, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.iv_voice_play, View.GONE)
            }
            remoteViews.setTextViewText(R.id.tv_voice_text, if (isMoreDayWidgetActive) "播放中" else "听天气")
            // The setting's alpha is scaled to the 0-255 range with integer division, e.g. 50
            // gives 50*255/100 = 127; a missing setting or alpha gives fully opaque 255.
            val alpha = setting?.alpha?.times(255)?.div(100) ?: 255
            remoteViews.setInt(R.id.iv_bg, "setAlpha", alpha)
            remoteViews.setTextViewText(R.id.tv_city, setting?.cityName)
            val detail = latestResult?.realtime?.rt_weather?.detail
            // Live detail text wins; otherwise the detail cached in the setting is used, and the
            // dash placeholder is shown when both are empty.
            if (!TextUtils.isEmpty(detail)) {
                if (hasPlayAfterRequest && setting != null) {
                    setting.detail = detail
                }
                remoteViews.setTextViewText(R.id.tv_weather_tip, if (TextUtils.isEmpty(detail)) "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014" else detail)
            } else {
                val tip = setting?.detail
                if (TextUtils.isEmpty(tip)) {
                    remoteViews.setTextViewText(R.id.tv_weather_tip, "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014")
                } else {
                    remoteViews.setTextViewText(R.id.tv_weather_tip, tip)
                }
            }
            if (!TextUtils.isEmpty(latestResult?.bobaotext) && hasPlayAfterRequest && setting != null) {
                setting.bobaoText = latestResult?.bobaotext
            }
            // With a realtime block the icon and temperature come from the response; without one
            // they come from the setting's cached weatherText and temp. For example, temp "20"
            // with text "晴" renders as "20° 晴", and either field empty renders the short dash
            // placeholder.
            val realtimeBean = latestResult?.realtime
            if (realtimeBean != null) {
                val text = realtimeBean.rt_weather?.text
                val temp = realtimeBean.rt_weather?.temp
                if (hasPlayAfterRequest) {
                    setting?.weatherText = text
                    setting?.temp = temp
                }
                remoteViews.setImageViewResource(R.id.iv_weather, if (TextUtils.isEmpty(text)) R.mipmap.unknown_weather else WeatherIconMapper.iconFor(text ?: "").iconRes())
                remoteViews.setTextViewText(R.id.tv_main_weather_temperature, if (TextUtils.isEmpty(text) || TextUtils.isEmpty(temp)) "——" else "$temp° $text")
            } else {
                val weatherText = setting?.weatherText ?: ""
                val temp = setting?.temp ?: ""
                remoteViews.setImageViewResource(R.id.iv_weather, if (TextUtils.isEmpty(weatherText)) R.mipmap.unknown_weather else WeatherIconMapper.iconFor(weatherText).iconRes())
                remoteViews.setTextViewText(R.id.tv_main_weather_temperature, if (TextUtils.isEmpty(weatherText) || TextUtils.isEmpty(temp)) "——" else "$temp° $weatherText")
            }
            val format = TimeFormatter.now()
            remoteViews.setTextViewText(R.id.tv_update_date, "$format" + "更新")
            // Each day is read only when the list is long enough; with two entries the third day
            // gets null and falls back to the values cached in the setting.
            val dailyFcsts = latestResult?.wether?.daily_fcsts
            setDayForecast(remoteViews, if (dailyFcsts != null && dailyFcsts.isNotEmpty()) dailyFcsts.get(0) else null, hasPlayAfterRequest, setting, R.id.iv_weather_today, R.id.tv_time_temperature_today, "今天")
            setDayForecast(remoteViews, if (dailyFcsts != null && dailyFcsts.size > 1) dailyFcsts.get(1) else null, hasPlayAfterRequest, setting, R.id.iv_weather_tomorrow, R.id.tv_time_temperature_tomorrow, "明天")
            setDayForecast(remoteViews, if (dailyFcsts != null && dailyFcsts.size > 2) dailyFcsts.get(2) else null, hasPlayAfterRequest, setting, R.id.iv_weather_two_day, R.id.tv_time_temperature_two_day, "后天")
            if (hasPlayAfterRequest) {
                // The setting is persisted only after it has been filled from a result, so a draw
                // without a result never overwrites the saved values.
                MmkvStore.putParcelable("key_more_day_widget_setting_info", setting)
            }
        }
        // Click bindings are set after both branches, so they apply whether or not a city has been
        // added.
        WidgetViewHelper.bindRefresh(this, remoteViews, widgetId, R.id.iv_refresh)
        WidgetViewHelper.bindRefresh(this, remoteViews, widgetId, R.id.tv_update)
        WidgetViewHelper.bindMainClick(this, remoteViews, widgetId, R.id.rl_main)
        WidgetViewHelper.bindListenClick(this, remoteViews, widgetId, R.id.ll_listen_weather)
        WidgetViewHelper.bindUnaddedClick(this, remoteViews, widgetId, R.id.rl_unadded_city_main)
        // Any exception from the widget update is printed and dropped, so a failed draw leaves the
        // widget as it was.
        try {
            AppWidgetHelper.updateWidget(WidgetType.MORE_DAYS, remoteViews)
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    /**
     * The day label is used both as display text and as the key that selects which trio of setting
     * fields is written or read, so callers must pass exactly one of the three labels used in
     * updateViews.
     */
    private fun setDayForecast(remoteViews: RemoteViews, dayForecast: Daily_fcsts?, hasPlayAfterRequest: Boolean, setting: MoreDaySettingBean?, imageViewId: Int, textViewId: Int, day: String) {
        if (dayForecast != null) {
            if (hasPlayAfterRequest && setting != null) {
                when (day) {
                    "今天" -> {
                        setting.todayText = dayForecast.text_day
                        setting.todayLow = dayForecast.low
                        setting.todayHigh = dayForecast.high
                    }
                    "明天" -> {
                        setting.tomorrowText = dayForecast.text_day
                        setting.tomorrowLow = dayForecast.low
                        setting.tomorrowHigh = dayForecast.high
                    }
                    "后天" -> {
                        setting.dayAfterText = dayForecast.text_day
                        setting.dayAfterLow = dayForecast.low
                        setting.dayAfterHigh = dayForecast.high
                    }
                }
            }
            remoteViews.setImageViewResource(imageViewId, if (TextUtils.isEmpty(dayForecast.text_day)) R.mipmap.unknown_weather else WeatherIconMapper.iconFor(dayForecast.text_day ?: "").iconRes())
            // When the day text is empty the day_temperature string is shown instead of the
            // low-to-high range.
            remoteViews.setTextViewText(textViewId, if (TextUtils.isEmpty(dayForecast.text_day)) AppContext.mApp.getString(R.string.day_temperature) else "$day\n${dayForecast.low}~${dayForecast.high}°")
        } else {
            // With no forecast entry the cached values are used; a missing setting yields empty
            // text, which shows the unknown icon and the day_temperature string, and 0 for low and
            // high.
            val text: String
            val low: Int
            val high: Int
            when (day) {
                "今天" -> {
                    text = setting?.todayText ?: ""
                    low = setting?.todayLow ?: 0
                    high = setting?.todayHigh ?: 0
                }
                "明天" -> {
                    text = setting?.tomorrowText ?: ""
                    low = setting?.tomorrowLow ?: 0
                    high = setting?.tomorrowHigh ?: 0
                }
                "后天" -> {
                    text = setting?.dayAfterText ?: ""
                    low = setting?.dayAfterLow ?: 0
                    high = setting?.dayAfterHigh ?: 0
                }
                else -> {
                    text = ""
                    low = 0
                    high = 0
                }
            }
            remoteViews.setImageViewResource(imageViewId, if (TextUtils.isEmpty(text)) R.mipmap.unknown_weather else WeatherIconMapper.iconFor(text).iconRes())
            remoteViews.setTextViewText(textViewId, if (TextUtils.isEmpty(text)) AppContext.mApp.getString(R.string.day_temperature) else "$day\n$low~$high°")
        }
    }

    /**
     * On success hasPlayAfterRequest equals the caller's isPlayVoice; on failure it is false and
     * result is null.
     */
    private fun updateResult(result: Result?, setting: MoreDaySettingBean?, hasPlayAfterRequest: Boolean, isRealRefresh: Boolean?) {
        // Read from the stored intent before the posts, when the request completes.
        val showUpdateTip = intent?.getBooleanExtra(WidgetCommonAction.ACTION_IS_SHOW_UPDATE_TIP.action, false)
        latestResult = result
        // The broadcast starts 300 ms after posting and the redraw runs 500 ms after posting; the
        // redraw clears pendingRefresh and passes whether a result exists, so fresh values are
        // saved only on success.
        handler.post {
            if (hasPlayAfterRequest) {
                WidgetRefresher.stopRefresh()
                if (!TextUtils.isEmpty(result?.bobaotext)) {
                    handler.postDelayed({ WidgetRefresher.showText(result?.bobaotext ?: "", WidgetType.MORE_DAYS) }, 300L)
                } else if (latestResult != null) {
                    u5df.Ȉ("暂无天气播报内容")
                }
            } else if (TextUtils.isEmpty(result?.bobaotext) && TextUtils.isEmpty(setting?.bobaoText)) {
                WidgetRefresher.stopRefresh()
            }
            handler.postDelayed({
                if (isRealRefresh == true && showUpdateTip == true) {
                    u5df.Ȉ(if (latestResult != null) "已更新到最新天气" else "获取天气信息失败")
                }
                pendingRefresh = false
                updateViews(latestResult != null, setting, isRealRefresh)
            }, 500L)
        }
    }

    private fun getData(moreDaySettingBean: MoreDaySettingBean?, isPlayVoice: Boolean, isRealRefresh: Boolean?) {
        // Nothing is requested without a city code, and in that case no timeout is scheduled
        // either.
        if (TextUtils.isEmpty(moreDaySettingBean?.cityCode)) {
            return
        }
        if (isRealRefresh == true) {
            // Restores the refresh button if no response has arrived by then
            handler.postDelayed({
                if (pendingRefresh) {
                    pendingRefresh = false
                    updateViews(hasPlayAfterRequest = false, moreDaySettingBean, isRealRefresh)
                }
            }, 4000L)
        }
        Coroutine.launch(block = {
            QdRequest().getDeskDisplayData(moreDaySettingBean?.cityCode, moreDaySettingBean?.districtCode, "", "", "1",
                    RequestManagerFailKT(
                            { result -> updateResult(result, moreDaySettingBean, isPlayVoice, isRealRefresh) },
                            { updateResult(result = null, moreDaySettingBean, hasPlayAfterRequest = false, isRealRefresh) }))
        }).start()
    }

    /**
     * Redraw requests from WidgetRefresher do not fetch data; they only update the widget through
     * AppWidgetHelper.
     */
    override fun onWidgetRefresh(showTip: Boolean) {
        AppWidgetHelper.updateWidgetSafely(WidgetType.MORE_DAYS)
    }

    override fun handleAction(context: Context, intent: Intent) {
        this.intent = intent
        val isPlayWeather = intent.getBooleanExtra(WidgetCommonAction.ACTION_CLICK_LISTEN_WEATHER.action, false)
        val isClickRealRefresh = intent.getBooleanExtra(WidgetCommonAction.ACTION_CLICK_REAL_REFRESH.action, false)
        val isRefresh = intent.getBooleanExtra(WidgetCommonAction.ACTION_CLICK_REFRESH.action, false)
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        this.widgetId = widgetId
        // Loaded fresh on each action, so changes saved by an earlier updateViews are picked up.
        val bean = BeanConverter.load(WidgetType.MORE_DAYS, MoreDaySettingBean::class.java)
        if (isPlayWeather) {
            playBroadcast(bean)
        }
        // Reset on every action, so only a real-refresh click shows the updating state in the
        // first draw.
        pendingRefresh = false
        if (isClickRealRefresh) {
            pendingRefresh = true
        }
        // The first draw happens before any request, from latestResult and the cached setting, so
        // the widget responds immediately.
        updateViews(hasPlayAfterRequest = false, bean, isClickRealRefresh)
        // A broadcast click with no stored text has already started its own request in
        // playBroadcast, so a click carrying both flags can lead to two requests.
        if (isRefresh || isClickRealRefresh) {
            Coroutine.launch(block = { getData(bean, isPlayVoice = false, isClickRealRefresh) }).start()
        }
    }
}
