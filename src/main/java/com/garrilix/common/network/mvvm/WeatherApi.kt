/*
 * Declares the weather service's HTTP endpoints for Retrofit, which builds an implementation of
 * this interface at runtime. Every method sends a form-encoded POST whose body comes from the
 * params map, with a value carried in a request header named HEADER. Each returns a Call wrapping
 * a QdResponse of that method's result type. Nothing is sent until the caller executes or enqueues
 * the Call, and one Call can run only once. Every path except the update check is relative to the
 * Retrofit base URL.
 */
package com.garrilix.common.network.mvvm

import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.tq.CityHotBean
import com.garrilix.common.bean.tq.CityInfoBean
import com.garrilix.common.bean.tq.CityManageBean
import com.garrilix.common.bean.tq.CitySearchBean
import com.garrilix.common.bean.tq.VoiceListModel
import com.garrilix.common.model.bean.CommonFunctionBean
import com.garrilix.common.model.bean.MainPollutionBean
import com.garrilix.common.model.bean.RainTendencyBean
import com.garrilix.common.model.bean.Result
import com.garrilix.common.model.callshow.BaseRequestModel
import com.garrilix.common.model.weather.CalenderResultBean
import com.garrilix.common.model.weather.HolidayCalenderResultBean
import com.garrilix.common.model.weather.MePageInfo
import com.garrilix.common.model.weather.SolarTermCalenderResultBean
import com.garrilix.common.model.weather.VacationCalenderResultBean
import com.garrilix.common.model.weather.WeatherHourResultBean
import com.garrilix.common.model.weather.WeatherResultBean
import com.zzxy.httplibrary.QdResponse
import java.util.Objects
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import unnamed.MoRenResult
import unnamed.WeatherResult

interface WeatherApi {

    // 热门城市列表
    @POST("TianQi/remenArea")
    @FormUrlEncoded
    fun getHotCities(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<CityHotBean>>

    // 天气
    @POST("TianQi/weather")
    @FormUrlEncoded
    fun getWeather(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<WeatherResultBean.Result>>

    // 空气污染指数
    @POST("TianQi/kqzhiling")
    @FormUrlEncoded
    fun getAirPollution(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<MainPollutionBean.Result>>

    // 城市搜索
    @POST("TianQi/citySerach")
    @FormUrlEncoded
    fun searchCity(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<CityInfoBean>>

    // 小时温度
    @POST("TianQi/weatherHour")
    @FormUrlEncoded
    fun getHourlyWeather(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<WeatherHourResultBean.Result>>

    // 确定第一次进入城市
    @POST("TianQi/addCity")
    @FormUrlEncoded
    fun addCity(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<BaseRequestModel>>

    // 确定定位城市
    @POST("TianQi/addDingWeiCity")
    @FormUrlEncoded
    fun addLocationCity(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<BaseRequestModel>>

    // 默认城市列表
    @POST("TianQi/morenCityList")
    @FormUrlEncoded
    fun getDefaultCityList(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<CityManageBean>>

    // 默认城市列表属性合集
    @POST("TianQi/morenCityList")
    @FormUrlEncoded
    fun getDefaultCityGroup(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<MoRenResult>?>

    // 删除城市
    @POST("TianQi/delMoRenCity")
    @FormUrlEncoded
    fun deleteDefaultCity(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<BaseRequestModel>>

    // 清除用户
    @POST("Users/clearUser")
    @FormUrlEncoded
    fun clearUser(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<Any>?>

    // 第一次进入是否设置城市
    @POST("TianQi/isSetCity")
    @FormUrlEncoded
    fun isCitySet(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<BaseRequestModel>>

    // 通过cityName 搜索
    @POST("TianQi/serachByName")
    @FormUrlEncoded
    fun searchCityByName(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<CitySearchBean>>

    // 删除城市以外的所有城市集合
    @POST("TianQi/delateAllCitys")
    @FormUrlEncoded
    fun deleteAllCities(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<BaseRequestModel>>

    // 设置强提醒时间
    @POST("TianQi/addremindertime")
    @FormUrlEncoded
    fun addReminderTime(@Header("HEADER") header: String, @FieldMap params: Map<String?, String>): Call<QdResponse<BaseViewModel>>

    // 趋势降雨
    @POST("TianQi/jiangyuqs")
    @FormUrlEncoded
    fun getRainTendency(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<RainTendencyBean.Result>>

    // 天气日历
    @POST("TianQi/getRiLi")
    @FormUrlEncoded
    fun getCalendar(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<CalenderResultBean.Result>>

    // 节气日期
    @POST("TianQi/xsjieqi")
    @FormUrlEncoded
    fun getSolarTermCalendar(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<SolarTermCalenderResultBean.Result>>

    // 节假日日期
    @POST("TianQi/xsjieri")
    @FormUrlEncoded
    fun getHolidayCalendar(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<HolidayCalenderResultBean.Result>>

    // 假期休假
    @POST("TianQi/xsjiejia")
    @FormUrlEncoded
    fun getVacationCalendar(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<VacationCalenderResultBean.Result>>

    // 提示工具栏
    @POST("TianQi/toolList")
    @FormUrlEncoded
    fun getToolList(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<CommonFunctionBean.Result>>

    // 首页信息
    @POST("TianQi/xsindex")
    @FormUrlEncoded
    fun getHomeIndex(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<WeatherResult>>

    // 我的Mepage
    @POST("TianQi/mePage")
    @FormUrlEncoded
    fun getMePage(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<MePageInfo.Result>>

    // 检查更新
    @POST("/Index/appUpdate")
    @FormUrlEncoded
    fun checkAppUpdate(@Header("HEADER") header: String, @FieldMap params: Map<String?, String?>?): Call<QdResponse<UpdateInfoBean>>

    // 语音助手
    @POST("TianQi/yuyinzs")
    @FormUrlEncoded
    fun getVoiceList(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<VoiceListModel.Result>>

    // 云图
    @POST("TianQi/weatherCloudMap")
    @FormUrlEncoded
    fun getWeatherCloudMap(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<Any>>

    // 桌面模块展示
    @POST("TianQi/getxszhuomiandata")
    @FormUrlEncoded
    fun getDeskDisplayData(@Header("HEADER") header: String?, @FieldMap params: Map<String?, String?>?): Call<QdResponse<Result>?>
}
