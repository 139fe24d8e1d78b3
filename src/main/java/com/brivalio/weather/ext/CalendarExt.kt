/*
 * Helpers compare Calendar instances by calendar day or by month. The relative-day checks copy the
 * receiver's instant into a new Calendar and shift that copy by whole days, so the receiver is
 * never changed. They then defer to isSameDay, which compares year and day-of-year.
 */
package com.brivalio.weather.ext

import java.util.Calendar

fun Calendar.isYesterday(target: Calendar):Boolean {
    // getInstance uses the default time zone, so the shifted copy reads its day fields in that
    // zone rather than in the receiver's zone.
    return Calendar.getInstance().apply {
        timeInMillis = this@isYesterday.timeInMillis
        // add carries across year ends: Jan 1 minus one day becomes Dec 31 of the previous year,
        // and isSameDay still matches it.
        add(Calendar.DAY_OF_YEAR,-1)
    }.isSameDay(target)
}

fun Calendar.isSameMonth(target: Calendar):Boolean {
    return get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
            get(Calendar.MONTH) == target.get(Calendar.MONTH)
}
fun Calendar.isTomorrow(nextCalendar: Calendar):Boolean {
    return Calendar.getInstance().apply {
        timeInMillis = this@isTomorrow.timeInMillis
        add(Calendar.DAY_OF_YEAR,1)
    }.isSameDay(nextCalendar)
}
fun Calendar.isDayAfterTomorrow(nextNextCalendar: Calendar):Boolean {
    return Calendar.getInstance().apply {
        timeInMillis = this@isDayAfterTomorrow.timeInMillis
        add(Calendar.DAY_OF_YEAR,2)
    }.isSameDay(nextNextCalendar)
}

/**
 * Each calendar reads its own fields, so two instants count as the same day when their local year
 * and day-of-year are equal.
 */
fun Calendar.isSameDay(target:Calendar):Boolean{
    return get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
            get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)
}

/**
 * Calendar days from this day to the target's day, across year ends: Dec 31 to Jan 1 is 1.
 */
fun Calendar.daysUntil(target: Calendar): Int {
    // Calendar.MONTH starts at zero while LocalDate months start at one, hence the +1; only the
    // date fields are used, so the time of day is ignored.
    fun Calendar.epochDay() = java.time.LocalDate.of(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH)).toEpochDay()
    return (target.epochDay() - epochDay()).toInt()
}
