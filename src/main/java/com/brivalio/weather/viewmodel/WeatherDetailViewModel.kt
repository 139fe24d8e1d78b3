/*
 * Holds one city's weather screen as LiveData fields. A result comes from the network through
 * requestMainWeatherInfo or from the Room cache through getDataBaseCityWeather, and both routes
 * end in updateWeather, which splits the first WeatherResult into display strings. Network results
 * are saved per area code after they are shown, and that saved row is what the cache route reads
 * back later. Refresh outcomes are reported to the screen through appViewModel's refreshTipEvent
 * and refreshFailEvent.
 */
package com.brivalio.weather.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.AppContext
import com.garrilix.common.app.appViewModel
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.brivalio.weather.ext.createRequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppLog
import unnamed.CityWeatherEntity
import unnamed.TimeFormatter
import unnamed.WeatherResult

class WeatherDetailViewModel : BaseViewModel() {
    /**
     * Latest result that updateWeather was given; it becomes null when updateWeather got a null
     * list, which also sets showError.
     */
    val weatherData = MutableLiveData<WeatherResult>()
    val showError = MutableLiveData<Boolean>()
    val showNetworkError = MutableLiveData<Boolean>()
    val showTempUnit = MutableLiveData<Boolean>()
    val showContent = MutableLiveData<Boolean>()
    val isDay = MutableLiveData<Boolean>()
    val temperature = MutableLiveData<String>()
    val statusText = MutableLiveData<String>()
    val wind = MutableLiveData<String>()
    val hourlyForecast = MutableLiveData<String>()
    val humidity = MutableLiveData<String>()
    val dailyRange = MutableLiveData<String>()
    val feelsLikeText = MutableLiveData<String>()// 天气状况
    val airQuality = MutableLiveData<String>()// 空气质量
    val airQualityLevel = MutableLiveData<String>()// 空气质量
    val aqi = MutableLiveData<String>()
    val pressure = MutableLiveData<String>()// 天气状况
    val visibility = MutableLiveData<String>()
    val weatherDesc = MutableLiveData<String>()
    val tempRange = MutableLiveData<String>()
    val rainfall = MutableLiveData<String>()
    val windDir = MutableLiveData<String>()
    val sunrise = MutableLiveData<String>()
    val windSpeed = MutableLiveData<String>()
    val dayWeatherText = MutableLiveData<String>()
    val windLevel = MutableLiveData<String>()
    val sunset = MutableLiveData<Boolean>()
    val hasSecondDay = MutableLiveData<Boolean>()
    val nextDayTemp = MutableLiveData<String>()
    val hasNextDayText = MutableLiveData<Boolean>()
    val uvText = MutableLiveData<String>()
    val weatherText = MutableLiveData<String>()
    val lastUpdateTime = MutableLiveData<String>()
    val cityName = MutableLiveData<String>()
    val showRefresh = MutableLiveData<Boolean>()
    val alertLevel = MutableLiveData<String>()
    val updateTime = MutableLiveData<String>()

    val isRefreshing = MutableLiveData<Boolean>()
    val lifeUrl = MutableLiveData<String>()
    val alarmTitle = MutableLiveData<String>()
    val hasAlarm = MutableLiveData<Boolean>()
    val hasAirQuality = MutableLiveData<Boolean>()
    val showLifePager = MutableLiveData<Boolean>()
    val isVoicePlaying = MutableLiveData<Boolean>()
    val showAd = MutableLiveData<Boolean>()
    val flag = MutableLiveData<Boolean>()
    /**
     * Defaults shown before any data arrives; the two air-quality fields keep their fixed text
     * unless the result has AQI forecasts.
     */
    init {
        temperature.value = "--"
        val isNetworkAvailable = AppContext.instance.isNetworkAvailable()
        showNetworkError.value = !isNetworkAvailable
        showContent.value = true
        airQuality.value = "优"
        airQualityLevel.value = "优"

    }

