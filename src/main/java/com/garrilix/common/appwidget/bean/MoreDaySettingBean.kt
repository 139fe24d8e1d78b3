/*
 * A mutable holder for seventeen nullable values (ten strings and seven integers) that can be
 * passed between Android components as a Parcelable. The integers are a background alpha plus a
 * low and high for each of three days; the strings include a weather text for each day. Writing,
 * reading, equality, hashing and toString all use the fields in the same order. The secondary
 * constructor must read them back in exactly the order writeToParcel writes them.
 */
package com.garrilix.common.appwidget.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a public var, so equals and hashCode change whenever a field is reassigned.
 * Avoid mutating an instance while it is a key in a hash-based collection.
 */
class MoreDaySettingBean(
    var bgAlpha: Int? = 0,//背景透明度
    var city: String? = "",//城市
    var lonlat: String? = "",//经纬度
    var areacode: String? = "",//城市编码
    var weatherTip: String? = "",//天气提示
    var bobaotext: String? = "",//播报文本

    var hourWeather: String? = "",//小时天气
    var hourTempFc: String? = "",//小时天气播报

    var todayWeather: String? = "",//今天天气
    var todayLow: Int? = 0,//最低温度
    var todayHigh: Int? = 0,//最高温度

    var tomorrowWeather: String? = "",//明天天气
    var tomorrowLow: Int? = 0,//最低温度
    var tomorrowHigh: Int? = 0,//最高温度

    var twoDayWeather: String? = "",//后天天气
    var twoDayLow: Int? = 0,//最低温度
    var twoDayHigh: Int? = 0,//最高温度

    ) : Parcelable {
    /**
     * Rebuilds an instance by reading values positionally: ten readString calls and seven
     * readValue calls, in declaration order. readValue returns null when null was written, and the
     * safe cast keeps that null. Adding, removing or reordering a field here without the same
     * change in writeToParcel shifts every later read.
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
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    /**
     * The Int? fields use writeValue because it records a type tag, so null round-trips as null. A
     * plain int write could not represent null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(bgAlpha)
        parcel.writeString(city)
        parcel.writeString(lonlat)
        parcel.writeString(areacode)
        parcel.writeString(weatherTip)
        parcel.writeString(bobaotext)
        parcel.writeString(hourWeather)
        parcel.writeString(hourTempFc)
        parcel.writeString(todayWeather)
        parcel.writeValue(todayLow)
        parcel.writeValue(todayHigh)
        parcel.writeString(tomorrowWeather)
        parcel.writeValue(tomorrowLow)
        parcel.writeValue(tomorrowHigh)
        parcel.writeString(twoDayWeather)
        parcel.writeValue(twoDayLow)
        parcel.writeValue(twoDayHigh)
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two instances are equal only when all seventeen fields match by value, with null equal only
     * to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoreDaySettingBean) return false

        if (bgAlpha != other.bgAlpha) return false
        if (city != other.city) return false
        if (lonlat != other.lonlat) return false
        if (areacode != other.areacode) return false
        if (weatherTip != other.weatherTip) return false
        if (bobaotext != other.bobaotext) return false
        if (hourWeather != other.hourWeather) return false
        if (hourTempFc != other.hourTempFc) return false
        if (todayWeather != other.todayWeather) return false
        if (todayLow != other.todayLow) return false
        if (todayHigh != other.todayHigh) return false
        if (tomorrowWeather != other.tomorrowWeather) return false
        if (tomorrowLow != other.tomorrowLow) return false
        if (tomorrowHigh != other.tomorrowHigh) return false
        if (twoDayWeather != other.twoDayWeather) return false
        if (twoDayLow != other.twoDayLow) return false
        if (twoDayHigh != other.twoDayHigh) return false

        return true
    }

    /**
     * Folds each field's hash with multiplier 31, in declaration order. A null field contributes 0
     * through Kotlin's nullable hashCode. An empty string and 0 also hash to 0, so a
     * default-constructed instance hashes to 0.
     */
    override fun hashCode(): Int {
        var result = bgAlpha.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + lonlat.hashCode()
        result = 31 * result + areacode.hashCode()
        result = 31 * result + weatherTip.hashCode()
        result = 31 * result + bobaotext.hashCode()
        result = 31 * result + hourWeather.hashCode()
        result = 31 * result + hourTempFc.hashCode()
        result = 31 * result + todayWeather.hashCode()
        result = 31 * result + todayLow.hashCode()
        result = 31 * result + todayHigh.hashCode()
        result = 31 * result + tomorrowWeather.hashCode()
        result = 31 * result + tomorrowLow.hashCode()
        result = 31 * result + tomorrowHigh.hashCode()
        result = 31 * result + twoDayWeather.hashCode()
        result = 31 * result + twoDayLow.hashCode()
        result = 31 * result + twoDayHigh.hashCode()
        return result
    }

    override fun toString(): String {
        return "MoreDaySettingBean(bgAlpha=$bgAlpha, city=$city, lonlat=$lonlat, areacode=$areacode, weatherTip=$weatherTip, bobaotext=$bobaotext, hourWeather=$hourWeather, hourTempFc=$hourTempFc, todayWeather=$todayWeather, todayLow=$todayLow, todayHigh=$todayHigh, tomorrowWeather=$tomorrowWeather, tomorrowLow=$tomorrowLow, tomorrowHigh=$tomorrowHigh, twoDayWeather=$twoDayWeather, twoDayLow=$twoDayLow, twoDayHigh=$twoDayHigh)"
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Android
     * framework looks up to unparcel this type.
     */
    companion object CREATOR : Parcelable.Creator<MoreDaySettingBean> {
        override fun createFromParcel(parcel: Parcel): MoreDaySettingBean {
            return MoreDaySettingBean(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<MoreDaySettingBean?> {
            return arrayOfNulls(size)
        }
    }

}
