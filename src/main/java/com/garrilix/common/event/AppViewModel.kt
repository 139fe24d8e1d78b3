/*
 * Shared view model that gives screens a common set of EventLiveData channels, grouped by area,
 * plus getter and setter pairs for the weather home page's current city. The channels hold no
 * logic here: one screen posts a value and others observe it. The pairs keep nothing in fields;
 * each reads or writes MmkvStore under a fixed string key, so every AppViewModel instance sees the
 * same stored values. Two setters compare against the stored value and skip an unchanged write,
 * while the other setters always write.
 */
package com.garrilix.common.event

import com.brivalio.weather.model.bean.WeatherDayBean
import com.garrilix.common.appwidget.bean.MoreHoursSettingBean
import com.garrilix.common.model.bean.WeatherHour
import com.garrilix.common.model.weather.NotifyBean

import java.util.ArrayList

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

import unnamed.MmkvStore

/**
 * Events posted on one instance reach only observers of that same instance, whereas the stored
 * city values below are shared regardless, since they go through MmkvStore.
 */
class AppViewModel : BaseViewModel() {
    /**
     * Independent of the stored flag: posting here does not call setLocationCityFlag, and
     * setLocationCityFlag posts nothing. lonLatEvent and setWeatherLonLat are likewise unlinked.
     */
    val locationCityFlagEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val cityNameEvent: EventLiveData<String> = EventLiveData<String>()
    val weatherRefreshEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val notifyEnabledEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val locationPermissionEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val cityKeyEvent: EventLiveData<String> = EventLiveData<String>()
    val networkErrorEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val loadingEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val weatherCodeEvent: EventLiveData<Int> = EventLiveData<Int>()
    val weatherIndexEvent: EventLiveData<Int> = EventLiveData<Int>()
    val hourIndexEvent: EventLiveData<Int> = EventLiveData<Int>()
    val lonLatEvent: EventLiveData<String> = EventLiveData<String>()
    val locationNameEvent: EventLiveData<String> = EventLiveData<String>()
    val notifyBeanEvent: EventLiveData<NotifyBean> = EventLiveData<NotifyBean>()
    val forecastVisibleEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val dayIndexEvent: EventLiveData<Int> = EventLiveData<Int>()
    /**
     * Star-projected, so observers receive ArrayList<*> and must check or cast each element
     * themselves. listEvent and addressListEvent share this type but are separate channels.
     */
    val listEvent: EventLiveData<ArrayList<*>> = EventLiveData<ArrayList<*>>()
    val reloadEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val shareEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val dialogEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val toastEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val favoriteEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val updateEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()

    val subtitleEvent: EventLiveData<String> = EventLiveData<String>()
    val titleLabelEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val lastCityEvent: EventLiveData<String> = EventLiveData<String>()
    val descriptionEvent: EventLiveData<String> = EventLiveData<String>()
    val addressEvent: EventLiveData<String> = EventLiveData<String>()
    val gpsEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val cityChangedEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val addressListEvent: EventLiveData<ArrayList<*>> = EventLiveData<ArrayList<*>>()
    val titleTextEvent: EventLiveData<String> = EventLiveData<String>()
    val shownEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val progressEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val progressEvent2: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val titleTextVisibleEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    /**
     * Typed, unlike listEvent, so elements arrive as WeatherHour without casts.
     * hourWeatherListEvent below carries the widget settings' HourWeather type instead.
     */
    val hourlyWeatherEvent: EventLiveData<ArrayList<WeatherHour>> = EventLiveData<ArrayList<WeatherHour>>()
    val hourWeatherListEvent: EventLiveData<ArrayList<MoreHoursSettingBean.HourWeather>> =
        EventLiveData<ArrayList<MoreHoursSettingBean.HourWeather>>()
    val titleEvent: EventLiveData<String> = EventLiveData<String>()
    val weatherVisibleEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val airQualityEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val themeEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val alertCountEvent: EventLiveData<Int> = EventLiveData<Int>()
    val errorEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()

    // Main weather screen and its city pages
    val cityListChangedEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val hideExpressAdEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val weatherTypeEvent: EventLiveData<String> = EventLiveData<String>()
    val cityWeatherEvent: EventLiveData<String> = EventLiveData<String>()
    val refreshFinishEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val refreshFailEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val refreshTipEvent: EventLiveData<String> = EventLiveData<String>()
    val enableScrollEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val enableRefreshEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val scrolledEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val speakWeatherEvent: EventLiveData<String> = EventLiveData<String>()
    val stopSpeakEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val speakEndEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val switchCityEvent: EventLiveData<Int> = EventLiveData<Int>()
    val addCityEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val pullRefreshEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val backWeatherEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val loadAdEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val dismissGuideEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    /** Set by the first-use guide's layers: a step's button was pressed / the step is closed. */
    val mainGuideConfirmed: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val mainGuideClosed: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val showMainNews: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val tabIndex: EventLiveData<Int> = EventLiveData<Int>()
    /** The weather page's almanac: the same event as [fourthTabLive], which selects the calendar tab. */
    val liveTab: EventLiveData<Int> get() = fourthTabLive
    val locationState: EventLiveData<Int> = EventLiveData<Int>()

