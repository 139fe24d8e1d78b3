/*
 * Keeps a multi-day weather home-screen widget drawn and can read its weather bulletin aloud,
 * running as a foreground service. Each start command reads the saved setting bean from MmkvStore,
 * may speak, redraws at once from cached data, and on a refresh request fetches new data in the
 * background. The fetch callback hands the result to setWeatherResult, which moves to the main
 * thread, handles speech and redraws with isRefreshData true, so fresh values are copied into the
 * bean and written back. Redraws without fresh data use the values saved in that bean, and a
 * registered receiver repeats such redraws.
 */
package com.garrilix.common.appwidget.service

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import com.garrilix.common.R
import com.garrilix.common.appwidget.action.WidgetCommonAction
import com.garrilix.common.appwidget.bean.MoreDaySettingBean
import com.garrilix.common.appwidget.provider.MoreDayWidgetProvider
import com.garrilix.common.helper.Coroutine
import com.garrilix.common.helper.SpeechHelper
import com.garrilix.common.helper.WidgetHelper
import com.garrilix.common.model.bean.Daily_fcsts
import com.garrilix.common.model.bean.Result
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT

import java.util.Date

import unnamed.TimeFormatter
import unnamed.MmkvStore
import unnamed.ToastUtils
import com.brivalio.weather.utils.WeatherIconMapper

/**
 * Holds the last fetched Result in weatherResult. A failed fetch clears it to null, which makes
 * later redraws use the saved bean values.
 */
class MoreDayWidgetService : Service() {

    /**
     * Receives fetch results from getData. The field is set on the calling thread, while speech
     * and the redraw run on the main looper through handler.
     */
    fun setWeatherResult(result: Result?, bean: MoreDaySettingBean?,isSpeak:Boolean = false){
        this.weatherResult = result
        handler.post {
            // With isSpeak, any current speech is stopped and the new bulletin text starts 300 ms
            // later. If the result has no bulletin text, a toast is shown, but only when a result
            // object is held.
            if (isSpeak){
                SpeechHelper.stopSpeaking()
                if (!TextUtils.isEmpty(result?.bobaotext)){
                    handler.postDelayed({
                        SpeechHelper.startSpeaking(result?.bobaotext?:"", 1)
                    }, 300L)
                }else{
                    if (weatherResult != null) {
                        ToastUtils.showToast("暂无天气播报内容")
                    }
                }
            }else{
                // Without isSpeak, speech is stopped only when neither the new result nor the
                // saved bean has bulletin text, so an ongoing reading of saved text continues.
                if (TextUtils.isEmpty(result?.bobaotext) && TextUtils.isEmpty(bean?.bobaotext)) {
                    SpeechHelper.stopSpeaking()
                }
            }
            // isRefreshData true makes the redraw copy the new values into the bean and persist
            // it.
            updateWidgetViews(true,bean)
        }
    }
    /**
     * Bound to the main looper so that work posted from fetch callbacks in setWeatherResult runs
     * on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Kept so getData can read the update-tip flag of the most recent start command.
     */
    private var lastIntent: Intent? = null
    private var initialized = false
    private var weatherResult: Result? = null
    override fun onCreate() {
        super.onCreate()
        WidgetHelper.startForegroundSafely(this)
        initialized = true
        SpeechHelper.initSynthesizer(this)
        SpeechHelper.initMediaPlayer(this)
        // Paired with the unregisterReceiver call in onDestroy.
        WidgetHelper.registerTimeReceiver(this, settingReceiver)
    }

    override fun onDestroy() {
        SpeechHelper.release()
        unregisterReceiver(settingReceiver)
        super.onDestroy()
    }

