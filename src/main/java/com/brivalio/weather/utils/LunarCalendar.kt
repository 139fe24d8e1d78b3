/*
 * Turns an instant into Chinese-calendar month and day text once, in the constructor; only the
 * instant is taken from the given Calendar.
 */
package com.brivalio.weather.utils

import android.icu.util.ChineseCalendar
import java.util.Calendar

/**
 * The lunar date of a day, from the platform's Chinese calendar. [lunarDay] reads month then day,
 * e.g. "冬月初五" (a leap month starts with 闰).
 */
class LunarCalendar(date: Calendar) {
    val lunarDay: String

    init {
        val lunar = ChineseCalendar().apply { timeInMillis = date.timeInMillis }
        val leap = if (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else ""
        lunarDay = leap + MONTHS[lunar.get(Calendar.MONTH)] + "月" + dayName(lunar.get(Calendar.DAY_OF_MONTH))
    }

    private companion object {
        /**
         * The month field is zero-based: index 0 is 正, 10 is 冬 and 11 is 腊.
         */
        val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
        val DIGITS = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九")

        fun dayName(day: Int): String = when {
            // 10, 20 and 30 are matched first, since 10 would otherwise reach the day < 20 branch
            // and index DIGITS at -1; 5 gives 初五, 15 gives 十五 and 23 gives 廿三.
            day == 10 -> "初十"
            day == 20 -> "二十"
            day == 30 -> "三十"
            day < 10 -> "初" + DIGITS[day - 1]
            day < 20 -> "十" + DIGITS[day - 11]
            else -> "廿" + DIGITS[day - 21]
        }
    }
}
