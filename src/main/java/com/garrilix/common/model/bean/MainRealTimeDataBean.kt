/*
 * Gson turns a real-time data response into these objects. The top level holds code, msg and a
 * Result, and Result groups the location, nowcast, rt_air, rt_weather and update_time sections.
 * Each @SerializedName ties a camelCase property to its JSON key, such as rtAir for rt_air. Every
 * constructor parameter has a default, so Kotlin also emits a no-argument constructor, and any key
 * missing from the JSON keeps its zero, empty-string or empty-list default.
 */
package com.garrilix.common.model.bean

import com.google.gson.annotations.SerializedName

/**
 * code and msg sit beside result rather than inside it, so callers can read them even when result
 * keeps its default.
 */
data class MainRealTimeDataBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
) {
    /**
     * A default-built Result already holds an empty instance of each section, so callers can reach
     * nested fields such as result.rtAir.aqi without building anything first.
     */
    data class Result(
        @SerializedName("location")
        var location: Location = Location(),
        @SerializedName("nowcast")
        var nowcast: Nowcast = Nowcast(),
        @SerializedName("rt_air")
        var rtAir: RtAir = RtAir(),
        @SerializedName("rt_weather")
        var rtWeather: RtWeather = RtWeather(),
        @SerializedName("update_time")
        var updateTime: UpdateTime = UpdateTime()
    ) {
        data class Location(
            @SerializedName("areacode")
            var areacode: String = "",
            @SerializedName("country")
            var country: String = "",
            @SerializedName("name")
            var name: String = "",
            @SerializedName("path")
            var path: String = ""
        )

        /**
         * This section has its own code and msg, separate from the envelope's. When the key is
         * absent, series stays an empty list and iterating it yields nothing.
         */
        data class Nowcast(
            @SerializedName("code")
            var code: String = "",
            @SerializedName("endTime")
            var endTime: String = "",
            @SerializedName("msg")
            var msg: String = "",
            @SerializedName("series")
            var series: List<Double> = listOf(),
            @SerializedName("startTime")
            var startTime: String = "",
            @SerializedName("text")
            var text: String = ""
        )

        /**
         * co is the only Double among the pollutant readings; the rest are Int. stations gets one
         * Station per entry of the JSON array.
         */
        data class RtAir(
            @SerializedName("aqi")
            var aqi: Int = 0,
            @SerializedName("aqi_level")
            var aqiLevel: String = "",
            @SerializedName("co")
            var co: Double = 0.0,
            @SerializedName("data_time")
            var dataTime: String = "",
            @SerializedName("no2")
            var no2: Int = 0,
            @SerializedName("o3")
            var o3: Int = 0,
            @SerializedName("pm10")
            var pm10: Int = 0,
            @SerializedName("pm25")
            var pm25: Int = 0,
            @SerializedName("pollutant")
            var pollutant: String = "",
            @SerializedName("so2")
            var so2: Int = 0,
            @SerializedName("stations")
            var stations: List<Station> = listOf()
        ) {
            // Each Station repeats RtAir's pollutant fields and adds lat, lon, name and a String
            // stationId.
            data class Station(
                @SerializedName("aqi")
                var aqi: Int = 0,
                @SerializedName("aqi_level")
                var aqiLevel: String = "",
                @SerializedName("co")
                var co: Double = 0.0,
                @SerializedName("lat")
                var lat: Double = 0.0,
                @SerializedName("lon")
                var lon: Double = 0.0,
                @SerializedName("name")
                var name: String = "",
                @SerializedName("no2")
                var no2: Int = 0,
                @SerializedName("o3")
                var o3: Int = 0,
                @SerializedName("pm10")
                var pm10: Int = 0,
                @SerializedName("pm25")
                var pm25: Int = 0,
                @SerializedName("pollutant")
                var pollutant: String = "",
                @SerializedName("so2")
                var so2: Int = 0,
                @SerializedName("stationId")
                var stationId: String = ""
            )
        }

        /**
         * temp, feelsLike, code and windClass are Strings while most other readings are numbers,
         * so arithmetic on temp or feelsLike needs parsing first. windSpeed is the only Double.
         */
        data class RtWeather(
            @SerializedName("brief")
            var brief: String = "",
            @SerializedName("clouds")
            var clouds: Int = 0,
            @SerializedName("code")
            var code: String = "",
            @SerializedName("detail")
            var detail: String = "",
            @SerializedName("dew")
            var dew: Int = 0,
            @SerializedName("feels_like")
            var feelsLike: String = "",
            @SerializedName("prec")
            var prec: Int = 0,
            @SerializedName("pressure")
            var pressure: Int = 0,
            @SerializedName("rh")
            var rh: Int = 0,
            @SerializedName("temp")
            var temp: String = "",
            @SerializedName("text")
            var text: String = "",
            @SerializedName("uv")
            var uv: Int = 0,
            @SerializedName("vis")
            var vis: Int = 0,
            @SerializedName("weight")
            var weight: Int = 0,
            @SerializedName("wind_angle")
            var windAngle: Int = 0,
            @SerializedName("wind_class")
            var windClass: String = "",
            @SerializedName("wind_dir")
            var windDir: String = "",
            @SerializedName("wind_speed")
            var windSpeed: Double = 0.0
        )

        /**
         * Holds one string per section, under the same rt_air and rt_weather keys that Result
         * uses.
         */
        data class UpdateTime(
            @SerializedName("rt_air")
            var rtAir: String = "",
            @SerializedName("rt_weather")
            var rtWeather: String = ""
        )
    }
}