    /**
     * Returning START_STICKY lets the system restart the service, and a restart may deliver a null
     * intent. Both flags are therefore nullable and compared with == true, which treats null as
     * false.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!initialized) {
            WidgetHelper.startForegroundSafely(this)
            initialized = true
        }
        SpeechHelper.refreshVoice(this)
        lastIntent = intent
        var isListen = intent?.getBooleanExtra(WidgetCommonAction.ACTION_CLICK_LISTEN_WEATHER.action, false)
        var isRefresh = intent?.getBooleanExtra(WidgetCommonAction.ACTION_CLICK_REFRESH.action, false)
        var settingBean = MmkvStore.getParcelable("key_more_day_widget_setting_info",MoreDaySettingBean::class.java)
        // Speaking happens before the redraw. If no bulletin text is known yet, speakBulletin
        // triggers a fetch that speaks once data arrives.
        if (isListen==true){
            speakBulletin(settingBean)
        }
        // Draws immediately from cached and saved data with isRefreshData false, so nothing is
        // persisted here. A refresh then redraws again when its fetch completes.
        updateWidgetViews(false,settingBean)
        if (isRefresh==true) {
            Coroutine.launch {
                getData(settingBean, false)
            }.start()
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Builds the whole widget and pushes it to every instance of MoreDayWidgetProvider. Each value
     * comes from weatherResult when present, otherwise from the saved bean. With isRefreshData
     * true, fresh values are also written into the bean and saved at the end.
     */
    private fun updateWidgetViews(isRefreshData : Boolean,settingBean: MoreDaySettingBean?){
        // Created fresh for each redraw, which sets every view it depends on.
        val views = RemoteViews(applicationContext.packageName, R.layout.app_widget_more_day_weather)
        val isCityEmpty = TextUtils.isEmpty(settingBean?.city)
        // Without a city, only the placeholder layout is shown, and no click handlers or weather
        // values are set.
        if (isCityEmpty) {
            views.setViewVisibility(R.id.rl_added_city_main, View.GONE)
            views.setViewVisibility(R.id.rl_unadded_city_main, View.VISIBLE)
        }else{
            views.setViewVisibility(R.id.rl_added_city_main, View.VISIBLE)
            views.setViewVisibility(R.id.rl_unadded_city_main, View.GONE)
            // bgAlpha is a percentage scaled to 0..255 with integer division, e.g. 50 gives 50 *
            // 255 / 100 = 127. A missing bean or bgAlpha gives fully opaque 255.
            views.setInt(R.id.iv_bg, "setAlpha", (settingBean?.bgAlpha?.times(255))?.div(100) ?: 255)
            views.setTextViewText(R.id.tv_city, settingBean?.city)
            views.setTextViewText(R.id.tv_time, TimeFormatter.now())
            views.setTextViewText(R.id.tv_date, TimeFormatter.today() + " " + TimeFormatter.week(Date()))
            // A fresh weather detail wins over the saved weatherTip. If both are empty, the dash
            // placeholder is shown.
            val weatherTip = weatherResult?.realtime?.rt_weather?.detail
            if (!TextUtils.isEmpty(weatherTip)){
                if (isRefreshData){
                    settingBean?.weatherTip = weatherTip
                }
                views.setTextViewText(R.id.tv_weather_tip, if (TextUtils.isEmpty(weatherTip)) "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014"
                    else weatherTip)
            }else{
                val savedTip = settingBean?.weatherTip
                views.setTextViewText(R.id.tv_weather_tip, if (TextUtils.isEmpty(savedTip)) "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014"
                    else savedTip)
            }
            if (!TextUtils.isEmpty(weatherResult?.bobaotext) && isRefreshData){
                settingBean?.bobaotext = weatherResult?.bobaotext
            }
            // Each click target gets a distinct request code (40, 60, 70), so their PendingIntents
            // stay separate under FLAG_UPDATE_CURRENT.
            setClickIntent(WidgetCommonAction.ACTION_CLICK_REFRESH.action,views,R.id.iv_refresh,40)
            setClickIntent(WidgetCommonAction.ACTION_CLICK_MAIN.action,views,R.id.rl_main,60)
            setClickIntent(WidgetCommonAction.ACTION_CLICK_LISTEN_WEATHER.action,views,R.id.ll_listen_weather,
                70)

            // Current conditions come from the realtime block of the fresh result, else from
            // hourWeather and hourTempFc saved in the bean. The text is the temperature, a degree
            // sign, a space and the weather text, e.g. temp 23 gives 23° followed by the weather
            // text. The dash placeholder appears if either part is empty.
            val realtime = weatherResult?.realtime
            if (realtime!=null){
                val weather:String?
                val temp:String?
                weather = realtime.rt_weather?.text
                temp = realtime.rt_weather?.temp
                if (isRefreshData){
                    settingBean?.hourWeather = weather
                    settingBean?.hourTempFc = temp
                }
                views.setImageViewResource(R.id.iv_weather, if (TextUtils.isEmpty(weather)){
                    R.mipmap.unknown_weather
                }else {
                    WeatherIconMapper.getIcon(weather ?: "").icon
                })
                views.setTextViewText(R.id.tv_main_weather_temperature, if (TextUtils.isEmpty(weather) || TextUtils.isEmpty(temp)){
                    "——"
                }else {
                    "${temp}° $weather"
                })
            }else{
                // Used when the last fetch failed or none has run. Empty saved values show the
                // unknown icon and the placeholder.
                val weather:String
                val temp:String?
                weather = settingBean?.hourWeather?:""
                temp =settingBean?.hourTempFc?:""
                views.setImageViewResource(R.id.iv_weather, if (TextUtils.isEmpty(weather)){
                    R.mipmap.unknown_weather
                }else {
                    WeatherIconMapper.getIcon(weather).icon
                })
                views.setTextViewText(R.id.tv_main_weather_temperature, if (TextUtils.isEmpty(weather) || TextUtils.isEmpty(temp)){
                    "——"
                }else {
                    "${temp}° $weather"
                })
            }

            // Forecast entries 0, 1 and 2 feed today, tomorrow and the day after. A shorter list,
            // e.g. two entries, passes null for the missing day, so that day draws from saved
            // values.
            val daily_fcsts = weatherResult?.wether?.daily_fcsts
            setForecastView(
                views = views,
                forecast = if (daily_fcsts.isNullOrEmpty()) null else daily_fcsts[0],
                isRefreshData = isRefreshData,
                settingBean = settingBean,
                iconViewId = R.id.iv_weather_today,
                textViewId = R.id.tv_time_temperature_today,
                dayLabel = "今天"
            )
            setForecastView(
                views = views,
                forecast = if (daily_fcsts != null && daily_fcsts.size > 1) daily_fcsts[1] else null,
                isRefreshData = isRefreshData,
                settingBean = settingBean,
                iconViewId = R.id.iv_weather_tomorrow,
                textViewId = R.id.tv_time_temperature_tomorrow,
                dayLabel = "明天"
            )
            setForecastView(
                views = views,
                forecast = if (daily_fcsts != null && daily_fcsts.size > 2) daily_fcsts[2] else null,
                isRefreshData = isRefreshData,
                settingBean = settingBean,
                iconViewId = R.id.iv_weather_two_day,
                textViewId = R.id.tv_time_temperature_two_day,
                dayLabel = "后天"
            )

            // Persisting only on refresh means redraws made from cached data leave the stored bean
            // unchanged.
            if (isRefreshData) {
                MmkvStore.putParcelable("key_more_day_widget_setting_info", settingBean)
            }
        }

        // Failures of the widget update are printed and swallowed, leaving the widget with its
        // previous views.
        try {
            val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
            val thisWidget = ComponentName(applicationContext, MoreDayWidgetProvider::class.java)
            appWidgetManager.updateAppWidget(thisWidget, views)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Each broadcast arriving through the registration made in onCreate triggers a redraw from a
     * bean read fresh from MmkvStore. The time and date text advance, while weather comes from the
     * cached result or saved values.
     */
    private val settingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val settingBean = MmkvStore.getParcelable("key_more_day_widget_setting_info",MoreDaySettingBean::class.java)
            updateWidgetViews(false,settingBean)
        }
    }

