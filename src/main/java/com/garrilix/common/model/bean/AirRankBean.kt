/*
 * Models a JSON response read with Gson as nested data classes: code and msg sit beside result,
 * whose kqph holds realtimeRanks, each pairing a Location with an HourlyRanking. Every constructor
 * parameter has a default, so Kotlin provides a no-argument constructor and keys missing from the
 * JSON keep these defaults.
 */
package com.garrilix.common.model.bean

import com.google.gson.annotations.SerializedName

data class AirRankBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
)  {
    data class Result(
        @SerializedName("kqph")
        var kqph: Kqph? = Kqph()
    ) {
        data class Kqph(
            @SerializedName("realtimeRanks")
            var realtimeRanks: List<RealtimeRanks>? = listOf()
        )

        data class RealtimeRanks(
            @SerializedName("location")
            var location: Location? = Location(),
            @SerializedName("hourlyRanking")
            var hourlyRanking: HourlyRanking? = HourlyRanking()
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

            data class HourlyRanking(
                @SerializedName("aqi")
                var aqi: Int = 0,
                @SerializedName("aqi_ranking")
                var aqi_ranking: Int? = 0,
                @SerializedName("beat_rate")
                var beat_rate: String? = "",
                @SerializedName("data_time")
                var data_time: String? = ""
            )
        }
    }
}
