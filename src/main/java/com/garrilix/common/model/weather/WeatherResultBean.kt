/*
 * Maps a weather JSON reply onto nested Kotlin data classes using Gson's @SerializedName keys.
 * WeatherResultBean holds code, msg and a Result. Result holds a Weather and several strings.
 * Weather holds status and a LocationWeather, which holds one Location and a list of DailyData.
 * Every constructor parameter has a default, so Kotlin generates a no-argument constructor that
 * Gson uses, and any key absent from the JSON keeps its default.
 */
package com.garrilix.common.model.weather

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "result" appears at two depths. Here it maps to Result, and inside Weather it maps
 * to LocationWeather, so a day list is reached as result?.weather?.result?.daily_fcsts.
 */
data class WeatherResultBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result? = Result()
) {
    data class Result(
        @SerializedName("weather")
        var weather: Weather? = Weather(),
        @SerializedName("jie_suo_ad_type")
        var jie_suo_ad_type: String? = "",
        @SerializedName("jie_suo_ad_rate")
        var jie_suo_ad_rate: String? = "",
        @SerializedName("jie_suo_tq")
        var jie_suo_tq: String? = "",
        @SerializedName("tian_qs_url")
        var tian_qs_url: String? = ""
    ) {
        /**
         * When the key is missing, status defaults to -1 rather than 0. result starts as an empty
         * LocationWeather, but an explicit JSON null replaces it with null.
         */
        data class Weather(
            @SerializedName("status")
            var status: Int? = -1,
            @SerializedName("result")
            var result: LocationWeather? = LocationWeather()
        ) {
            /**
             * daily_fcsts starts as an empty mutable list, so a reply without the key yields zero
             * entries rather than null. Gson fills it in the order of the JSON array.
             */
            data class LocationWeather(
                @SerializedName("location")
                var location: Location? = Location(),
                @SerializedName("daily_fcsts")
                var daily_fcsts: MutableList<DailyData>? = mutableListOf(),
                @SerializedName("last_update")
                var last_update: String? = ""
            ) {
                data class Location(
                    @SerializedName("areacode")
                    var areacode: String? = "",
                    @SerializedName("name")
                    var name: String? = "",
                    @SerializedName("country")
                    var country: String? = "",
                    @SerializedName("path")
                    var path: String? = ""
                )

                /**
                 * Only high, low and pop are typed Int, defaulting to 0. Every other day value,
                 * including pressure, uv and date, stays a raw string that defaults to empty.
                 */
                data class DailyData(
                    @SerializedName("text_day")
                    var text_day: String? = "",
                    @SerializedName("code_day")
                    var code_day: String? = "",
                    @SerializedName("text_night")
                    var text_night: String? = "",
                    @SerializedName("code_night")
                    var code_night: String? = "",
                    @SerializedName("high")
                    var high: Int? = 0,
                    @SerializedName("low")
                    var low: Int? = 0,
                    @SerializedName("wc_day")
                    var wc_day: String? = "",
                    @SerializedName("wd_day")
                    var wd_day: String? = "",
                    @SerializedName("wc_night")
                    var wc_night: String? = "",
                    @SerializedName("wd_night")
                    var wd_night: String? = "",
                    @SerializedName("wa_day")
                    var wa_day: String? = "",
                    @SerializedName("wa_night")
                    var wa_night: String? = "",
                    @SerializedName("ws_day")
                    var ws_day: String? = "",
                    @SerializedName("ws_night")
                    var ws_night: String? = "",
                    @SerializedName("pop")
                    var pop: Int? = 0,
                    @SerializedName("pressure")
                    var pressure: String? = "",
                    @SerializedName("maxrh")
                    var maxrh: String? = "",
                    @SerializedName("minrh")
                    var minrh: String? = "",
                    @SerializedName("vis")
                    var vis: String? = "",
                    @SerializedName("clouds_day")
                    var clouds_day: String? = "",
                    @SerializedName("clouds_night")
                    var clouds_night: String? = "",
                    @SerializedName("uv")
                    var uv: String? = "",
                    @SerializedName("date")
                    var date: String? = "",
                    @SerializedName("week")
                    var week: String? = ""
                )
            }
        }
    }

}
