/*
 * One daily forecast entry: an optional aqi number and aqi_level text.
 */
package com.garrilix.common.model.bean

data class Aqi_daily_fcsts(
    var aqi: Int? = 0,
    var aqi_level: String? = ""
)
