/*
 * Carries one day's forecast as a Serializable value, so Java serialization can write it out
 * whole.
 */
package com.brivalio.weather.model.bean

import java.io.Serializable

/**
 * The date is plain text; dateFormat only records its expected pattern, yyyy-MM-dd by default, and
 * nothing here parses it.
 */
data class WeatherDayBean(
        val date: String = "",
        val dateFormat: String = "yyyy-MM-dd",
        val lunar: String = "",
        val text_day: String = "",
        val text_night: String = "",
        val pop: Int = 0,
        val high: Int = 0,
        val low: Int = 0,
        val pressure: String = "",
        val maxrh: String = "",
        val wd_day: String = "",
        val wd_night: String = "",
        val wc_day: String = "",
        val wc_night: String = "",
        val uv: String = "0",
        val vis: String = "0"
) : Serializable
