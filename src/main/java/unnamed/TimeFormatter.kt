/*
 * Parses server time strings with the first of three patterns that fits, then formats them in
 * Locale.CHINA using the device's time zone. Text that matches no pattern is returned unchanged.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Date and time texts, from the server's "yyyy-MM-dd HH:mm[:ss]" strings or the clock. */
object TimeFormatter {
    const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"
    /**
     * Index 0 is Sunday because Calendar.DAY_OF_WEEK counts Sunday as 1, and week subtracts one
     * from it.
     */
    private val weekDays = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    @JvmStatic
    fun format(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))

    private fun parse(time: String?): Date? {
        time ?: return null
        for (pattern in arrayOf(DATE_TIME, "yyyy-MM-dd HH:mm", "yyyy-MM-dd")) {
            // Non-lenient parsing rejects out-of-range fields. A ParseException moves on to the
            // next pattern, and the return leaves the loop at the first pattern that parses.
            runCatching { return SimpleDateFormat(pattern, Locale.CHINA).apply { isLenient = false }.parse(time) }
        }
        return null
    }

    /** "HH:mm" of a server time; a text that is no time (or only a clock time) comes back as it is. */
    @JvmStatic
    fun format(time: String?): String {
        val date = parse(time) ?: return time ?: ""
        return format(date.time, "HH:mm")
    }

    /** "MM月dd日", plus " HH:mm" when the server time has a clock part. */
    @JvmStatic
    fun formatDate(time: String?): String {
        val date = parse(time) ?: return time ?: ""
        // "yyyy-MM-dd" is exactly 10 characters, so any longer text that parsed also gets its
        // clock part. The !! holds because parse returns a date only for non-null text.
        return format(date.time, if (time!!.length > 10) "MM月dd日 HH:mm" else "MM月dd日")
    }

    /** The weekday of a server date, "今天" for today. */
    @JvmStatic
    fun formatWeekday(time: String?): String {
        val date = parse(time) ?: return ""
        return if (isToday(time!!)) "今天" else week(date)
    }

    @JvmStatic
    fun week(date: Date): String = weekDays[Calendar.getInstance().apply { this.time = date }.get(Calendar.DAY_OF_WEEK) - 1]

    fun now(): String = format(System.currentTimeMillis(), "HH:mm")

    fun today(): String = format(System.currentTimeMillis(), "MM月dd日")

    /**
     * Only the first 10 characters are compared with today's date string, so a time suffix is
     * ignored and shorter text never matches.
     */
    fun isToday(date: String): Boolean = date.take(10) == format(System.currentTimeMillis(), "yyyy-MM-dd")
}
