/*
 * Fetches daily and hourly weather for a location and publishes the results, sorted by time,
 * through LiveData. Each request method takes lonlat and areaCode from its arguments or from the
 * LiveData fields, and does nothing if either is empty. A separate busy flag for each kind drops
 * calls that overlap a request still in progress. The success callback clears the flag, sorts the
 * forecasts and posts them to dailyWeather or hourWeather, while the failure callback only clears
 * the flag.
 */
package com.brivalio.weather.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.sharedApp
import com.garrilix.common.model.AppConfigModel
import com.garrilix.common.model.weather.WeatherHourResultBean
import com.garrilix.common.model.weather.WeatherResultBean
import com.brivalio.weather.ext.createRequestManager
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.weather.utils.WeatherIconMapper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.text.SimpleDateFormat

/**
 * 30天的数据获取
 */
class WeatherThirtyDaysViewModel : BaseViewModel(){

    //某天的日期
    val day: MutableLiveData<String> = MutableLiveData()
    val selectedIndex = MutableLiveData(WeatherIconMapper.getIcon("").icon)
    val lonlat: MutableLiveData<String> = MutableLiveData()
    val areaCode: MutableLiveData<String> = MutableLiveData()
    val dailyWeather: MutableLiveData<WeatherResultBean.Result> = MutableLiveData()
    val hourWeather: MutableLiveData<WeatherHourResultBean.Result> = MutableLiveData()
    //请求进行中时忽略重复请求
    private var dailyRequesting = false
    private var hourRequesting = false

    /**
     * Defaults are read from the LiveData when the call is made, so a call before lonlat is set
     * passes "" and returns without touching dailyRequesting.
     */
    fun requestWeatherData(day:String, lonlat:String = this.lonlat.value?:"", areaCode:String = this.areaCode.value?:"") {
        if (!TextUtils.isEmpty(lonlat) && !TextUtils.isEmpty(areaCode)) {
            // A call made while one is in progress is dropped, not queued, so its day is never
            // fetched unless called again.
            if (dailyRequesting) return
            dailyRequesting = true
            createRequestManager()
                .getWeather(lonlat, areaCode, day, RequestManagerFailKT({ result: WeatherResultBean.Result? ->
                    dailyRequesting = false
                    try {
                        if (result != null) {
                            // These three are set only on a non-null result, and a null config
                            // field becomes "".
                            sharedApp().unlockAdTypeLiveData.value = AppConfigModel.mAppConfigBean.jie_suo_ad_type?:""
                            sharedApp().unlockAdRateLiveData.value = AppConfigModel.mAppConfigBean.jie_suo_ad_rate?:""
                            sharedApp().unlockStatus.value = AppConfigModel.mAppConfigBean.jie_suo_tq?:""
                            // sortBy reorders the list inside result in place, so observers get
                            // the list already sorted; a missing date gives 0, which places it
                            // before every post-1970 date.
                            val sdf = SimpleDateFormat("yyyy-MM-dd")
                            result.weather?.result?.daily_fcsts?.sortBy {
                                // A null or malformed date sorts as 0.
                                try { sdf.parse(it.date?:"")?.time ?: 0L } catch (e: Exception) { 0L }
                            }
                            dailyWeather.value = result
                        }
                    } catch (e: Throwable) {
                        // Any exception here is swallowed, so dailyWeather keeps its previous
                        // value.
                        e.printStackTrace()
                    }
                },{
                    // Failure only frees the flag; observers get no update.
                    dailyRequesting = false
                }))
        }
    }

    fun requestWeatherHourData(day:String, hour: String, lonlat:String = this.lonlat.value?:"", areaCode:String = this.areaCode.value?:"") {
        if (!TextUtils.isEmpty(lonlat) && !TextUtils.isEmpty(areaCode)) {
            if (hourRequesting) return
            hourRequesting = true
            createRequestManager()
                .getHourlyWeather(lonlat, areaCode, day, hour, RequestManagerFailKT({ result: WeatherHourResultBean.Result? ->
                    hourRequesting = false
                    // On a null result the flag is already cleared and nothing is posted.
                    if (result != null) {
                        try {
                            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            // Hourly entries are sorted by timestamp, earliest first. A bad
                            // timestamp sorts as 0, as with the daily data.
                            result.weatherHour?.result?.hourly_fcsts?.sortBy {
                                try { sdf.parse(it.data_time?:"")?.time ?: 0L } catch (e: Exception) { 0L }
                            }
                            hourWeather.value = result
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }, {
                    hourRequesting = false
                }))
        }
    }

    /**
     * Uses the same emptiness test the request methods apply to their defaults.
     */
    fun hasLocation(): Boolean {
        return !TextUtils.isEmpty(areaCode.value) && !TextUtils.isEmpty(lonlat.value)
    }

    /**
     * Lets a caller reset a flag directly, for example if neither callback ever runs.
     */
    fun setDailyRequesting(dailyRequesting: Boolean) {
        this.dailyRequesting = dailyRequesting
    }

    fun setHourRequesting(hourRequesting: Boolean) {
        this.hourRequesting = hourRequesting
    }

}
