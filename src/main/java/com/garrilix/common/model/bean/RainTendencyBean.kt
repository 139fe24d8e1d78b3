/*
 * Gson-mapped weather response: a status code and message wrap a Result that groups rain, city,
 * air-quality, daily and hourly sections. Every constructor parameter has a default, so Kotlin
 * also emits a no-argument constructor that Gson can call, and any key absent from the JSON keeps
 * its default value.
 */
package com.garrilix.common.model.bean

import com.google.gson.annotations.SerializedName

/**
 * The code and msg here belong to the whole response and are separate from the pair inside
 * Jiangyu.
 */
data class RainTendencyBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
) {
    /**
     * Sections are nullable but start non-null, so a missing key leaves the default object and
     * only an explicit JSON null makes one null.
     */
    data class Result(
        @SerializedName("jiangyu")
        var jiangyu: Jiangyu? = Jiangyu(),
        @SerializedName("city")
        var city: City? = City(),
        @SerializedName("air")
        var air: Air? = Air(),
        @SerializedName("weather")
        var weather: List<Weather>? = listOf(),
        @SerializedName("weather_hour")
        var weather_hour: Weather_hour? = Weather_hour(),
        @SerializedName("realtime")
        var realtime: Realtime? = Realtime()
    ) {
        /**
         * Rain section with its own status pair. startTime and endTime stay raw strings, and
         * series is a plain list of numbers.
         */
        data class Jiangyu(
            @SerializedName("startTime")
            var startTime: String? = "",
            @SerializedName("endTime")
            var endTime: String? = "",
            @SerializedName("series")
            var series: List<Double>? = listOf(),
            @SerializedName("text")
            var text: String? = "",
            @SerializedName("code")
            var code: String? = "",
            @SerializedName("msg")
            var msg: String? = ""
        )

        /**
         * Has the same fields as Air.Location but is a separate type, so one cannot be assigned to
         * the other.
         */
        data class City(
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
         * High and low temperatures stay strings and need parsing for arithmetic.
         */
        data class Weather(
            @SerializedName("text_day")
            var text_day: String? = "",
            @SerializedName("text_night")
            var text_night: String? = "",
            @SerializedName("high")
            var high: String? = "",
            @SerializedName("low")
            var low: String? = ""
        )

        /**
         * Unlike the other sections, location and aqi_daily_fcsts are non-nullable.
         */
        data class Air(
            @SerializedName("location")
            var location: Location = Location(),
            @SerializedName("aqi_daily_fcsts")
            var aqi_daily_fcsts: List<Aqi_daily_fcsts> = listOf(),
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
             * aqi defaults to 0, while each pollutant is a string defaulting to "0", so a missing
             * pollutant reads as "0" rather than empty.
             */
            data class Aqi_daily_fcsts(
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
                @SerializedName("date")
                var date: String? = ""
            )
        }

        /**
         * One object rather than a list, with every value kept as a string.
         */
        data class Weather_hour(
            @SerializedName("text")
            var text: String? = "",
            @SerializedName("temp_fc")
            var temp_fc: String? = "",
            @SerializedName("wind_class")
            var wind_class: String? = ""
        )
    }
}
