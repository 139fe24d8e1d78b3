/*
 * Carries the widget's settings and a snapshot of its weather across a Parcel, including a list of
 * hourly rows. writeToParcel and the Parcel constructor must agree field by field and in order.
 * The CREATOR companions let the platform rebuild both this class and HourWeather. Every property
 * defaults to an empty string, 0 or an empty list, so a bean built with no arguments is complete.
 */
package com.garrilix.common.appwidget.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Saved setting and last weather of the "more hours" widget (MMKV key_more_hours_widget_setting_info).
 * Same fields as MoreDaySettingBean plus the hourly rows shown by the widget.
 */
class MoreHoursSettingBean(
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

    var hourWeatherArr: ArrayList<HourWeather>? = arrayListOf(),//每小时天气
) : Parcelable {

    /** Reads in the order writeToParcel writes. */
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
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(HourWeather.CREATOR)
    )

    /**
     * Nullable Int fields go through writeValue, which records null as well as numbers. A null
     * bgAlpha therefore reads back as null through the as? Int cast.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // bgAlpha goes first because the constructor reads it first. A new field must be added at
        // the same position in both places.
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
        // Written last, to match the constructor's final read,
        // createTypedArrayList(HourWeather.CREATOR); a null list reads back as null.
        parcel.writeTypedList(hourWeatherArr)
    }

    override fun describeContents(): Int {
        // Only strings, ints and a typed list are written, with no file descriptors, so the answer
        // is 0.
        return 0
    }

    /**
     * Named CREATOR so that Kotlin emits a static CREATOR field, which Parcelable unparceling
     * looks up by that name.
     */
    companion object CREATOR : Parcelable.Creator<MoreHoursSettingBean> {
        override fun createFromParcel(parcel: Parcel): MoreHoursSettingBean {
            return MoreHoursSettingBean(parcel)
        }

        override fun newArray(size: Int): Array<MoreHoursSettingBean?> {
            // The slots start null, and the caller fills them.
            return arrayOfNulls(size)
        }
    }

    /** One hourly row: time, weather text and temperature. */
    class HourWeather(
        var dateTime: String? = "",
        var hourWeather: String? = "",
        var hourTempFc: String? = "",
    ) : Parcelable {
        /**
         * Reads the three strings in the order that writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(dateTime)
            parcel.writeString(hourWeather)
            parcel.writeString(hourTempFc)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<HourWeather> {
            override fun createFromParcel(parcel: Parcel): HourWeather {
                return HourWeather(parcel)
            }

            override fun newArray(size: Int): Array<HourWeather?> {
                return arrayOfNulls(size)
            }
        }
    }
}
