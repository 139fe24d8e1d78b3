/*
 * Holds a realtime conditions payload decoded with Gson, whose @SerializedName keys map JSON
 * fields onto four nested blocks: air quality, current weather, a nowcast and update times. Every
 * property has a default, so a missing block or field gives an empty value instead of null, but an
 * explicit JSON null can still set any property to null.
 */
package com.garrilix.common.model.bean

import com.google.gson.annotations.SerializedName

data class Realtime(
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
     * Only aqi is numeric; the pollutant readings are strings that default to "0", so callers must
     * parse them before doing arithmetic.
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
        @SerializedName("wind_dir")
        var wind_dir: String? = "",
        @SerializedName("detail")
        var detail: String? = ""
    )

    /**
     * series keeps its values in JSON array order and defaults to an empty list.
     */
    data class Nowcast(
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
     * This rt_air is a plain string, unlike the air object under the same key in the parent.
     */
    data class Update_time(
        @SerializedName("rt_air")
        var rt_air: String? = ""
    )
}