    /**
     * Prefers the fresh result's bulletin over the saved one. When both are empty, it fetches with
     * isPlayVoice true, and setWeatherResult speaks once the data arrives.
     */
    private fun speakBulletin(settingBean: MoreDaySettingBean?){
        if (TextUtils.isEmpty(weatherResult?.bobaotext) && TextUtils.isEmpty(settingBean?.bobaotext)){
            getData(settingBean,true)
            return
        }
        SpeechHelper.startSpeaking(if (TextUtils.isEmpty(weatherResult?.bobaotext)) {
            settingBean?.bobaotext
        }else {
            weatherResult?.bobaotext
        }?:"",1)
    }

    /**
     * Builds a broadcast to MoreDayWidgetProvider carrying the action. The data URI is the
     * intent's own URI form, so intents for different actions differ in data as well as action.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun setClickIntent(action: String, views: RemoteViews, viewId: Int, requestCode: Int) {
        val intent = Intent(this, MoreDayWidgetProvider::class.java).apply {
            this.action = action
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }
        // The request code keeps one PendingIntent per view. FLAG_UPDATE_CURRENT replaces the
        // extras of an existing match, and FLAG_IMMUTABLE prevents the sent intent from being
        // modified.
        val pendingIntent = PendingIntent.getBroadcast(
            this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(viewId, pendingIntent)
    }

    /**
     * Does nothing without lonlat. Requests by lonlat and areacode on a background coroutine.
     * Success passes the result and the voice flag to setWeatherResult; failure passes null with
     * speech off, which clears weatherResult so redraws fall back to saved values.
     */
    private fun getData(moreDaySettingBean: MoreDaySettingBean?, isPlayVoice:Boolean = false) {
        if (TextUtils.isEmpty(moreDaySettingBean?.lonlat)) return
        // Read once, before launching, from the latest start command's intent. When true, toasts
        // report success or failure.
        var isTip = lastIntent?.getBooleanExtra(WidgetCommonAction.ACTION_IS_SHOW_UPDATE_TIP.action, false)
        Coroutine.launch {
            QdRequest().getDeskDisplayData(moreDaySettingBean?.lonlat,moreDaySettingBean?.areacode,"","","1",
                RequestManagerFailKT({ req ->
                    if (isTip == true) {
                        ToastUtils.showToast("已更新到最新天气")
                    }
                    setWeatherResult(req,moreDaySettingBean,isPlayVoice)
                }, {
                    if (isTip == true) {
                        ToastUtils.showToast("获取天气信息失败")
                    }
                    setWeatherResult(null,moreDaySettingBean,false)
                })
            )
        }.start()
    }

