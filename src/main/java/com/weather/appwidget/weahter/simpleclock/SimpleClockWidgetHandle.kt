/*
 * Receives intents for the simple clock widget, reads its saved settings bean from MmkvStore,
 * redraws the widget at once and, when the intent asks for a refresh, fetches weather data on a
 * background coroutine. Each response is kept in the result field and the widget is rebuilt from
 * it; a successful load copies the weather values into the bean and saves it, so redraws without a
 * response fall back to the stored values. The isRealRefresh field is shared state: a real-refresh
 * click sets it, which swaps the refresh icon for the update text, and it is cleared by the
 * response or by a 4-second timer.
 */
package com.weather.appwidget.weahter.simpleclock

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import com.hjq.toast.u5df
import com.garrilix.common.app.AppContext
import com.garrilix.common.appwidget.bean.SimpleClockSettingBean
import com.garrilix.common.helper.Coroutine
import com.garrilix.common.model.bean.Result
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.network.mvvm.QdRequest
import com.weather.appwidget.AppWidgetHelper
import com.weather.appwidget.R
import com.weather.appwidget.WidgetCommonAction
import com.weather.appwidget.WidgetReceiver
import com.weather.appwidget.WidgetType
import com.weather.appwidget.bindAddCityClick
import com.weather.appwidget.bindMainClick
import com.weather.appwidget.bindRefreshClick

import unnamed.MmkvStore
import unnamed.TimeFormatter
import unnamed.WeatherIconMapper

/**
 * 简约时钟桌面小部件处理类
 */
class SimpleClockWidgetHandle:WidgetReceiver {
    /**
     * Main-looper handler that runs the 4-second refresh timeout and the 500 ms delayed message
     * after a response.
     */
    private val handler: android.os.Handler = android.os.Handler(android.os.Looper.getMainLooper())
    /**
     * Read in onResultReceived for the show-tip flag; each new action overwrites it, so the flag
     * comes from the latest intent, not necessarily the one that started the request.
     */
    private var lastIntent: Intent? = null
    /**
     * Last response, null until one arrives and set back to null by a failed request; drawing
     * prefers it over the values stored in the bean.
     */
    private var result: Result? = null
    /**
     * True only between a real-refresh click and either the response or the timeout, whichever
     * comes first.
     */
    private var isRealRefresh: Boolean = false
    /**
     * Falls back to 0 when the intent carries no id; used only for the click bindings.
     */
    private var appWidgetId = 0

    override fun handleAction(context: Context, intent: Intent) {
        appWidgetId = intent.getIntExtra("appWidgetId", 0)
        lastIntent = intent
        val isRefresh: Boolean = intent.getBooleanExtra(WidgetCommonAction.ACTION_CLICK_REFRESH.action, false)
        val isClickRealRefresh: Boolean = intent.getBooleanExtra(WidgetCommonAction.ACTION_CLICK_REAL_REFRESH.action, false)
        val bean: SimpleClockSettingBean? = MmkvStore.getParcelable("key_simple_clock_widget_setting_info", SimpleClockSettingBean::class.java)
        // Set before drawing because updateWidgetViews shows the update text only when both this
        // field and its parameter are true.
        this.isRealRefresh = isClickRealRefresh
        // Drawn with isLoadSuccess false, so this first pass never changes or saves the bean.
        updateWidgetViews(false, bean, isClickRealRefresh)
        // A plain refresh also fetches, but without the update text or the timeout.
        if (isClickRealRefresh || isRefresh) {
            Coroutine.execute {
                getData(bean, isClickRealRefresh)
            }.start()
        }
    }

