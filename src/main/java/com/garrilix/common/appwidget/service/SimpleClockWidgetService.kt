/*
 * Keeps a home-screen clock and weather widget current from a foreground service. Each start
 * command, and each broadcast to the registered receiver, rebuilds the whole widget from settings
 * stored in MmkvStore and pushes it to every placed instance of SimpleClockWidgetProvider. A
 * refresh request can start a frame animation on the refresh icon and fetches weather for the
 * stored coordinates on a background coroutine. The result is handed back through the main-thread
 * handler, redrawn, and copied into the settings bean, so later redraws without live data show the
 * last known values. The animation keeps cycling until the fetch has finished and it reaches its
 * last frame, then it may show a toast.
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
import com.garrilix.common.appwidget.bean.SimpleClockSettingBean
import com.garrilix.common.appwidget.provider.SimpleClockWidgetProvider
import com.garrilix.common.helper.Coroutine
import com.garrilix.common.helper.WidgetHelper
import com.garrilix.common.model.bean.Result
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT

import java.util.Date

import unnamed.TimeFormatter
import unnamed.MmkvStore
import unnamed.ToastUtils
import com.brivalio.weather.utils.WeatherIconMapper

class SimpleClockWidgetService : Service() {

    /**
     * The latest start intent, kept only so tick can read the show-update-tip extra when the
     * animation ends; a null start intent clears it, which suppresses the toast.
     */
    private var lastIntent: Intent? = null
    /**
     * The current refresh-icon frame. startAnimation resets it to 0 and tick advances it, wrapping
     * past the last frame back to 1.
     */
    private var animationIndex = 0
    private var remoteViews: RemoteViews? = null
    private var isInitialized = false
    /**
     * Outcome of the latest fetch. A failure stores null, so updateViews falls back to the values
     * cached in the settings bean, and tick reports failure.
     */
    private var hasWeatherResult = false
    private var weatherResult: Result? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Rereads the persisted settings on every broadcast so saved changes appear, drawing with
     * isGot false so nothing is written back.
     */
    private val settingChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val settingBean = MmkvStore.getParcelable(
                "key_simple_clock_widget_setting_info",
                SimpleClockSettingBean::class.java
            )
            updateViews(false, settingBean)
        }
    }
    /**
     * True means the fetch has finished, not that the loop is idle. startAnimation clears it;
     * getData or handleResult set it, after which tick lets the loop end on the last frame.
     */
    private var animationStopped = true
    /**
     * Delay in milliseconds between animation frames.
     */
    private val animationIntervalMs = 20L

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        WidgetHelper.startForegroundSafely(this)
        isInitialized = true
        WidgetHelper.registerTimeReceiver(this, settingChangeReceiver)
    }

    override fun onDestroy() {
        unregisterReceiver(settingChangeReceiver)
        stopAnimation()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs the foreground start only if onCreate has not already done it for this instance.
        if (!isInitialized) {
            WidgetHelper.startForegroundSafely(this)
            isInitialized = true
        }
        lastIntent = intent
        // Both flags are read with the action strings as extra keys; a null intent leaves them
        // null, so the service only redraws and fetches nothing.
        val refresh = intent?.getBooleanExtra(WidgetCommonAction.ACTION_CLICK_REFRESH.action, false)
        val realRefresh =
            intent?.getBooleanExtra(WidgetCommonAction.ACTION_CLICK_REAL_REFRESH.action, false)

        val settingBean = MmkvStore.getParcelable(
            "key_simple_clock_widget_setting_info",
            SimpleClockSettingBean::class.java
        )
        // Redraws at once with the stored values, before any fetch, so the clock text is current
        // right away.
        updateViews(false, settingBean)
        // A plain refresh fetches without animating; a real refresh animates the refresh icon as
        // well.
        if (refresh == true || realRefresh == true) {
            if (realRefresh == true) {
                startAnimation()
            }
            Coroutine.async {
                getData(settingBean)
            }.start()
        }
        // Sticky, so the system may restart the service with a null intent, which is handled above
        // as a plain redraw.
        return START_STICKY
    }

    private fun getData(settingInfoBean: SimpleClockSettingBean?) {
        // Without coordinates no request is made; setting the flag still lets a running animation
        // finish on its last frame.
        if (TextUtils.isEmpty(settingInfoBean?.lonlat)) {
            animationStopped = true
            return
        }
        Coroutine.async {
            // Success and failure both end in handleResult, with null for failure, so the
            // animation always gets its finished signal.
            QdRequest().getDeskDisplayData(
                settingInfoBean?.lonlat,
                settingInfoBean?.areacode,
                "",
                "",
                "1",
                RequestManagerFailKT({
                    handleResult(it, settingInfoBean)
                }, {
                    handleResult(null, settingInfoBean)
                })
            )
        }.start()
    }

    private fun stopAnimation() {
        handler.removeCallbacks(animationRunnable)
        animationStopped = true
    }

    private fun startAnimation() {
        // Dropping any pending frame first keeps repeated taps from running two frame loops on the
        // handler at once.
        handler.removeCallbacks(animationRunnable)
        animationIndex = 0
        animationStopped = false
        handler.postDelayed(animationRunnable, animationIntervalMs)
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun setClickIntent(action: String?, view: RemoteViews, id: Int, requestCode: Int) {
        // The intent's data is set to its own URI form, which includes the action, and the two
        // callers pass distinct request codes (40, 60). This keeps their PendingIntents apart,
        // while FLAG_UPDATE_CURRENT replaces an existing match.
        val refresh = Intent(this, SimpleClockWidgetProvider::class.java)
        refresh.action = action
        refresh.data = Uri.parse(refresh.toUri(Intent.URI_INTENT_SCHEME))
        val refreshPendingIntent = PendingIntent.getBroadcast(
            this,
            requestCode,
            refresh,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        view.setOnClickPendingIntent(id, refreshPendingIntent)
    }

    private fun handleResult(realtime: Result?, settingInfoBean: SimpleClockSettingBean?) {
        // Marks the fetch as finished. The redraw is posted to the main-thread handler, where the
        // animation frames are drawn too.
        animationStopped = true
        hasWeatherResult = realtime != null
        weatherResult = realtime
        handler.post {
            updateViews(true, settingInfoBean)
        }
    }

    private fun updateViews(isGot: Boolean, settingInfoBean: SimpleClockSettingBean?) {
        // Created fresh for every update, so each push carries only the actions set below.
        remoteViews = RemoteViews(
            applicationContext.packageName, R.layout.app_widget_simple_clock_weather
        )
        remoteViews?.let { remoteViews ->
            if (TextUtils.isEmpty(settingInfoBean?.city)) {
                remoteViews.setViewVisibility(R.id.rl_added_city_main, View.GONE)
                remoteViews.setViewVisibility(R.id.rl_unadded_city_main, View.VISIBLE)
            } else {
                remoteViews.setViewVisibility(R.id.rl_added_city_main, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.rl_unadded_city_main, View.GONE)
                //刷新按钮
                val refreshId = R.id.iv_refresh
                // An index past the frame list falls back to frame 0 instead of going out of
                // bounds.
                if (animationIndex < WidgetHelper.refreshIcons.size) {
                    remoteViews.setImageViewResource(
                        refreshId,
                        WidgetHelper.refreshIcons[animationIndex]!!
                    )
                } else {
                    remoteViews.setImageViewResource(
                        refreshId,
                        WidgetHelper.refreshIcons[0]!!
                    )
                }

                //透明度 = 背景透明度 * 255 / 100
                val alpha =
                    settingInfoBean?.bgAlpha?.times(255)?.div(100) ?: 255
                remoteViews.setInt(R.id.iv_bg, "setAlpha", alpha)
                //城市
                remoteViews.setTextViewText(R.id.tv_city, settingInfoBean?.city)
                //时间
                val time = TimeFormatter.now()
                remoteViews.setTextViewText(R.id.tv_time, time)
                //日期
                val week = TimeFormatter.today() + " " + TimeFormatter.week(
                    Date()
                )
                remoteViews.setTextViewText(R.id.tv_date, week)
                //天气状况
                val weatherTip = weatherResult?.realtime?.rt_weather?.detail
                // A live detail text wins and, on fetch-driven redraws, is cached in the bean.
                // Otherwise the cached tip is shown, or a dash placeholder if there is none.
                if (!TextUtils.isEmpty(weatherTip)) {
                    if (isGot) settingInfoBean?.weatherTip = weatherTip
                    remoteViews.setTextViewText(
                        R.id.tv_weather_tip,
                        if (TextUtils.isEmpty(weatherTip)) "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014" else weatherTip
                    )
                } else {
                    val weatherTipText = settingInfoBean?.weatherTip
                    if (TextUtils.isEmpty(weatherTipText)) {
                        remoteViews.setTextViewText(
                            R.id.tv_weather_tip,
                            "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014"
                        )
                    } else {
                        remoteViews.setTextViewText(
                            R.id.tv_weather_tip,
                            weatherTipText
                        )
                    }
                }
                //点击刷新
                setClickIntent(
                    WidgetCommonAction.ACTION_CLICK_REAL_REFRESH.action,
                    remoteViews,
                    refreshId, 40
                )

                //点击跳转主页
                setClickIntent(
                    WidgetCommonAction.ACTION_CLICK_MAIN.action,
                    remoteViews,
                    R.id.rl_main, 60
                )

                //天气
                if (weatherResult?.realtime != null) {
                    val weatherDes = weatherResult?.realtime?.rt_weather?.text
                    val temperatureText = weatherResult?.realtime?.rt_weather?.temp

                    // Only fetch-driven redraws copy live values into the bean, and only those are
                    // saved below.
                    if (isGot) {
                        settingInfoBean?.hourWeather = weatherDes
                        settingInfoBean?.hourTempFc = temperatureText
                    }
                    remoteViews.setImageViewResource(
                        R.id.iv_weather,
                        if (TextUtils.isEmpty(weatherDes)) {
                            //使用默认天气图标
                            R.mipmap.unknown_weather
                        } else {
                            WeatherIconMapper.getIcon(weatherDes ?: "")
                                .icon
                        }
                    )
                    remoteViews.setTextViewText(
                        R.id.tv_main_weather_temperature,
                        if (TextUtils.isEmpty(weatherDes) || TextUtils.isEmpty(temperatureText)) {
                            "\u2014\u2014"
                        } else {
                            "${temperatureText}° $weatherDes"
                        }
                    )
                } else {
                    val weatherDes = settingInfoBean?.hourWeather ?: ""
                    val temperatureText = settingInfoBean?.hourTempFc ?: ""
                    remoteViews.setImageViewResource(
                        R.id.iv_weather, if (TextUtils.isEmpty(weatherDes)) {
                            //使用默认天气图标
                            R.mipmap.unknown_weather
                        } else {
                            WeatherIconMapper.getIcon(weatherDes)
                                .icon
                        }
                    )
                    remoteViews.setTextViewText(
                        R.id.tv_main_weather_temperature,
                        if (TextUtils.isEmpty(weatherDes) || TextUtils.isEmpty(temperatureText)) {
                            "\u2014\u2014"
                        } else {
                            "${temperatureText}° $weatherDes"
                        }
                    )
                }

                // Persists the bean with the copied weather values. Animation, receiver and
                // start-command redraws never write to storage.
                if (isGot) {
                    MmkvStore.putParcelable(
                        "key_simple_clock_widget_setting_info",
                        settingInfoBean
                    )
                }
            }
        }

        // Updating by component name replaces the views of every placed widget of this provider. A
        // failure is printed and not rethrown.
        try {
            val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
            val componentName =
                ComponentName(applicationContext, SimpleClockWidgetProvider::class.java)
            appWidgetManager.updateAppWidget(
                componentName,
                remoteViews!!
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The settings are read once, when the service object is constructed, so every animation frame
     * draws from that snapshot.
     */
    private val animationRunnable = object : Runnable {
        private val settingBean = MmkvStore.getParcelable(
            "key_simple_clock_widget_setting_info",
            SimpleClockSettingBean::class.java
        )

        override fun run() {
            updateViews(false, settingBean)
            tick()
        }
    }

    private fun tick() {
        // The loop ends only when the fetch is done and the last frame has just been drawn. With
        // four frames it draws 0,1,2,3,1,2,3,… and stops right after a 3.
        if (animationStopped && animationIndex == WidgetHelper.refreshIcons.size - 1) {
            stopAnimation()
            // A toast appears only if the starting intent asked for it; the message depends on
            // whether the fetch returned a result.
            val showTip = lastIntent?.getBooleanExtra(
                WidgetCommonAction.ACTION_IS_SHOW_UPDATE_TIP.action,
                false
            ) == true
            if (showTip) {
                if (hasWeatherResult) {
                    ToastUtils.showToast("已更新到最新天气")
                } else {
                    ToastUtils.showToast("获取天气信息失败")
                }
            }
        } else {
            handler.postDelayed(animationRunnable, animationIntervalMs)
        }
        // Wrapping to 0 and then incrementing means frame 0 is shown only at the start. After
        // stopping, the index is left at 1, which later static redraws display.
        if (animationIndex == WidgetHelper.refreshIcons.size - 1) {
            animationIndex = 0
        }
        animationIndex++
    }
}
