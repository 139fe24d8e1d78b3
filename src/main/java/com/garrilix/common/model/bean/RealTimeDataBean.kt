/*
 * Maps a JSON real-time data response onto Kotlin objects through Gson: a status code and message
 * wrap a result that groups air-quality readings, current weather, a short-term forecast and
 * update times. Each @SerializedName fixes the JSON key, so renaming a property leaves parsing
 * unchanged. Every constructor parameter has a default, so Kotlin emits a no-argument constructor,
 * which lets Gson keep those defaults for keys missing from the JSON.
 */
package com.garrilix.common.model.bean

import com.google.gson.annotations.SerializedName

data class RealTimeDataBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
){
    /**
     * The sections are nullable because an explicit JSON null overwrites the default instance, so
     * callers must null-check instead of relying on Rt_air() and the others.
     */
    data class Result(
        @SerializedName("rt_air")
        var rt_air: Rt_air? = Rt_air(),
        @SerializedName("rt_weather")
        var rt_weather: Rt_weather? = Rt_weather(),
        @SerializedName("nowcast")
        var nowcast: Nowcast? = Nowcast(),
        @SerializedName("update_time")
        var update_time: Update_time? = Update_time()
    ) {
        /**
         * Pollutant readings stay strings that default to "0", while aqi alone is parsed as an
         * integer.
         */
        data class Rt_air(
            @SerializedName("aqi")
            var aqi: Int? = 0,
            @SerializedName("aqi_level")
            var aqi_level: String? = "",
            @SerializedName("pm10")
            var pm10: String? = "0",
            @SerializedName("pm25")
            var pm25: String? = "0",
            @SerializedName("no2")
            var no2: String? = "0",
            @SerializedName("so2")
            var so2: String? = "0",
            @SerializedName("co")
            var co: String? = "0",
            @SerializedName("o3")
            var o3: String? = "0",
            @SerializedName("pollutant")
            var pollutant: String? = "",
            @SerializedName("data_time")
            var data_time: String? = ""
        )

        data class Rt_weather(
            @SerializedName("text")
            var text: String? = "",
            @SerializedName("temp")
            var temp: String? = "",
            @SerializedName("wind_class")
            var wind_class: String? = "",

            )

        /**
         * A missing series key leaves an empty list, but a JSON null still yields null.
         */
        data class Nowcast(
            @SerializedName("startTime")
            var startTime: String? = "",
            @SerializedName("endTime")
            var endTime: String? = "",
            @SerializedName("series")
            var series: List<Double>?  = listOf(),
            @SerializedName("text")
            var text: String? = "",
            @SerializedName("code")
            var code: String? = "",
            @SerializedName("msg")
            var msg: String? = "",
        )

        /**
         * Its single key mirrors the rt_air section name and holds that section's update time as a
         * raw string.
         */
        data class Update_time(
            @SerializedName("rt_air")
            var rt_air: String? = ""
        )
    }
}
