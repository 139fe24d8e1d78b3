/*
 * Builds a new seven-name list on each call of getNames.
 */
package com.brivalio.weather.ui.fragment

/**
 * Short weekday names, indexed as the almanac's weekday: 0 is Sunday.
 */
object WeekdayNames {
    fun getNames(): List<String> = listOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
}
