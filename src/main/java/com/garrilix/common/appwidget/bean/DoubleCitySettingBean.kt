/*
 * Holds the settings and weather readings for a widget that shows two cities, and lets them be
 * passed as a Parcel. writeToParcel writes the nineteen fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists must
 * change together.
 */
package com.garrilix.common.appwidget.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Fields without the second prefix describe the first city, and those with it describe the second;
 * all are nullable and default to 0 or an empty string.
 */
data class DoubleCitySettingBean(
    var bgAlpha: Int?=0,//背景 不透明度
    var city: String?="",//城市
    var lonlat: String?="",//经纬度
    var areacode: String?="",//城市区域码
    var secondCity: String?="",//城市
    var secondLonlat: String?="",//经纬度
    var secondAreacode: String?="",//城市区域码

    var hourWeather: String?="",//当前天气
    var hourTemperature: String?="",//当前温度
    var aqi: Int?=0,// aqi数值
    var todayWeather: String?="",//当日天气
    var todayLow: String?="",//当日最低温
    var todayHigh: String?="",//当日最高温


    var secondHourWeather: String?="",//当前天气
    var secondHourTemperature: String?="",//当前温度
    var secondAqi: Int?=0,// aqi数值
    var secondTodayWeather: String?="",//当日天气
    var secondTodayLow: String?="",//当日最低温
    var secondTodayHigh: String?="",//当日最高温


) : Parcelable {
    /**
     * Values are read by position, so a null written for any field comes back as null rather than
     * the declared default; as? Int yields null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Int fields go through writeValue, which records the type and can carry null, matching
        // readValue in the constructor.
        parcel.writeValue(bgAlpha)
        parcel.writeString(city)
        parcel.writeString(lonlat)
        parcel.writeString(areacode)
        parcel.writeString(secondCity)
        parcel.writeString(secondLonlat)
        parcel.writeString(secondAreacode)
        parcel.writeString(hourWeather)
        parcel.writeString(hourTemperature)
        parcel.writeValue(aqi)
        parcel.writeString(todayWeather)
        parcel.writeString(todayLow)
        parcel.writeString(todayHigh)

        parcel.writeString(secondHourWeather)
        parcel.writeString(secondHourTemperature)
        parcel.writeValue(secondAqi)
        parcel.writeString(secondTodayWeather)
        parcel.writeString(secondTodayLow)
        parcel.writeString(secondTodayHigh)
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field through which Parcel
     * rebuilds instances.
     */
    companion object CREATOR : Parcelable.Creator<DoubleCitySettingBean> {
        override fun createFromParcel(parcel: Parcel): DoubleCitySettingBean {
            return DoubleCitySettingBean(parcel)
        }

        /**
         * Every slot of the returned array starts as null.
         */
        override fun newArray(size: Int): Array<DoubleCitySettingBean?> {
            return arrayOfNulls(size)
        }
    }
}
