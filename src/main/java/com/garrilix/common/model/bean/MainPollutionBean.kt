/*
 * Models a pollution response as nested Gson-mapped data classes, each JSON key bound to a
 * property through its serialized name. The outer object carries a status code and message around
 * a result holding air data, text and URL strings, and a realtime section. Every constructor
 * parameter has a default, so Kotlin emits a no-argument constructor and keys missing from the
 * JSON keep those defaults.
 */
package com.garrilix.common.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Without a "result" key, result stays a fresh Result, so reading result.air.aqi_daily_fcsts
 * yields an empty list rather than failing.
 */
data class MainPollutionBean(
        @SerializedName("code")
        var code: Int = 0,
        @SerializedName("msg")
        var msg: String = "",
        @SerializedName("result")
        var result: Result = Result()
) {
    /**
     * air and realtime are nullable but start as non-null default instances, so callers must
     * null-check only when the JSON supplies an explicit null.
     */
    data class Result(
            @SerializedName("air")
            var air: Air? = Air(),
            @SerializedName("air_zan_text")
            var air_zan_text: String? = "",
            @SerializedName("air_text")
            var air_text: String? = "",
            @SerializedName("air_zan_text_url")
            var air_zan_text_url: String? = "",
            @SerializedName("air_zan_text_gz_url")
            var air_zan_text_gz_url: String? = "",
            @SerializedName("realtime")
            var realtime: Realtime? = Realtime()
    ) {
        /**
         * Forecast entries default to an empty list, so iterating them needs no prior check when
         * the key is absent.
         */
        data class Air(
                @SerializedName("location")
                var location: Location = Location(),
                @SerializedName("aqi_daily_fcsts")
                var aqi_daily_fcsts: List<Aqi_daily_fcsts> = listOf(),
                @SerializedName("last_update")
                var last_update: String? = ""
        ) {
            /**
             * All four place fields are nullable strings defaulting to empty.
             */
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
             * aqi is numeric, while each pollutant reading is a string defaulting to "0", so
             * callers parse it before doing arithmetic.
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
    }
}
