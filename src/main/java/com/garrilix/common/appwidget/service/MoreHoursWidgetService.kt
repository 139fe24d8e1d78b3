/*
 * Runs as a started foreground service that draws the more-hours weather widget, speaks a weather
 * bulletin and re-fetches the forecast when asked. Commands arrive in onStartCommand as boolean
 * extras. The widget is first redrawn at once from the settings bean saved in MMKV, and a fetch
 * runs if a refresh was requested or a bulletin has nothing to say. The network callback stores
 * the response in the result field and posts it through the main-looper handler to handleResult,
 * which redraws with isRefresh true so that updateWidget copies fresh values into the bean and
 * saves it back. Later redraws, from the receiver or the rotation runnable, reuse the shared
 * result field.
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
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import com.garrilix.common.R
import com.garrilix.common.app.AppContext
import com.garrilix.common.app.appViewModel
import com.garrilix.common.appwidget.action.WidgetCommonAction
import com.garrilix.common.appwidget.bean.MoreHoursSettingBean
import com.garrilix.common.appwidget.provider.MoreHoursWidgetProvider
import com.garrilix.common.helper.Coroutine
import com.garrilix.common.helper.WidgetHelper
import com.garrilix.common.helper.SpeechHelper
import com.garrilix.common.model.bean.Daily_fcsts
import com.garrilix.common.model.bean.Result
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.network.mvvm.QdRequest

import java.util.Date

import unnamed.MmkvStore
import unnamed.TimeFormatter
import unnamed.ToastUtils.showToast
import com.brivalio.weather.utils.WeatherIconMapper

class MoreHoursWidgetService : Service() {
    /**
     * Position in the WidgetHelper.refreshIcons cycle, advanced only by rotateToNext.
     */
    private var currentIndex = 0

    /**
     * Kept so that fetchWeather and rotateToNext can read the show-update-tip extra after
     * onStartCommand has returned; it is null after a sticky restart with no intent.
     */
    private var lastIntent: Intent? = null

    private var initialized = false
    private var updateSuccess = false
    /**
     * Last network response. It is null until a fetch succeeds and is set back to null by a failed
     * fetch; updateWidget prefers its values over the ones saved in the bean.
     */
    private var result: Result? = null
    /**
     * Bound to the main looper, so handleResult, the delayed speech and the rotation steps all run
     * on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var ready = true
    /**
     * While true, updateWidget binds the hourly grid's remote adapter again.
     */
    private var needAdapterRefresh = true

    override fun onCreate() {
        super.onCreate()
        WidgetHelper.startForegroundSafely(this)
        // Set here so that onStartCommand does not start the foreground state a second time.
        initialized = true
        //初始化语音播放器
        SpeechHelper.initSynthesizer(this)
        // Speech is prepared before any command arrives so that updateBulletin can speak on the
        // first request; onDestroy releases it.
        SpeechHelper.initMediaPlayer(this)
        // 注册广播接收器
        WidgetHelper.registerTimeReceiver(this, refreshReceiver)
    }

    /**
     * Each run redraws without refreshing and then lets rotateToNext decide whether to schedule
     * the next step. Its bean is read from MMKV only once, when the service instance is built, so
     * values saved later are not seen by this runnable.
     */
    private val refreshRunnable = object : Runnable {
        private val bean =
            MmkvStore.getParcelable("key_more_hours_widget_setting_info", MoreHoursSettingBean::class.java)

        override fun run() {
            updateWidget(false, bean)
            rotateToNext()
        }
    }

    /**
     * Trace with three refresh icons: from index 0 it posts the next run after 20 ms and moves to
     * 1; from 1 it posts again and moves to 2; at 2 it stops, resets to 0 and then increments, so
     * the next cycle starts at index 1.
     */
    private fun rotateToNext() {
        if (ready && currentIndex == WidgetHelper.refreshIcons.size - 1) {
            stopRotation()
            // At the end of a cycle, a toast reports the outcome from updateSuccess, but only when
            // the last command asked for an update tip.
            lastIntent?.getBooleanExtra(
                WidgetCommonAction.ACTION_IS_SHOW_UPDATE_TIP.action,
                false
            )?.let {
                if (it) {
                    if (updateSuccess) {
                        showToast("已更新到最新天气")
                    } else {
                        showToast("获取天气信息失败")
                    }
                }
            }
            needAdapterRefresh = true
        } else {
            // 延迟调度下一次轮询
            handler.postDelayed(refreshRunnable, 20)
        }
        // The wrap happens before the increment, so the index never reaches refreshIcons.size.
        if (currentIndex == WidgetHelper.refreshIcons.size - 1) {
            currentIndex = 0
        }
        // 轮询到下一个
        currentIndex = (currentIndex + 1)
    }

    /**
     * Removes every pending post of the runnable, so a stopped cycle cannot fire once more.
     */
    private fun stopRotation() {
        handler.removeCallbacks(refreshRunnable)
        ready = true
    }

    /**
     * 更新小组件。
     * @param isRefresh true—代表数据重新获取过了，需要重新赋值
     */
    private fun updateWidget(
        isRefresh: Boolean,
        bean: MoreHoursSettingBean?
    ) {
        // Created fresh for every update, so each push carries only the actions set below.
        val remoteViews = RemoteViews(applicationContext.packageName, R.layout.app_widget_more_hours_weather)
        // With no city saved, only the unadded-city layout is shown. Every other step, including
        // the click bindings and the save to MMKV, sits in the else branch.
        remoteViews.run {
            val cityName = bean?.city
            val city = TextUtils.isEmpty(cityName)
            if (city) {
                setViewVisibility(R.id.rl_added_city_main, View.GONE)
                setViewVisibility(R.id.rl_unadded_city_main, View.VISIBLE)
            } else {
                setViewVisibility(R.id.rl_added_city_main, View.VISIBLE)
                setViewVisibility(R.id.rl_unadded_city_main, View.GONE)
                // The saved alpha is a percentage scaled with integer math to 0–255, for example
                // 50 gives 50*255/100 = 127. A null bean or a null alpha gives a fully opaque 255.
                setInt(R.id.iv_bg, "setAlpha", (bean?.bgAlpha?.times(255)?.div(100)) ?: 255)
                setTextViewText(R.id.tv_city, bean?.city)
                //设置时间和日期
                setTextViewText(R.id.tv_time, TimeFormatter.now())
                setTextViewText(R.id.tv_date, "${TimeFormatter.today()} ${TimeFormatter.week(Date())}")
                //播报内容
                if (!TextUtils.isEmpty(result?.bobaotext) && isRefresh) {
                    // The bulletin text is copied into the bean only on a refresh and only when
                    // the response has some, so an empty response keeps the older text.
                    bean?.bobaotext = result?.bobaotext
                }
                //点击刷新
                bindClickAction(WidgetCommonAction.ACTION_CLICK_REAL_REFRESH.action, this, R.id.iv_refresh, 40)
                //点击主界面
                bindClickAction(WidgetCommonAction.ACTION_CLICK_MAIN.action, this, R.id.rl_main, 60)
                //点击播报
                bindClickAction(WidgetCommonAction.ACTION_CLICK_LISTEN_WEATHER.action, this, R.id.ll_listen_weather, 70)
                // With a live response, the realtime block is read from the response; without one,
                // the run block below draws the hourly values saved earlier in the bean.
                result?.realtime?.let {
                    val hourWeatherText = it.rt_weather?.text
                    val hourTempFcText = it.rt_weather?.temp
                    //存储天气和温度
                    if (isRefresh) {
                        bean?.hourWeather = hourWeatherText
                        bean?.hourTempFc = hourTempFcText
                    }
                    // An empty weather text, or a mapper result with no icon, falls back to the
                    // unknown-weather image.
                    val resId = if (TextUtils.isEmpty(hourWeatherText)) R.mipmap.unknown_weather else hourWeatherText?.let { WeatherIconMapper.getIcon(it).icon }
                    setImageViewResource(R.id.iv_weather, resId ?: R.mipmap.unknown_weather)
                    // Gives text such as "25° " followed by the weather text, but only when both
                    // parts are non-empty; otherwise a dash placeholder is shown.
                    val tvTemp = if (!TextUtils.isEmpty(hourWeatherText) && !TextUtils.isEmpty(hourTempFcText)) {
                        "$hourTempFcText° $hourWeatherText"
                    } else {
                        "——"
                    }
                    setTextViewText(R.id.tv_main_weather_temperature, tvTemp)

                } ?: kotlin.run {
                    // Missing saved values become empty strings, which choose the unknown icon and
                    // the dash placeholder.
                    val hourWeatherText = bean?.hourWeather ?: ""
                    val hourTempFcText = bean?.hourTempFc ?: ""
                    val resId = if (TextUtils.isEmpty(hourWeatherText)) R.mipmap.unknown_weather else WeatherIconMapper.getIcon(hourWeatherText).icon
                    setImageViewResource(R.id.iv_weather, resId)
                    val tvTemp = if (!TextUtils.isEmpty(hourWeatherText) && !TextUtils.isEmpty(hourTempFcText)) {
                        "$hourTempFcText° $hourWeatherText"
                    } else {
                        "——"
                    }
                    setTextViewText(R.id.tv_main_weather_temperature, tvTemp)
                }
                // On a refresh, the saved hourly list is cleared and refilled in response order,
                // so it mirrors the latest fetch rather than adding to it.
                if (result?.weatherHour?.isNotEmpty() == true) {
                    //存储每小时天气数组
                    if (isRefresh) {
                        val res = result?.weatherHour
                        bean?.hourWeatherArr?.clear()
                        res?.let { data ->
                            if (data.isNotEmpty()) {
                                data.forEachIndexed { _, item ->
                                    bean?.hourWeatherArr?.add(
                                        MoreHoursSettingBean.HourWeather(
                                            dateTime = item.data_time,
                                            hourWeather = item.text,
                                            hourTempFc = item.temp_fc
                                        )
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // With no hourly data anywhere, six placeholder entries (0..5) are added so
                    // the grid still has cells. If the bean's list itself is null, nothing is
                    // added.
                    if (bean?.hourWeatherArr.isNullOrEmpty()) {
                        val subList : MutableList<MoreHoursSettingBean.HourWeather> = ArrayList()
                        for (i in 0..5) {
                            subList.add(
                                MoreHoursSettingBean.HourWeather(
                                    dateTime = "--",
                                    hourWeather = "--",
                                    hourTempFc = "--"
                                )
                            )
                        }
                        bean?.hourWeatherArr?.addAll(subList)
                    }
                }
                // Fresh hourly data goes to one view-model event; otherwise the saved or
                // placeholder list goes to the other.
                if (result?.weatherHour?.isNotEmpty() == true) {
                    appViewModel.hourlyWeatherEvent.value = result?.weatherHour
                } else {
                    appViewModel.hourWeatherListEvent.value = bean?.hourWeatherArr
                }

                //小时天气
                if (needAdapterRefresh) {
                    Log.d("刷新adapter", "")
                    // Setting the data to the intent's own URI string makes the adapter intent
                    // distinct by its data, which the system uses to tell intents apart.
                    val serviceIntent = Intent(this@MoreHoursWidgetService, HoursWeatherService::class.java).apply {
                        data = Uri.parse(this.toUri(Intent.URI_INTENT_SCHEME))
                    }
                    this.setRemoteAdapter(R.id.gv_hour_weather, serviceIntent)
                }
                //未来三天天气
                val dailyData = result?.wether?.daily_fcsts// 获取 daily_fcsts 列表
                // Days 0, 1 and 2 are taken with firstOrNull and getOrNull, so a short or missing
                // list gives null, and each missing day is drawn from the values saved in the
                // bean.
                bindDailyForecast(
                    this,
                    dailyData?.firstOrNull(),
                    isRefresh,
                    bean,
                    R.id.iv_weather_today,
                    R.id.tv_time_temperature_today,
                    "今天"
                )
                bindDailyForecast(
                    this,
                    dailyData?.getOrNull(1),
                    isRefresh,
                    bean,
                    R.id.iv_weather_tomorrow,
                    R.id.tv_time_temperature_tomorrow,
                    "明天"
                )
                bindDailyForecast(
                    this,
                    dailyData?.getOrNull(2),
                    isRefresh,
                    bean,
                    R.id.iv_weather_two_day,
                    R.id.tv_time_temperature_two_day,
                    "后天"
                )
                //存放数据
                if (isRefresh) {
                    // Only refresh passes write back, so plain redraws never overwrite saved data
                    // with fallback values.
                    MmkvStore.putParcelable("key_more_hours_widget_setting_info", bean)
                }
            }
        }
        // Any exception from the widget manager is printed and swallowed, so a failed push leaves
        // the widget as it was and the service keeps running.
        try {
            val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
            // Tells the hourly grid's remote views factory to reload, so it picks up the list just
            // published.
            appWidgetManager.notifyAppWidgetViewDataChanged(
                WidgetHelper.getWidgetIds(
                    AppContext.instance,
                    ComponentName(
                        AppContext.instance,
                        MoreHoursWidgetProvider::class.java
                    )
                ), R.id.gv_hour_weather
            )
            // 更新小组件视图
            val componentName = ComponentName(applicationContext, MoreHoursWidgetProvider::class.java)
            // Pushes the whole layout to every instance of the provider, replacing what each one
            // showed before.
            appWidgetManager.updateAppWidget(componentName, remoteViews)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 绑定单日天气预报，无数据时使用已保存的设置
     */
    private fun bindDailyForecast(
        remoteViews: RemoteViews,
        dailyFcsts: Daily_fcsts?,
        isRefresh: Boolean,
        bean: MoreHoursSettingBean?,
        imageViewId: Int,
        textViewId: Int,
        dayLabel: String
    ) {
        // Draws one day's icon and range from the response when it has that day, or from the
        // matching fields saved in the bean when it does not.
        if (dailyFcsts != null) {
            // 确保 dailyFcsts 非空
            if (isRefresh) {
                // The label picks which bean fields to write. A label other than the three matched
                // here writes nothing.
                when (dayLabel) {
                    "今天" -> {
                        bean?.todayWeather = dailyFcsts.text_day
                        bean?.todayLow = dailyFcsts.low
                        bean?.todayHigh = dailyFcsts.high
                    }

                    "明天" -> {
                        bean?.tomorrowWeather = dailyFcsts.text_day
                        bean?.tomorrowLow = dailyFcsts.low
                        bean?.tomorrowHigh = dailyFcsts.high
                    }

                    "后天" -> {
                        bean?.twoDayWeather = dailyFcsts.text_day
                        bean?.twoDayLow = dailyFcsts.low
                        bean?.twoDayHigh = dailyFcsts.high
                    }
                }
            }
            // 设置天气图标
            val weatherImageId = if (TextUtils.isEmpty(dailyFcsts.text_day)) R.mipmap.unknown_weather else dailyFcsts.text_day?.let { WeatherIconMapper.getIcon(it).icon }
            remoteViews.setImageViewResource(imageViewId, weatherImageId ?: R.mipmap.unknown_weather)
            // 构建天气描述文本
            val weatherText = if (!TextUtils.isEmpty(dailyFcsts.text_day)) {
                "${dayLabel}\n${dailyFcsts.low}~${dailyFcsts.high}°"
            } else {
                // An empty day text shows the string resource in place of the range.
                getString(R.string.day_temperature)
            }
            remoteViews.setTextViewText(textViewId, weatherText)
        } else {
            // Defaults of an empty text and 0 degrees apply when the bean or its field is null, or
            // when the label matches no case.
            var todayWeathers = ""
            var todayLows = 0
            var todayHighs = 0
            // 处理空值情况
            when (dayLabel) {
                "今天" -> {
                    todayWeathers = bean?.todayWeather ?: ""
                    todayLows = bean?.todayLow ?: 0
                    todayHighs = bean?.todayHigh ?: 0
                }

                "明天" -> {
                    todayWeathers = bean?.tomorrowWeather ?: ""
                    todayLows = bean?.tomorrowLow ?: 0
                    todayHighs = bean?.tomorrowHigh ?: 0
                }

                "后天" -> {
                    todayWeathers = bean?.twoDayWeather ?: ""
                    todayLows = bean?.twoDayLow ?: 0
                    todayHighs = bean?.twoDayHigh ?: 0
                }
            }
            // For example, a saved weather text with low 18 and high 26 shows the label, a line
            // break, then "18~26°"; an empty text shows the unknown icon and the string resource.
            val resId = if (TextUtils.isEmpty(todayWeathers)) R.mipmap.unknown_weather else WeatherIconMapper.getIcon(todayWeathers).icon
            remoteViews.setImageViewResource(imageViewId, resId)
            // 构建天气描述文本
            val weatherText = if (!TextUtils.isEmpty(todayWeathers)) {
                "${dayLabel}\n${todayLows}~${todayHighs}°"
            } else {
                getString(R.string.day_temperature)
            }
            remoteViews.setTextViewText(textViewId, weatherText)
        }
    }

    /**
     * 绑定点击事件
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun bindClickAction(
        action: String,
        remoteViews: RemoteViews,
        viewId: Int,
        requestCode: Int
    ) {
        // Clicks go as broadcasts to the widget provider, with the action naming what was tapped.
        val intent = Intent(this, MoreHoursWidgetProvider::class.java)
        intent.action = action
        // 用 uri 区分内容
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
        // Each view passes its own request code (40, 60, 70), and the data URI encodes the action,
        // so the three PendingIntents never replace one another; FLAG_UPDATE_CURRENT refreshes
        // extras on an existing match.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        remoteViews.setOnClickPendingIntent(viewId, pendingIntent)
    }

    override fun onDestroy() {
        SpeechHelper.release()
        // Pairs with the registration in onCreate.
        unregisterReceiver(refreshReceiver)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The flag is set in onCreate, so this branch only starts the foreground state if it was
        // never started there.
        if (!initialized) {
            WidgetHelper.startForegroundSafely(this)
            initialized = true
        }
        SpeechHelper.refreshVoice(this)
        // Saved before any fetch starts, because fetchWeather reads the tip flag from this field.
        lastIntent = intent
        val isBulletin = intent?.getBooleanExtra(WidgetCommonAction.ACTION_CLICK_LISTEN_WEATHER.action, false)
        val isRefresh = intent?.getBooleanExtra(WidgetCommonAction.ACTION_CLICK_REFRESH.action, false)
        val isRealRefresh = intent?.getBooleanExtra(
            WidgetCommonAction.ACTION_CLICK_REAL_REFRESH.action,
            false
        )
        // The bean is read again on every command, so values saved by the last refresh are used.
        val bean = MmkvStore.getParcelable<MoreHoursSettingBean>(
            "key_more_hours_widget_setting_info",
            MoreHoursSettingBean::class.java
        )
        // The bulletin starts before the redraw. If there is nothing to say, it starts a fetch
        // that speaks on success.
        if (isBulletin == true) {
            updateBulletin(bean)
        }
        // Redraws at once from saved data, so the widget responds before any network reply.
        updateWidget(false, bean)
        // Either refresh flag starts a silent fetch; its reply redraws through handleResult.
        if (isRefresh == true || isRealRefresh == true) {
            Coroutine.launch {
                fetchWeather(bean, false)
            }.start()
        }
        // After a sticky restart the intent may be null. Then every flag is null, and the service
        // only redraws from saved data.
        return START_STICKY// 如果Service被终止，系统会尝试再重建服务
    }

    /**
     * Whatever broadcast it receives, it redraws from the saved bean and the last result without
     * fetching.
     */
    private val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val bean = MmkvStore.getParcelable(
                "key_more_hours_widget_setting_info",
                MoreHoursSettingBean::class.java
            )
            updateWidget(false, bean)
        }
    }

    /**
     * 播报天气内容，没有可播报的内容时先请求数据
     */
    private fun updateBulletin(bean: MoreHoursSettingBean?) {
        // The text is taken from the live response first and from the saved bean second; when both
        // are empty it fetches with speech on.
        if (TextUtils.isEmpty(result?.bobaotext) && TextUtils.isEmpty(bean?.bobaotext)) {
            fetchWeather(bean, true)// 播放天气播报
        } else {
            val bulletin = if (!TextUtils.isEmpty(result?.bobaotext)) {
                result?.bobaotext
            } else {
                bean?.bobaotext
            }
            SpeechHelper.startSpeaking(bulletin ?: "", 4)
        }
    }

    /**
     * Returns null, so the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun fetchWeather(
        bean: MoreHoursSettingBean?,
        isPlayVoice: Boolean
    ) {
        // Without coordinates, no request is made, so no toast appears and handleResult does not
        // run.
        if (TextUtils.isEmpty(bean?.lonlat)) return // 如果 lonlat 为 null 或空字符串，则返回
        // The tip flag is read now from the command that caused this fetch, not when the reply
        // arrives.
        val isTip = lastIntent?.getBooleanExtra(
            WidgetCommonAction.ACTION_IS_SHOW_UPDATE_TIP.action,
            false
        )// 是否需要提示刷新结果
        Coroutine.launch {
            // Both outcomes end in postWeatherResult, so the widget is redrawn after success and
            // after failure.
            QdRequest().getDeskDisplayData(
                bean?.lonlat,
                bean?.areacode,
                "",
                "",
                "1",
                RequestManagerFailKT(
                    { it: Result ->
                        if (isTip == true) {
                            showToast("已更新到最新天气")
                        }
                        postWeatherResult(it, bean, isPlayVoice)
                    },
                    {
                        if (isTip == true) {
                            showToast("获取天气信息失败")
                        }
                        // A failure clears the shared result and never speaks, so the redraw falls
                        // back to saved values.
                        postWeatherResult(null, bean, false)
                    }
                )
            )
        }.start()
    }

    private fun postWeatherResult(
        result: Result?,
        bean: MoreHoursSettingBean?,
        isPlayVoice: Boolean
    ) {
        // The field is set before the post, so handleResult and any redraw already queued see the
        // new value.
        this.result = result
        handler.post {
            handleResult(isPlayVoice, result, this, bean)
        }
    }

    companion object {
        /**
         * Static, so it reaches the service only through the reference passed in. A voice request
         * stops current speech and, if the reply has bulletin text, speaks it after 300 ms.
         */
        private fun handleResult(
            isPlayVoice: Boolean,
            result: Result?,
            service: MoreHoursWidgetService,
            bean: MoreHoursSettingBean?
        ) {
            if (isPlayVoice) {
                SpeechHelper.stopSpeaking()
                if (!TextUtils.isEmpty(result?.bobaotext)) {
                    service.handler.postDelayed({
                        showBulletinText(result)
                    }, 300)
                } else if (service.result != null) {
                    showToast("暂无天气播报内容")
                }
            } else if (TextUtils.isEmpty(result?.bobaotext) && TextUtils.isEmpty(bean?.bobaotext)) {
                SpeechHelper.stopSpeaking()
            }
            // Runs after every reply, so a failed fetch still saves the bean; with a null result
            // its fallback values are written back unchanged.
            service.updateWidget(true, bean)
        }

        private fun showBulletinText(result: Result?) {
            SpeechHelper.startSpeaking(result?.bobaotext ?: "", 4)
        }
    }
}