    /**
     * 更新桌面小部件的视图
     * @param isLoadSuccess 是否加载成功
     * @param bean 桌面小部件设置信息实体类
     * @param isRealRefresh 更新是否是真实
     */
    @Synchronized
    private fun updateWidgetViews(
        isLoadSuccess: Boolean,
        bean: SimpleClockSettingBean?,
        isRealRefresh: Boolean?,
    ) {
        val remoteViews = RemoteViews(AppContext.instance.packageName, R.layout.app_widget_simple_clock_weather)
        if (TextUtils.isEmpty(bean?.cityName)) {
            remoteViews.setViewVisibility(R.id.rl_added_city_main, View.GONE)
            remoteViews.setViewVisibility(R.id.rl_unadded_city_main, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.rl_added_city_main, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.rl_unadded_city_main, View.GONE)
            // The timeout and response paths clear the field before redrawing, so only the redraw
            // from handleAction reaches this branch.
            if(isRealRefresh == true && this.isRealRefresh) {
                remoteViews.setViewVisibility(R.id.iv_refresh, View.GONE)
                remoteViews.setViewVisibility(R.id.tv_update, View.VISIBLE)
            }
            else {
                remoteViews.setViewVisibility(R.id.iv_refresh, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.tv_update, View.GONE)
            }
            // Converts a 0–100 percentage to 0–255 with integer division, e.g. 50 gives 50 * 255 /
            // 100 = 127; a missing alpha gives fully opaque 255.
            val bgAlpha: Int = bean?.alpha?.let { it * 255 / 100 } ?: 255
            remoteViews.setInt(R.id.iv_bg, "setAlpha", bgAlpha)
            remoteViews.setTextViewText(R.id.tv_city, bean?.cityName)
            val curWeather = result?.realtime?.rt_weather?.detail
            if (!TextUtils.isEmpty(curWeather)) {
                if (isLoadSuccess) {
                    // The bean is updated only for a successful load, and is saved further down.
                    bean?.weatherDetail = curWeather
                }
                remoteViews.setTextViewText(
                    R.id.tv_weather_tip,
                    if (TextUtils.isEmpty(curWeather)) "——————————————————————" else curWeather
                )
            } else {
                val localWeather = bean?.weatherDetail
                if (TextUtils.isEmpty(localWeather)) { //用默认数据处理
                    remoteViews.setTextViewText(R.id.tv_weather_tip, "——————————————————————")
                } else {
                    remoteViews.setTextViewText(R.id.tv_weather_tip, localWeather)
                }
            }
            // A present realtime block wins even when its text is empty, which shows the unknown
            // icon and "——" rather than the stored values.
            if (result?.realtime != null) {
                val curWeatherContent = result?.realtime?.rt_weather?.text
                val curWeatherTemperature = result?.realtime?.rt_weather?.temp
                if (isLoadSuccess) {
                    bean?.weatherText = curWeatherContent
                    bean?.temperature = curWeatherTemperature
                }
                remoteViews.setImageViewResource(
                    R.id.iv_weather, if (TextUtils.isEmpty(
                            curWeatherContent
                        )
                    ) R.mipmap.unknown_weather else WeatherIconMapper.fromWeather(
                        curWeatherContent ?: ""
                    ).iconRes
                )
                // With temp "25" and text "Sunny" this shows "25° Sunny"; either value empty gives
                // "——".
                remoteViews.setTextViewText(
                    R.id.tv_main_weather_temperature,
                    if (TextUtils.isEmpty(curWeatherContent) || TextUtils.isEmpty(curWeatherTemperature)) "——" else "${curWeatherTemperature}° $curWeatherContent"
                )
            } else {
                val localWeatherContent = bean?.weatherText ?: ""
                val localWeatherTemperature = bean?.temperature ?: ""
                remoteViews.setImageViewResource(
                    R.id.iv_weather,
                    if (TextUtils.isEmpty(localWeatherContent)) R.mipmap.unknown_weather else WeatherIconMapper.fromWeather(
                        localWeatherContent
                    ).iconRes
                )
                remoteViews.setTextViewText(
                    R.id.tv_main_weather_temperature,
                    if (TextUtils.isEmpty(localWeatherContent) || TextUtils.isEmpty(
                            localWeatherTemperature
                        )
                    ) "——" else "${localWeatherTemperature}° $localWeatherContent"
                )
            }
            // The time stamp is renewed on every redraw, including ones with no fresh data.
            remoteViews.setTextViewText(R.id.tv_update_date, "${TimeFormatter.now()}更新")
            if (isLoadSuccess) {
                // Only a successful load persists the bean, so a failed or timed-out refresh keeps
                // the previously stored weather.
                MmkvStore.putParcelable("key_simple_clock_widget_setting_info", bean)
            }
        }
        //刷新事件
        bindRefreshClick(remoteViews, appWidgetId, R.id.iv_refresh)
        bindRefreshClick(remoteViews, appWidgetId, R.id.tv_update)
        //点击事件
        bindMainClick(remoteViews, appWidgetId, R.id.rl_main)
        bindAddCityClick(remoteViews, appWidgetId, R.id.rl_unadded_city_main)
        //全局更新此类型的widget
        try {
            // The views go to the widget type as a whole, so every placed instance gets the same
            // content; any exception is printed and dropped.
            AppWidgetHelper.updateWidget(WidgetType.SIMPLE_CLOCK, remoteViews)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取天气数据
     * @param simpleClockSettingBean 桌面小部件设置信息实体类
     * @param isRealRefresh 是否是真实刷新
     */
    private fun getData(
        simpleClockSettingBean: SimpleClockSettingBean?,
        isRealRefresh: Boolean?,
    ) {
        // Without a cityId nothing is requested and no timeout is scheduled.
        if (TextUtils.isEmpty(simpleClockSettingBean?.cityId)) return
        if (isRealRefresh == true) {
            // If no response has cleared the flag after 4 seconds, retryRefresh restores the
            // refresh icon.
            handler.postDelayed({
                retryRefresh(simpleClockSettingBean, isRealRefresh)
            }, 4000)
        }
        // The request runs in its own coroutine; both callbacks lead to onResultReceived, the
        // failure one with a null result.
        Coroutine.execute {
            QdRequest().getDeskDisplayData(
                simpleClockSettingBean?.cityId, simpleClockSettingBean?.cityCode, "", "", "1", RequestManagerFailKT(
                    {
                        result ->
                        onResultReceived(result, simpleClockSettingBean, isRealRefresh!!)
                    },
                    {
                        onResultReceived(null, simpleClockSettingBean, isRealRefresh!!)
                    }
                )
            )
        }.start()
    }

    /**
     * 回调接口处理
     * @param result 天气实体类
     * @param bean 桌面小部件设置信息实体类
     * @param isRealRefresh 是否是真实刷新
     */
    private fun onResultReceived(
        result: Result?,
        bean: SimpleClockSettingBean?,
        isRealRefresh: Boolean,
    ) {
        // Read before the state changes below, from whichever intent arrived last.
        val isShowTip: Boolean? = lastIntent?.getBooleanExtra(WidgetCommonAction.ACTION_IS_SHOW_UPDATE_TIP.action, false)

        this.result = result
        // Clearing the flag makes a pending timeout do nothing and makes the redraw show the
        // refresh icon again.
        this.isRealRefresh = false
        updateWidgetViews(result != null, bean, isRealRefresh)

        // Runs 500 ms after the redraw and reads this.result at that moment, so the message is
        // shown only for a real refresh whose intent asked for it.
        handler.postDelayed({
            if (isRealRefresh && isShowTip == true)
                u5df.Ȉ(if (this.result != null) "已更新到最新天气" else "获取天气信息失败")
        }, 500)
    }

    /**
     * 超时后仍在刷新时重置刷新状态
     */
    private fun retryRefresh(bean: SimpleClockSettingBean?, isRealRefresh: Boolean?) {
        // Acts only when no response has cleared the flag first.
        if (this.isRealRefresh) {
            this.isRealRefresh = false
            // Passes false for isLoadSuccess, so the bean is not saved and the last result stays
            // as drawn.
            updateWidgetViews(false, bean, isRealRefresh)
        }
    }
}
