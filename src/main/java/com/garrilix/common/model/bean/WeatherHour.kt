package com.garrilix.common.model.bean

/**
 * 小时天气
 */
data class WeatherHour(
    var data_time: String? = "",
    var text: String? = "",
    var temp_fc: String? = ""
)
