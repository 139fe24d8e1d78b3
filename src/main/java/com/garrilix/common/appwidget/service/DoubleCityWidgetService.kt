/*
 * Keeps the two-city weather widget in step with the cached settings and, when asked, with fresh
 * network data. onStartCommand loads a DoubleCitySettingBean from MmkvStore and draws it at once
 * from cached fields. If the intent asks for a refresh, getData requests both cities' weather, and
 * applyResult stores the Result and posts a full redraw to the main thread. updateWidget builds
 * one RemoteViews, and each bind helper fills one city slot from weatherResult when present, else
 * from the bean's cached fields. On full updates the helpers copy fresh values back into the bean,
 * which is then saved for later cached draws.
 */
package com.garrilix.common.appwidget.service

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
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
import com.garrilix.common.appwidget.bean.DoubleCitySettingBean
import com.garrilix.common.appwidget.provider.DoubleCityWidgetProvider
import com.garrilix.common.helper.Coroutine
import com.garrilix.common.helper.WidgetHelper
import com.garrilix.common.model.bean.Daily_fcsts
import com.garrilix.common.model.bean.Realtime
import com.garrilix.common.model.bean.Result
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.weather.utils.AqiTable
import unnamed.MmkvStore
import unnamed.ToastUtils
import com.brivalio.weather.utils.WeatherIconMapper

/**
 * 桌面双城天气小部件service
 */
class DoubleCityWidgetService : Service() {

