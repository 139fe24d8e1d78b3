/*
 * Gson-mapped model for an hourly weather response: an envelope of code, msg and result, where
 * result holds the hourly forecast under weatherHour and sunrise/sunset entries under the key
 * rc_rl. Data flows one way, from JSON into these nested data classes. Each property is a var with
 * a default, so a missing key keeps its default. The nullable types allow for keys that arrive as
 * null.
 */
package com.garrilix.common.model.weather

import com.google.gson.annotations.SerializedName

/**
 * code and msg default to 0 and empty text; result starts as an empty Result, so nested reads
 * still find objects when the key is absent.
 */
data class WeatherHourResultBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result? = Result()
) {
    data class Result(
        @SerializedName("weatherHour")
        var weatherHour: WeatherHour? = WeatherHour(),
        @SerializedName("rc_rl")
        var extension: Extension? = Extension()
    ) {
        data class Extension(
            @SerializedName("sunrises")
            var sunrises: List<SunRise>? = emptyList(),
        ) {
            /**
             * sunrise, sunset and data_time are kept as raw strings with no parsing here, so
             * readers must handle the empty-string default.
             */
            data class SunRise(
                @SerializedName("sunrise")
                var sunrise: String? = "",
                @SerializedName("sunset")
                var sunset: String? = "",
                @SerializedName("data_time")
                var data_time: String? = "",
            )
        }

        /**
         * status defaults to -1, so an omitted status reads as -1 rather than 0.
         */
        data class WeatherHour(
            @SerializedName("status")
            var status: Int? = -1,
            @SerializedName("result")
            var result: LocationWeather? = LocationWeather()
        ) {
            /**
             * hourly_fcsts is a MutableList, so callers can sort or filter it in place; a JSON
             * null still leaves it null despite the empty default.
             */
            data class LocationWeather(
                @SerializedName("location")
                var location: Location? = Location(),
                @SerializedName("hourly_fcsts")
                var hourly_fcsts: MutableList<HourData>? = mutableListOf(),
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
                 * One forecast hour: every reading, including temp_fc, rh and pressure, is held as
                 * a string, so numeric use must parse it and cope with empty text.
                 */
                data class HourData(
                    @SerializedName("text")
                    var text: String? = "",
                    @SerializedName("code")
                    var code: String? = "",
                    @SerializedName("temp_fc")
                    var temp_fc: String? = "",
                    @SerializedName("wind_class")
                    var wind_class: String? = "",
                    @SerializedName("wind_speed")
                    var wind_speed: String? = "",
                    @SerializedName("wind_dir")
                    var wind_dir: String? = "",
                    @SerializedName("wind_angle")
                    var wind_angle: String? = "",
                    @SerializedName("rh")
                    var rh: String? = "",
                    @SerializedName("prec")
                    var prec: String? = "",
                    @SerializedName("pressure")
                    var pressure: String? = "",
                    @SerializedName("clouds")
                    var clouds: String? = "",
                    @SerializedName("feels_like")
                    var feels_like: String? = "",
                    @SerializedName("data_time")
                    var data_time: String? = ""
                )
            }
        }
    }
}
