/*
 * Parcels the simple clock widget's settings as seven fields: an Int alpha, then six strings.
 * writeToParcel and the Parcel constructor share one fixed order.
 */
package com.garrilix.common.appwidget.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Saved settings of the simple-clock widget, with the last weather shown on it.
 */
class SimpleClockSettingBean(
    var bgAlpha: Int? = 0,//背景透明度
    var city: String? = "",//城市
    var lonlat: String? = "",//经纬度
    var areacode: String? = "",//城市编码
    var weatherTip: String? = "",//天气提示
    var hourWeather: String? = "",//小时天气
    var hourTempFc: String? = "",//小时温度
) : Parcelable {
    /**
     * The as? Int cast turns a null written by writeValue back into null instead of failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The order must mirror the constructor, since reordering either side would shift every later
     * string into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(bgAlpha)
        parcel.writeString(city)
        parcel.writeString(lonlat)
        parcel.writeString(areacode)
        parcel.writeString(weatherTip)
        parcel.writeString(hourWeather)
        parcel.writeString(hourTempFc)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SimpleClockSettingBean> {
        override fun createFromParcel(parcel: Parcel): SimpleClockSettingBean = SimpleClockSettingBean(parcel)

        override fun newArray(size: Int): Array<SimpleClockSettingBean?> = arrayOfNulls(size)
    }
}
