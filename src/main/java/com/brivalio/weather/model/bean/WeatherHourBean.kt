/*
 * Holds one hour's forecast with every field as a string, unlike the day bean's integer
 * temperatures.
 */
package com.brivalio.weather.model.bean

/**
 * The dateFormat default adds the time of day to the date pattern.
 */
data class WeatherHourBean(
        val date: String = "",
        val dateFormat: String = "yyyy-MM-dd HH:mm:ss",
        val text: String = "",
        val temp_fc: String = "",
        val wind_dir: String = "",
        val wind_class: String = "",
        val feels_like: String = ""
)