    /**
     * Runs on GlobalScope, so the write is not cancelled with the ViewModel. With no row for
     * areaCode a new entity is inserted; otherwise only the first matching row is updated and its
     * time is reset to now, which is the time the five-minute check in getDataBaseCityWeather
     * reads. Exceptions are printed and dropped, so a failed save is not shown to the user.
     */
    private fun saveDataBaseSelectCity(areaCode: String, data: MutableList<WeatherResult>?) {
        GlobalScope.launch {
            try {
                val cityWeatherList =
                    DatabaseManager.database().cityWeatherDao().queryByAreaCode(areaCode)
                if (cityWeatherList.isNullOrEmpty()) {
                    val dbCityWeather = CityWeatherEntity(areaCode, data)
                    DatabaseManager.database().cityWeatherDao().insert(dbCityWeather)
                } else {
                    cityWeatherList[0].areaCode = areaCode
                    cityWeatherList[0].data = data
                    cityWeatherList[0].time = System.currentTimeMillis()
                    DatabaseManager.database().cityWeatherDao().update(cityWeatherList[0])
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows the cached result for areaCode, or posts refreshFailEvent when there is no row or the
     * read throws.
     */
    fun getDataBaseCityWeather(areaCode: String) {
        GlobalScope.launch {
            try {
                val cityWeather = DatabaseManager.database().cityWeatherDao().queryByAreaCode(areaCode)
                if (cityWeather.isNullOrEmpty()){
                    appViewModel.refreshFailEvent.postValue(true)
                    return@launch
                }
                // updateWeather sets LiveData values directly, so it is switched to the main
                // thread. isSaveData is false here, so the first daily forecast is not dropped and
                // no refresh tip is shown.
                withContext(Dispatchers.Main){
                    updateWeather(cityWeather[0].data,false,true)
                }
                //如果本次请求距离上次获取小于5分钟  则不用再头部刷新
                if (cityWeather[0].time + 300 * 1000 <= System.currentTimeMillis()) {
                    delay(2000)
                    appViewModel.refreshFailEvent.postValue(true)
                }
                AppLog.d("getDataBaseCityWeather", "data: ${cityWeather[0].data}")
            } catch (e: Exception) {
                e.printStackTrace()
                appViewModel.refreshFailEvent.postValue(true)
                AppLog.d("getDataBaseCityWeather", "exception: ${e.message}")
            }

        }

    }

    /**
     * The fourth request argument is always "24". A null success result changes nothing, and a
     * failure only sets showError.
     */
    fun requestMainWeatherInfo(areaCode: String, lon_lat: String, day: String,city_name:String,isShowRefreshTop:Boolean) {
        createRequestManager().getHomeIndex(areaCode,lon_lat,day,"24",city_name,RequestManagerFailKT<WeatherResult?>(
            onSuccessCallback = {
                it?.let { weatherData ->
                    val dataList: ArrayList<WeatherResult> = ArrayList()
                    dataList.add(weatherData)
                    // The result is shown before it is saved, and updateWeather has already
                    // trimmed its daily forecasts by then.
                    updateWeather(dataList, true,isShowRefreshTop)
                    saveDataBaseSelectCity(areaCode, dataList)

                }
            },
            onFailedCallback = {
                showError.value = true
            }
        ))
    }


    /**
     * Reads only the first list element. A null list gives null, but an empty list makes get(0)
     * throw. isShowRefreshTop only has an effect when isSaveData is true.
     */
    private fun updateWeather(dataList: MutableList<WeatherResult>?, isSaveData: Boolean,isShowRefreshTop:Boolean) {
        val data = dataList?.get(0)
        if (data == null) {
            showError.value = true
        }
        // Network results only. With more than two daily forecasts, the first entry is removed.
        // Example: 7 entries become 6, and the old second entry becomes index 0 for dailyRange
        // below. With two or fewer, the list is left as it is.
        if (isSaveData && data != null) {
            val weather = data.weather
            val dailyFcsts = weather.dailyFcsts
            if (!dailyFcsts.isNullOrEmpty() && dailyFcsts.size > 2) {
                val newDailyFcsts = mutableListOf<WeatherResult.Weather.DailyFcst>()
                for ((index, value) in dailyFcsts.withIndex()) {
                    if (index != 0) {
                        newDailyFcsts.add(value)
                    }
                }
                weather.dailyFcsts = newDailyFcsts
            }
        }
        // Posted even when null, so observers also see the missing case.
        weatherData.value = data

        // These fields are filled even when the hourly forecast is empty, but every field below
        // waits for at least one hourly entry.
        if (data != null) {
            lifeUrl.value = data.lifeUrl
            lastUpdateTime.value = data.alarmUrl
            alertLevel.value = "${data.xyNum}天降雨"
            updateTime.value = "最高${data.maxWd}° 最低${data.minWd}°"
            if (data.weatherHour.hourlyFcsts.isNotEmpty()) {
                statusText.value = "°"
                if(isSaveData && isShowRefreshTop){
                    // Only for a fresh network result when the top refresh tip is wanted; the
                    // publish time comes from weatherHour.lastUpdate.
                    appViewModel.refreshTipEvent.value ="刷新成功｜${TimeFormatter.format(data.weatherHour.lastUpdate)}发布"
                }
                val realTime = data.realTime
                val rtWeather = realTime.rtWeather
                //温度
                temperature.value = rtWeather.temp
                hourlyForecast.value = "体感${rtWeather.feelsLike}°"
                humidity.value = rtWeather.windDir + rtWeather.windClass
                wind.value = rtWeather.text

                lifeUrl.value = data.lifeUrl
                lastUpdateTime.value = data.alarmUrl


                //daily
                val weather = data.weather
                val dailyFcsts = weather.dailyFcsts
                if (!dailyFcsts.isNullOrEmpty()) {
                    // Shown as low/high. Example: low "18", high "26" gives "18/26°".
                    dailyRange.value = dailyFcsts[0].low + "/" + dailyFcsts[0].high + "°"
                    // Texts that match after trimming are shown once. Example: day "Sunny" and
                    // night "Cloudy" give "Sunny转Cloudy".
                    if (dailyFcsts[0].textDay.trim() == dailyFcsts[0].textNight.trim()) {
                        feelsLikeText.value = dailyFcsts[0].textDay
                    } else {
                        feelsLikeText.value =
                            dailyFcsts[0].textDay + "转" + dailyFcsts[0].textNight
                    }
                    // The second forecast entry fills aqi and pressure with the same format. With
                    // only one entry, they keep their earlier values.
                    if (dailyFcsts.size >= 2) {
                        aqi.value = dailyFcsts[1].low + "/" + dailyFcsts[1].high + "°"
                        if (dailyFcsts[1].textDay.trim() == dailyFcsts[1].textNight.trim()) {
                            pressure.value = dailyFcsts[1].textDay
                        } else {
                            pressure.value = dailyFcsts[1].textDay + "转" + dailyFcsts[1].textNight
                        }
                    }
                }
                //riliDay
                val riliDays = data.riliDay
                if (!riliDays.isNullOrEmpty()) {
                    sunrise.value = riliDays[0].lunar
                    windSpeed.value = riliDays[0].date
                    // An empty fitting or taboo text is replaced by the fixed placeholder "无", so
                    // the fields never show blank.
                    dayWeatherText.value=if (TextUtils.isEmpty(riliDays[0].fitting)) "无" else riliDays[0].fitting
                    windLevel.value=if (!TextUtils.isEmpty(riliDays[0].taboo)) riliDays[0].taboo else "无"
                }
                //realtimeAqi
                val realtimeAqi = data.realtimeAqi
                val aqiDailyFcsts = realtimeAqi.aqiDailyFcsts
                // The first two AQI forecasts replace the defaults from init. If the list is
                // missing, both defaults stay. With one entry, only airQuality changes.
                if (!aqiDailyFcsts.isNullOrEmpty()) {
                    airQuality.value = aqiDailyFcsts[0].aqiLevel
                    if (aqiDailyFcsts.size >= 2) {
                        airQualityLevel.value = aqiDailyFcsts[1].aqiLevel
                    }
                }



            }


        }

    }
}
