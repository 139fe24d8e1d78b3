/*
 * Maps JSON into a city entry and its nested forecast data, with each key bound to a property by
 * @SerializedName. CityItemBean is the list element: it holds the city record, the itemType that a
 * BaseRecyclerViewAdapterHelper multi-type adapter reads to choose a layout, and two optional
 * WenDu snapshots. Every class here implements java.io.Serializable, so a whole tree can go into a
 * Bundle or Intent. Any property added with a non-Serializable type makes writing it throw
 * NotSerializableException.
 */
package com.garrilix.common.bean.tq

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class CityItemBean(
    @SerializedName("detail_dizhi")
    var detailDizhi: String,
    @SerializedName("add_time")
    var addTime: Int,
    @SerializedName("app_id")
    var appId: Int,
    @SerializedName("city_code")
    var cityCode: String,
    @SerializedName("gf_key")
    var gfKey: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("is_dingwei")
    var isDingwei: Int,
    @SerializedName("is_tixing")
    var isTixing: Int,
    @SerializedName("lonlat")
    var lonlat: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("id_key")
    var idKey: String = "",
    @SerializedName("is_set")
    var isSet: Int = 0,
    @SerializedName("hasChild")
    var hasChild: Boolean = false,
    @SerializedName("l_level")
    var lLevel: Int = 0,
    @SerializedName("parent_id")
    var parentId: Int = 0,
    var searchText: String = "",

    override var itemType: Int,
    @SerializedName("wenDu")
    var wenDu: WenDu?,
    @SerializedName("wenDuNow")
    var wenDuNow: WenDu?,
) :
    Serializable, MultiItemEntity {
    /**
     * wenDu and wenDuNow share this shape and either may be null, so check them before reading
     * dailyFcsts or realtime.
     */
    data class WenDu(
        @SerializedName("daily_fcsts")
        var dailyFcsts: List<DailyFcst>,
        @SerializedName("last_update")
        var lastUpdate: String,
        @SerializedName("location")
        var location: Location,
        @SerializedName("realtime")
        var realtime: Realtime
    ) : Serializable {
        /**
         * Holds one day's entry with separate day and night values. high and low must be whole
         * numbers, while wsDay and wsNight are read as Double.
         */
        data class DailyFcst(
            @SerializedName("clouds_day")
            var cloudsDay: Int,
            @SerializedName("clouds_night")
            var cloudsNight: Int,
            @SerializedName("code_day")
            var codeDay: String,
            @SerializedName("code_night")
            var codeNight: String,
            @SerializedName("date")
            var date: String,
            @SerializedName("high")
            var high: Int,
            @SerializedName("low")
            var low: Int,
            @SerializedName("maxrh")
            var maxrh: Int,
            @SerializedName("minrh")
            var minrh: Int,
            @SerializedName("pop")
            var pop: Int,
            @SerializedName("pressure")
            var pressure: Int,
            @SerializedName("text_day")
            var textDay: String,
            @SerializedName("text_night")
            var textNight: String,
            @SerializedName("uv")
            var uv: Int,
            @SerializedName("vis")
            var vis: Int,
            @SerializedName("wa_day")
            var waDay: Int,
            @SerializedName("wa_night")
            var waNight: Int,
            @SerializedName("wc_day")
            var wcDay: String,
            @SerializedName("wc_night")
            var wcNight: String,
            @SerializedName("wd_day")
            var wdDay: String,
            @SerializedName("wd_night")
            var wdNight: String,
            @SerializedName("week")
            var week: String,
            @SerializedName("ws_day")
            var wsDay: Double,
            @SerializedName("ws_night")
            var wsNight: Double
        ) : Serializable

        /**
         * areacode is held as a String, so it is compared as text and never as a number.
         */
        data class Location(
            @SerializedName("areacode")
            var areacode: String,
            @SerializedName("country")
            var country: String,
            @SerializedName("name")
            var name: String,
            @SerializedName("path")
            var path: String
        ) : Serializable

        /**
         * temp and windSpeed are Double but feelsLike and dew are Int, so a decimal value under
         * feels_like or dew makes Gson throw a JsonSyntaxException.
         */
        data class Realtime(
            @SerializedName("brief")
            var brief: String,
            @SerializedName("clouds")
            var clouds: Int,
            @SerializedName("code")
            var code: String,
            @SerializedName("detail")
            var detail: String,
            @SerializedName("dew")
            var dew: Int,
            @SerializedName("feels_like")
            var feelsLike: Int,
            @SerializedName("prec")
            var prec: Int,
            @SerializedName("pressure")
            var pressure: Int,
            @SerializedName("rh")
            var rh: Int,
            @SerializedName("temp")
            var temp: Double,
            @SerializedName("text")
            var text: String,
            @SerializedName("uv")
            var uv: Int,
            @SerializedName("vis")
            var vis: Int,
            @SerializedName("weight")
            var weight: Int,
            @SerializedName("wind_angle")
            var windAngle: Int,
            @SerializedName("wind_class")
            var windClass: String,
            @SerializedName("wind_dir")
            var windDir: String,
            @SerializedName("wind_speed")
            var windSpeed: Double
        ) : Serializable
    }
}
