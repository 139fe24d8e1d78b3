/*
 * Keeps unlock state for the weather trend, the weather data and the calendar in MmkvStore as a
 * boolean flag plus the time of unlocking. The unlock methods write these values and the checks
 * read them. Every check returns false while isGjJlspSwitch is off. Otherwise the rate string
 * picks the rule: "1" asks for one unlock at any time, "2" asks for an unlock on the same day as
 * now, and any other value gates nothing.
 */
package com.brivalio.weather.utils

import com.garrilix.common.model.AppConfigModel
import com.brivalio.weather.ext.isSameDay
import unnamed.MmkvStore
import java.util.Calendar

object UnlockManager {

    /**
     * Sets the flag read by isWeatherLocked and stores the current time for its rate "2"
     * comparison.
     */
    fun unlockWeatherData() {
        MmkvStore.putBoolean("sp_weather_data_unlock", true)
        MmkvStore.putLong("sp_weather_unlock_time", System.currentTimeMillis())
    }

    fun unlockWeatherTrend() {
        MmkvStore.putBoolean("sp_weather_trend_unlock", true)
        MmkvStore.putLong("sp_weather_trend_time", System.currentTimeMillis())
    }

    /**
     * Returns true only while the trend still needs unlocking: rate "1" with no flag stored, or
     * rate "2" without a flag and a time on the same day. Every other path returns false.
     */
    fun isWeatherTrendUnlocked(weatherTrendUnlockRate: String): Boolean {
        val bean = AppConfigModel.mAppConfigBean
        if (bean.isGjJlspSwitch()) {//开关
            when (weatherTrendUnlockRate) {
                "0" -> return false
                "1" -> if (MmkvStore.getBoolean(
                        "sp_weather_trend_unlock",
                        false
                    )
                )
                    return false

                "2" -> if (MmkvStore.getBoolean(
                        "sp_weather_trend_unlock",
                        false
                    ) && MmkvStore.getLong("sp_weather_trend_time", 0) != 0L
                ) {
                    // Reached only with the flag set and a non-zero time. If either is missing,
                    // this step is skipped and the method returns true.
                    val presentCal = Calendar.getInstance()
                    val unlockCal = Calendar.getInstance()
                    unlockCal.timeInMillis = MmkvStore.getLong("sp_weather_trend_time", 0)
                    if (presentCal.isSameDay(unlockCal)) {//当天天气趋势解锁，则不显示
                        return false
                    }
                }

                else -> return false
            }
        } else {//开关关闭，全部不显示
            return false
        }
        return true
    }

    /**
     * Same rules as the weather trend check, using the weather data keys. True while the days past
     * the open range are still locked.
     */
    fun isWeatherLocked(weatherUnlockRate: String): Boolean {
        if (!AppConfigModel.mAppConfigBean.isGjJlspSwitch()) return false
        // Rate "1" ignores the stored time, so a single unlock is enough.
        return when (weatherUnlockRate) {
            "1" -> !MmkvStore.getBoolean("sp_weather_data_unlock", false)
            "2" -> !(MmkvStore.getBoolean("sp_weather_data_unlock", false) &&
                    Calendar.getInstance().isSameDay(Calendar.getInstance().apply {
                        timeInMillis = MmkvStore.getLong("sp_weather_unlock_time", 0)
                    }))
            else -> false
        }
    }

    /** The lock is not kept per area: it follows the rate the app config gives the weather data. */
    fun isLocked(areaCode: String): Boolean =
        isWeatherLocked(AppConfigModel.mAppConfigBean.jie_suo_tq ?: "")

    /**
     * Applies the same rules as isWeatherTrendUnlocked with the calendar keys, and true means the
     * calendar is still gated.
     */
    fun isCalendarUnlocked(calendarUnlockRate: String): Boolean {
        val bean = AppConfigModel.mAppConfigBean
        if (bean.isGjJlspSwitch()) {//开关
            when (calendarUnlockRate) {
                "0" -> return false
                "1" -> if (MmkvStore.getBoolean(
                        "SP_UNLOCK_CALENDAR_KEY",
                        false
                    )
                )
                    return false

                "2" -> if (MmkvStore.getBoolean(
                        "SP_UNLOCK_CALENDAR_KEY",
                        false
                    ) && MmkvStore.getLong("SP_UNLOCK_CALENDAR_TIME", 0) != 0L
                ) {
                    val presentCal = Calendar.getInstance()
                    val unlockCal = Calendar.getInstance()
                    unlockCal.timeInMillis = MmkvStore.getLong("SP_UNLOCK_CALENDAR_TIME", 0)
                    if (presentCal.isSameDay(unlockCal)) {//当天日历解锁，则不显示
                        return false
                    }
                }

                else -> return false
            }
        } else {//开关关闭，全部不显示
            return false
        }
        return true
    }

    /**
     * Stores the flag and the current time. Under rate "2" the checks compare this time with
     * today, so each new day needs another unlock.
     */
    fun unlockCalendar() {
        MmkvStore.putBoolean("SP_UNLOCK_CALENDAR_KEY", true)
        MmkvStore.putLong("SP_UNLOCK_CALENDAR_TIME", System.currentTimeMillis())
    }
}