    // 30-day forecast, trend and unlock state
    val selectDayOffsetLive: EventLiveData<Int> = EventLiveData<Int>()
    /** Handed from the forecast pages to the trend page before it starts. */
    val trendList: EventLiveData<ArrayList<WeatherDayBean>> = EventLiveData<ArrayList<WeatherDayBean>>()
    /**
     * The unlock channels carry plain strings and Ints and are not tied to the
     * WeatherUnlockEvent.Type values, so senders and observers must agree on the text and numbers
     * themselves.
     */
    val unlockAdTypeLiveData: EventLiveData<String> = EventLiveData<String>()
    val unlockAdRateLiveData: EventLiveData<String> = EventLiveData<String>()
    val unlockStatus: EventLiveData<String> = EventLiveData<String>()
    val unlockKey: EventLiveData<String> = EventLiveData<String>()
    val unlockEvent: EventLiveData<Int> = EventLiveData<Int>()
    val vipLive: EventLiveData<Int> = EventLiveData<Int>()

    // Main activity tabs and prompts
    val firstTabLive: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val secondTabLive: EventLiveData<Int> = EventLiveData<Int>()
    /**
     * Also returned by liveTab, so a value posted through either name reaches observers of both.
     */
    val fourthTabLive: EventLiveData<Int> = EventLiveData<Int>()
    val guideTipLive: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val videoTabLive: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val notificationLive: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val returnToMainTabLive: EventLiveData<Boolean> = EventLiveData<Boolean>()
    val forceUpdateLive: EventLiveData<Int> = EventLiveData<Int>()
    val status: EventLiveData<Int> = EventLiveData<Int>()
    val loginStatus: EventLiveData<Boolean> = EventLiveData<Boolean>()

    /**
     * 设置天气主页当前城市是否为定位城市
     * @param flag 是否为定位城市
     */
    fun setLocationCityFlag(flag: Boolean) {
        // Reads the stored flag first and writes only on a change. For example, if the key was
        // never written, passing false matches the false default, so nothing is stored and the key
        // stays absent.
        if (flag != isLocationCityName()) {
            MmkvStore.putBoolean("key_current_is_location_city_name", flag)
        }
    }


    /**
     * 根据MMKV中保存的天气主页当前定位城市的flag
     */
    fun isLocationCityName(): Boolean {
        // Returns false if the key was never written.
        return MmkvStore.getBoolean("key_current_is_location_city_name", false)
    }




    /**
     * 设置天气主页当前定位城市的真实经纬度
     * @param value 当前定位城市的经纬度
     */
    fun setRealLonLat(value: String) {
        // Uses the same compare-then-write as setLocationCityFlag. This key is separate from
        // currentWeatherLonLat, so setRealLonLat and setWeatherLonLat never overwrite each other.
        if (value != getRealLonLat()) {
            MmkvStore.putString("key_current_location_real_lonlat", value)
        }
    }

    /**
     * 获取当前定位城市的真实经纬度
     * @return 当前定位城市的真实经纬度
     */
    fun getRealLonLat(): String {
        // Returns an empty string until setRealLonLat has stored a value.
        return MmkvStore.getString("key_current_location_real_lonlat", "")
    }


    /**
     * 设置天气主页当前定位城市区域
     * @param value 当前定位城市区域代码
     */
    fun setWeatherAreaCode(value: String) {
        // Unlike the two setters above, this writes on every call, even when the value is
        // unchanged.
        MmkvStore.putString("currentWeatherAreaCode", value)
    }

    /**
     * 获取天气主页当前定位城市区域
     * @return 当前定位城市区域代码
     */
    fun getWeatherAreaCode(): String {
        // An unset key and a stored empty code read back the same, so callers cannot tell them
        // apart.
        return MmkvStore.getString("currentWeatherAreaCode", "")
    }



    /**
     * 设置天气主页当前定位城市名称
     * @param value 当前定位城市的名称
     */
    fun setWeatherCityName(value: String) {
        // Stored apart from currentWeatherLocationName. The two names are set independently, and
        // nothing here keeps them consistent with each other.
        MmkvStore.putString("currentWeatherCityName", value)
    }


    /**
     * 获取天气主页当前定位城市名称
     * @return 当前定位城市名称
     */
    fun getWeatherCityName(): String {
        return MmkvStore.getString("currentWeatherCityName", "")
    }


    /**
     * 设置天气主页当前定位区域名
     * @param value 当前定位区域名
     */
    fun setWeatherLocationName(value: String) {
        MmkvStore.putString("currentWeatherLocationName", value)
    }


    /**
     * 获取天气主页当前定位区域名
     * @return 当前定位区域名
     */
    fun getWeatherLocationName(): String {
        return MmkvStore.getString("currentWeatherLocationName", "")
    }

    /**
     * 设置天气主页当前定位位置的经纬度
     * @param value 当前定位位置的经纬度
     */
    fun setWeatherLonLat(value: String) {
        // Writes the general lon/lat, not the one read by getRealLonLat.
        MmkvStore.putString("currentWeatherLonLat", value)
    }


    /**
     * 获取天气主页当前定位位置的经纬度
     * @return 当前定位位置的经纬度
     */
    fun getWeatherLonLat(): String {
        return MmkvStore.getString("currentWeatherLonLat", "")
    }

}