    /**
     * Latest network result, shared between the fetch callbacks and updateWidget. It stays null
     * until applyResult runs and is set back to null when a request fails, so the next draw falls
     * back to the bean's cached values.
     */
    private var weatherResult: Result? = null
    /**
     * Most recent start intent; getData reads its show-update-tip extra from here when the request
     * finishes.
     */
    private var startIntent: Intent? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set once startForegroundSafely has been called, so that onStartCommand does not call it a
     * second time.
     */
    private var initialized = false

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        WidgetHelper.startForegroundSafely(this)
        initialized = true

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!initialized) {
            WidgetHelper.startForegroundSafely(this)

            initialized = true
        }
        startIntent = intent
        // Nullable because the intent can be null, as on a sticky restart; the check below
        // compares with true so that null means no refresh.
        val isRefresh = intent?.getBooleanExtra(WidgetCommonAction.ACTION_CLICK_REFRESH.action, false)
        val bean = MmkvStore.getParcelable("key_double_city_widget_setting_info", DoubleCitySettingBean::class.java)
        // Draws straight away from cached data, with isFullUpdate false, so the bean is neither
        // changed nor saved here. A network refresh, if requested, redraws later.
        updateWidget(false, bean)
        if (isRefresh == true) {
            Coroutine.launch { getData(bean) }.start()
        }
        // START_STICKY asks the system to recreate the service after it is killed; such a restart
        // delivers a null intent, so no refresh is triggered.
        return START_STICKY
    }

    /**
     * 获取RemoteView并且更新widget状态
     * @param isFullUpdate 是否网络更新，false的话不重新走接口刷新界面
     * @param bean 小部件视图设置数据
     */
    private fun updateWidget(isFullUpdate: Boolean, bean: DoubleCitySettingBean?) {
        val remoteViews = RemoteViews(applicationContext.packageName, R.layout.app_widget_double_city_weather)
        remoteViews.apply {
            // The "no city" placeholder shows only when both cities are empty; if either one is
            // set, the main layout is shown.
            if (bean?.city.isNullOrEmpty() && bean?.secondCity.isNullOrEmpty()) {
                setViewVisibility(R.id.ll_added_city_main, View.GONE)
                setViewVisibility(R.id.rl_unadded_city_main, View.VISIBLE)
            } else {
                setViewVisibility(R.id.ll_added_city_main, View.VISIBLE)
                setViewVisibility(R.id.rl_unadded_city_main, View.GONE)
                // Converts the percentage alpha to the 0–255 range with integer maths: 60 gives
                // 60*255/100 = 153, and a null bgAlpha defaults to 100, giving 255.
                setInt(R.id.iv_bg,"setAlpha", ((bean?.bgAlpha ?: 100) * 255 / 100))
                setTextViewText(R.id.tv_position_city, bean?.city)
                setTextViewText(R.id.tv_other_city, bean?.secondCity)

                // 绑定各个布局点击跳转事件
                bindClickAction(WidgetCommonAction.ACTION_CLICK_REFRESH.action, this, R.id.iv_refresh, 40)
                // Each click target gets its own request code (40 for refresh, 60 for main), so
                // the two PendingIntents stay separate.
                bindClickAction(WidgetCommonAction.ACTION_CLICK_MAIN.action, this, R.id.rl_main, 60)

                // realtime belongs to the first city and realtime1 to the second. With no result
                // both are null, and every bind call falls back to the bean.
                val p1 = weatherResult?.realtime
                val p2 = weatherResult?.realtime1

                bindWeather(this, p1?.rt_weather, isFullUpdate, bean, R.id.iv_position_city_weather, R.id.tv_position_city_hour_temperature, R.id.tv_position_city_hour_weather, true)
                bindWeather(this, p2?.rt_weather, isFullUpdate, bean, R.id.iv_other_city_weather, R.id.tv_other_city_hour_temperature, R.id.tv_other_city_hour_weather, false)
                bindAirQuality(isFullUpdate, true, bean, this, p1?.rt_air, R.id.tv_position_city_aqi)
                bindAirQuality(isFullUpdate, false, bean, this, p2?.rt_air, R.id.tv_other_city_aqi)

                bindTemperature(isFullUpdate, true, bean, this, weatherResult?.wether?.daily_fcsts, R.id.tv_position_city_today_weather_temperature)
                bindTemperature(isFullUpdate, false, bean, this, weatherResult?.wether1?.daily_fcsts, R.id.tv_other_city_today_weather_temperature)
                // The bean is saved only after the bind calls above, because on full updates they
                // write the fresh values into it.
                if (isFullUpdate) {
                    MmkvStore.putParcelable("key_double_city_widget_setting_info", bean)
                }
            }
        }
        // Updating by component name pushes the same views to every placed instance of this
        // provider. Any exception is caught and printed, so a failed update does not stop the
        // service.
        try {
            val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
            val componentName = ComponentName(applicationContext, DoubleCityWidgetProvider::class.java)
            appWidgetManager.updateAppWidget(componentName, remoteViews)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取相应布局对应的数据
     * @param isFullUpdate 是否网络更新，false的话不重新走接口刷新界面
     * @param primary true[第一个城市] false[第二个城市]
     * @param bean 小部件视图设置数据
     * @param remoteViews RemoteViews
     * @param weatherList 天气数据,可空
     * @param resId 绑定的view资源ID
     */
    private fun bindTemperature(isFullUpdate: Boolean, primary: Boolean, bean: DoubleCitySettingBean?, remoteViews: RemoteViews, weatherList: List<Daily_fcsts>?, resId: Int) {
        // Falls back to the bean when there is no result or no forecast. In that case the first
        // city defaults to empty strings, while the second city's fields can stay null.
        var todayWeather: String?
        var todayHigh: String?
        var todayLow: String?
        if (weatherResult == null || weatherList.isNullOrEmpty()) {
            todayWeather = if (primary) bean?.todayWeather ?: "" else bean?.secondTodayWeather
            todayHigh = if (primary) bean?.todayHigh ?: "" else bean?.secondTodayHigh
            todayLow = if (primary) bean?.todayLow ?: "" else bean?.secondTodayLow
            // For example, weather "Sunny" with low 18 and high 26 gives "Sunny\n18~26°". An empty
            // weather text shows the day_temperature string instead.
            val text = if (TextUtils.isEmpty(todayWeather)) getString(R.string.day_temperature) else "$todayWeather\n$todayLow~$todayHigh°"
            remoteViews.setTextViewText(resId, text)
        } else {
            // Only the first daily forecast is read and is treated as today's forecast.
            weatherList[0].let { dailyFcsts ->
                if (isFullUpdate) {
                    if (primary) {
                        bean?.todayWeather = dailyFcsts.text_day
                        bean?.todayHigh = dailyFcsts.high.toString()
                        bean?.todayLow = dailyFcsts.low.toString()
                    } else {
                        bean?.secondTodayWeather = dailyFcsts.text_day
                        bean?.secondTodayHigh = dailyFcsts.high.toString()
                        bean?.secondTodayLow = dailyFcsts.low.toString()
                    }
                }
                todayWeather = dailyFcsts.text_day
                todayHigh = dailyFcsts.high.toString()
                todayLow = dailyFcsts.low.toString()
                val text = if (TextUtils.isEmpty(todayWeather)) getString(R.string.day_temperature) else "$todayWeather\n$todayLow~$todayHigh°"
                remoteViews.setTextViewText(resId, text)
            }
        }
    }

    /**
     * 获取相应布局对应的数据
     * @param isFullUpdate 是否网络更新，false的话不重新走接口刷新界面
     * @param primary true[第一个城市] false[第二个城市]
     * @param bean 小部件视图设置数据
     * @param remoteViews RemoteViews
     * @param rtAqi 空气质量情况,可空
     * @param resId 绑定的view资源ID
     */
    private fun bindAirQuality(isFullUpdate: Boolean, primary: Boolean, bean: DoubleCitySettingBean?, remoteViews: RemoteViews, rtAqi: Realtime.Rt_air?, resId: Int) {

            // Fresh air data takes priority. On full updates its aqi is stored in the bean slot
            // for this city, and the background comes from AqiTable, with a null aqi treated as 0.
            if (rtAqi != null) {
                val aqi = rtAqi.aqi
                if (isFullUpdate) {
                    if (primary) {
                        bean?.aqi = aqi
                    } else {
                        bean?.secondAqi = aqi
                    }
                }
                remoteViews.setTextViewText(resId, if (TextUtils.isEmpty(aqi.toString())) "——" else aqi.toString())
                remoteViews.setInt(resId, "setBackgroundResource", AqiTable.getStyleForAqi(aqi ?:0).backgroundRes)

            } else {
                // Without fresh data, the aqi cached in the bean for this city is shown, styled
                // the same way.
                val aqi = if (primary) bean?.aqi else bean?.secondAqi
                remoteViews.setTextViewText(resId, if (TextUtils.isEmpty(aqi.toString())) "——" else aqi.toString())
                remoteViews.setInt(resId, "setBackgroundResource", AqiTable.getStyleForAqi(aqi ?:0).backgroundRes)
            }

    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun bindClickAction(action: String, remoteViews: RemoteViews, resId: Int, requestCode: Int) {
        // The click goes as a broadcast to DoubleCityWidgetProvider carrying the given action.
        val intent = Intent(this, DoubleCityWidgetProvider::class.java)
        intent.action = action
        // Setting the data to the intent's own URI makes intents with different actions distinct
        // to the system, so their PendingIntents are not merged.
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
        // FLAG_UPDATE_CURRENT replaces any existing matching PendingIntent's extras, and
        // FLAG_IMMUTABLE stops receivers from altering the intent.
        val pi = PendingIntent.getBroadcast(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        remoteViews.setOnClickPendingIntent(resId, pi)
    }

    /**
     * 获取相应布局对应的数据
     * @param remoteViews RemoteViews
     * @param realtime_Weather 天气数据,可空
     * @param isFullUpdate 是否网络更新，false的话不重新走接口刷新界面
     * @param bean 小部件视图设置数据
     * @param iconResId 绑定的view资源ID，设置天气icon
     * @param tempResId 绑定的view资源ID，设置温度
     * @param weatherResId 绑定的view资源ID，设置天气文字
     * @param primary true[第一个城市] false[第二个城市]
     */
    private fun bindWeather(remoteViews: RemoteViews, realtime_Weather: Realtime.Rt_weather?, isFullUpdate: Boolean, bean: DoubleCitySettingBean?, iconResId: Int, tempResId: Int, weatherResId: Int, primary: Boolean) {
            // Realtime weather wins when present and, on full updates, is copied into this city's
            // hourly fields in the bean. Otherwise the cached hourly fields are used.
            var weather: String?
            var temperature: String?
            if (realtime_Weather != null) {
                weather = realtime_Weather.text
                temperature = realtime_Weather.temp
                if (isFullUpdate) {
                    if (primary) {
                        bean?.hourWeather = weather
                        bean?.hourTemperature = temperature
                    } else {
                        bean?.secondHourWeather = weather
                        bean?.secondHourTemperature = temperature
                    }
                }
            } else {
                weather = if (primary) bean?.hourWeather else bean?.secondHourWeather
                temperature = if (primary) bean?.hourTemperature else bean?.secondHourTemperature
            }
            //气象指数图标
            val weatherIcons = if (TextUtils.isEmpty(weather))
                // An empty weather text gets the unknown icon; any other text is looked up in
                // WeatherIconMapper.
                R.mipmap.unknown_weather
            else WeatherIconMapper.getIcon(weather?:"").icon

            remoteViews.setImageViewResource(iconResId, weatherIcons)
            //温度
            val weatherTemperature =if (TextUtils.isEmpty(temperature)) "——" else "$temperature°"
            remoteViews.setTextViewText(tempResId, weatherTemperature)
            // 缓存数据只校验天气文字，实时数据还需温度不为空
            remoteViews.setTextViewText(weatherResId, if (!TextUtils.isEmpty(weather) && (realtime_Weather == null || !TextUtils.isEmpty(temperature))) weather else "——")
    }

    /**
     * 获取数据
     * @param bean 小部件视图设置数据
     */
    private fun getData(bean: DoubleCitySettingBean?) {
        // If neither city has coordinates, no request is made and the widget keeps its cached
        // drawing.
        if (bean?.lonlat.isNullOrEmpty() && bean?.secondLonlat.isNullOrEmpty()) return
        // Read from startIntent when getData runs, so it reflects the intent that triggered this
        // refresh.
        val toast = startIntent?.getBooleanExtra(WidgetCommonAction.ACTION_IS_SHOW_UPDATE_TIP.action, false)
        Coroutine.launch {
            // The success and failure callbacks both end in applyResult; failure passes null, so
            // the redraw uses the bean's cached data.
            QdRequest().getDeskDisplayData(bean?.lonlat, bean?.areacode, bean?.secondLonlat, bean?.secondAreacode, "1",
                    RequestManagerFailKT({
                        if (toast == true) {
                            ToastUtils.showToast("已更新到最新天气")
                        }
                        applyResult(it, bean)
                    }, {
                        if (toast == true) {
                            ToastUtils.showToast("获取天气信息失败")
                        }
                        applyResult(null, bean)
                    }, false))
        }.start()
    }

    /**
     * 应用结果，并且在回调里刷新UI
     * @param result 天气数据
     * @param bean 小部件视图设置数据
     */
    private fun applyResult(result: Result?, bean: DoubleCitySettingBean?) {
        // Stored before the redraw so that updateWidget reads it. The redraw is posted to the main
        // looper after 200 ms and runs as a full update, which writes into the bean and saves it.
        weatherResult = result
        mainHandler.postDelayed({
            updateWidget(true, bean)
        }, 200)
    }
}