    /**
     * Draws one forecast day. dayLabel must be exactly one of the three labels passed by
     * updateWidgetViews, because it picks which bean fields are saved or read.
     */
    private fun setForecastView(
        views: RemoteViews,
        forecast: Daily_fcsts?,
        isRefreshData: Boolean,
        settingBean: MoreDaySettingBean?,
        iconViewId: Int,
        textViewId: Int,
        dayLabel: String
    ) {
        // With isRefreshData, the forecast's text_day, low and high are copied into the matching
        // bean fields before drawing.
        if (forecast != null) {
            if (isRefreshData) {
                when (dayLabel) {
                    "今天" -> {
                        settingBean?.apply {
                            todayWeather = forecast.text_day
                            todayLow = forecast.low
                            todayHigh = forecast.high
                        }
                    }

                    "明天" -> {
                        settingBean?.apply {
                            tomorrowWeather = forecast.text_day
                            tomorrowLow = forecast.low
                            tomorrowHigh = forecast.high
                        }
                    }

                    "后天" -> {
                        settingBean?.apply {
                            twoDayWeather = forecast.text_day
                            twoDayLow = forecast.low
                            twoDayHigh = forecast.high
                        }
                    }
                }
            }
            val iconRes = if (TextUtils.isEmpty(forecast.text_day)) {
                R.mipmap.unknown_weather
            } else {
                WeatherIconMapper.getIcon(forecast.text_day ?: "").icon
            }
            views.setImageViewResource(iconViewId, iconRes)
            // An empty text_day shows the day_temperature string. Otherwise the text is the label,
            // a newline and the range, e.g. low 18 and high 26 give the label followed by 18~26°.
            val tempText = if (TextUtils.isEmpty(forecast.text_day)) {
                getString(R.string.day_temperature)
            } else {
                "$dayLabel\n${forecast.low}~${forecast.high}°"
            }
            views.setTextViewText(textViewId, tempText)
        } else {
            // No forecast for this day: fall back to the values saved in the setting bean
            val (weather, low, high) = when (dayLabel) {
                "今天" -> Triple(
                    settingBean?.todayWeather ?: "",
                    settingBean?.todayLow ?: 0,
                    settingBean?.todayHigh ?: 0
                )
                "明天" -> Triple(
                    settingBean?.tomorrowWeather ?: "",
                    settingBean?.tomorrowLow ?: 0,
                    settingBean?.tomorrowHigh ?: 0
                )
                "后天" -> Triple(
                    settingBean?.twoDayWeather ?: "",
                    settingBean?.twoDayLow ?: 0,
                    settingBean?.twoDayHigh ?: 0
                )
                else -> Triple("", 0, 0)
            }
            // Missing saved temperatures default to 0, but they are shown only when the saved
            // weather text is non-empty. An unknown dayLabel yields empty text and the unknown
            // icon.
            val iconRes = if (TextUtils.isEmpty(weather)) {
                R.mipmap.unknown_weather
            } else {
                WeatherIconMapper.getIcon(weather).icon
            }
            views.setImageViewResource(iconViewId, iconRes)
            val tempText = if (TextUtils.isEmpty(weather)) {
                getString(R.string.day_temperature)
            } else {
                "$dayLabel\n${low}~${high}°"
            }
            views.setTextViewText(textViewId, tempText)
        }
    }
}
