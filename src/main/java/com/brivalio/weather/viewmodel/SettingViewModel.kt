/*
 * Holds the settings screen state: the weather notification, morning and evening reminder and
 * alarm toggles, reminder times, a large-typeface setting and links taken from the "me" page. Most
 * state lives in companion-level MutableLiveData, so every SettingViewModel instance exposes the
 * very same objects. The companion's init fills them from MMKV and starts an asynchronous
 * getMePage request the first time the companion is touched. Each setter writes MMKV before
 * updating its LiveData. requestSetWeatherRemind pushes the reminder settings to the server, and
 * requestNewVersion fetches update info for one instance.
 */
package com.brivalio.weather.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.model.weather.MePageInfo
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.network.mvvm.SuccessObserver
import com.brivalio.weather.ext.createRequestManager
import com.brivalio.weather.notify.NotificationUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.EventTracker
import unnamed.MmkvStore
import unnamed.NetworkInfoUtil

class SettingViewModel : BaseViewModel() {

    /**
     * The Companion qualifier is needed because the instance declares its own notificationEnabled
     * property; an unqualified name would resolve to that getter instead of the companion's
     * LiveData. Reading this field also forces the companion init to run first.
     */
    private val notificationEnabledLive = Companion.notificationEnabled

    private val dayRemindEnabledLive = Companion.dayRemindEnabled

    private val nightRemindEnabledLive = sharedNightRemindEnabled

    private val alarmEnabledLive = sharedAlarmEnabled

    private val dayRemindTimeLive = sharedDayRemindTime

    private val userAgreementLive = sharedUserAgreementUrl
    private val aboutLive = sharedAboutUrl
    private val checkUpdateLive = sharedCheckUpdateUrl

    /**
     * This is the only LiveData created per instance with no seed value, so update info fetched by
     * one ViewModel is not seen by others.
     */
    private val updateInfoLive = MutableLiveData<UpdateInfoBean>()
    /**
     * This is a separate LiveData seeded with the shared value at construction time.
     * setBigTypeface later writes sharedBigTypeface, not this object.
     */
    private val bigTypefaceLive = MutableLiveData(sharedBigTypeface.value)

    val notificationEnabled
        get() = notificationEnabledLive
    val dayRemindEnabled
        get() = dayRemindEnabledLive
    val alarmEnabled
        get() = alarmEnabledLive
    val dayRemindTime
        get() = dayRemindTimeLive
    val updateInfo
        get() = updateInfoLive
    val bigTypeface
        get() = bigTypefaceLive

    /**
     * Read again on every access rather than cached.
     */
    val versionName2: String
        get() = NetworkInfoUtil.getVersionName(AppContext.mApp.applicationContext)

    val nightRemindEnabled
        get() = nightRemindEnabledLive

    val checkUpdate
        get() = checkUpdateLive

    val userAgreement
        get() = userAgreementLive

    val about
        get() = aboutLive

    /**
     * 请求新版本信息。
     * @param isFromManual 是否是手动请求的
     */
    fun requestNewVersion(isFromManual: Boolean = false) {
        // Sends the installed version code as a string together with the manual flag, and
        // publishes the server's answer through updateInfo.
        createRequestManager().checkAppUpdate(
            NetworkInfoUtil.getVersionCode().toString(),
            isFromManual,
            SuccessObserver {
                try {
                    // setValue must run on the main thread. Any throw here is caught and printed,
                    // so it never leaves the success callback.
                    updateInfo.value = it
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        )
    }

    /**
     * These objects are process-wide singletons, filled by the init block at the end of the
     * companion.
     */
    companion object {
        private val mePageInfo = MutableLiveData<MePageInfo.Result>()
        private val dayRemindTime = MutableLiveData("")
        private val nightRemindTime = MutableLiveData("")
        private val userAgreementUrl = MutableLiveData("")
        private val aboutUrl = MutableLiveData("")
        private val revokePrivacyUrl = MutableLiveData("")
        private val checkUpdateUrl = MutableLiveData("")
        private val cancelAccountUrl = MutableLiveData("")

        /**
         * The true initial values hold only until init overwrites them from MMKV.
         */
        private val notificationEnabled = MutableLiveData(true)

        private val dayRemindEnabled = MutableLiveData(true)

        private val dayRemindTimeText = MutableLiveData("")

        private val nightRemindEnabled = MutableLiveData(true)

        private val nightRemindTimeText = MutableLiveData("")

        private val alarmEnabled = MutableLiveData(true)

        private val sharedBigTypefaceLive = MutableLiveData(false)

        val sharedCancelAccountUrl
            get() = cancelAccountUrl

        val sharedMePageInfo
            get() = mePageInfo

        val sharedRevokePrivacyUrl
            get() = revokePrivacyUrl

        val sharedDayRemindTimeText
            get() = dayRemindTimeText

        val sharedNightRemindEnabled
            get() = nightRemindEnabled

        val sharedNightRemindTimeText
            get() = nightRemindTimeText

        val sharedAlarmEnabled
            get() = alarmEnabled

        val sharedDayRemindTime
            get() = dayRemindTime

        val sharedNightRemindTime
            get() = nightRemindTime

        val sharedUserAgreementUrl
            get() = userAgreementUrl

        val sharedAboutUrl
            get() = aboutUrl
        val sharedCheckUpdateUrl
            get() = checkUpdateUrl

        val sharedBigTypeface
            get() = sharedBigTypefaceLive


        /**
         * The event tracking uses the "ygtq_firstshut_Notificationbar" flag, which defaults to
         * true. Only the first switch-off fires the event and stores false, so later switch-offs
         * record nothing.
         */
        fun setWeatherNotification(enabled: Boolean) {
            MmkvStore.putBoolean("IS_WEATHER_NOTIFICATION", enabled)
            notificationEnabled.value = enabled
            if (!enabled && MmkvStore.getBoolean(
                    "ygtq_firstshut_Notificationbar",
                    true
                )
            ) {
                MmkvStore.putBoolean(
                    "ygtq_firstshut_Notificationbar",
                    false
                )
                EventTracker.getInstance()
                    .track(
                        AppContext.mApp.applicationContext,
                        "ygtq_firstshut_Notificationbar"
                    )
            }
        }

        /**
         * This reads only the stored preference. The init block additionally requires system
         * notification permission.
         */
        fun isWeatherNotificationEnabled(defaultValue: Boolean = true): Boolean {
            return MmkvStore.getBoolean("IS_WEATHER_NOTIFICATION", defaultValue)
        }

        /**
         * Each default argument reads MMKV when the call is made, so callers can override just the
         * fields that changed.
         */
        @SuppressLint("SimpleDateFormat")
        fun requestSetWeatherRemind(
            isOpenDay: Boolean = isDayWeatherRemindEnabled(),
            dayRemindTime: String = getDayRemindTime(),
            isOpenNight: Boolean = isNightRemindEnabled(),
            nightRemindTime: String = getNightRemindTime(),
            isOpenWeather: Boolean = isWeatherAlarmEnabled(),
            block: (Boolean) -> Unit
        ) {
            // The times are sent as today's date plus the "HH:mm" value with seconds appended. For
            // example, "07:00" becomes "<today> 07:00:00". This assumes the stored time has
            // exactly hours and minutes.
            val format = SimpleDateFormat("yyyy-MM-dd")
            val date = format.format(Calendar.getInstance().time)
            val dayTimeParam = "$date $dayRemindTime:00"
            val nightTimeParam = "$date $nightRemindTime:00"
            // Each toggle is encoded for the request as "1" when on and "0" when off.
            val morning_switch = if (isOpenDay) "1" else "0"
            val evening_switch = if (isOpenNight) "1" else "0"
            val weather_alarm_switch = if (isOpenWeather) "1" else "0"
            QdRequest().addReminderTime(
                dayTimeParam,
                morning_switch,
                nightTimeParam,
                evening_switch,
                weather_alarm_switch,
                RequestManagerFailKT({
                    // A throw from block(true) is caught and printed. The failure path calls
                    // block(false) without such a guard.
                    try {
                        block(true)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }, {
                    block(false)
                })
            )
        }

        /**
         * Like setWeatherNotification, this fires its tracking event only on the first switch-off
         * recorded under its flag key.
         */
        fun setWeatherAlarm(enabled: Boolean) {
            MmkvStore.putBoolean(
                "IS_WEATHER_ALARM",
                enabled
            )
            alarmEnabled.value = enabled
            if (!enabled && MmkvStore.getBoolean(
                    "ygtq_firstshut_Earlywarning",
                    true
                )
            ) {
                MmkvStore.putBoolean("ygtq_firstshut_Earlywarning", false)
                EventTracker.getInstance().track(
                    AppContext.mApp.applicationContext,
                    "ygtq_firstshut_Earlywarning"
                )
            }
        }

        fun isWeatherAlarmEnabled(defaultValue: Boolean = true): Boolean {
            return MmkvStore.getBoolean(
                "IS_WEATHER_ALARM",
                defaultValue
            )
        }

        /**
         * This shares the "ygtq_firstshut_Morningandeveningweather" flag with
         * setNightWeatherRemind. Whichever of the two is switched off first fires the single
         * event.
         */
        fun setDayWeatherRemind(enabled: Boolean) {
            MmkvStore.putBoolean(
                "IS_DAY_WEATHER_REMIND",
                enabled
            )
            dayRemindEnabled.value = enabled
            if (!enabled && MmkvStore.getBoolean(
                    "ygtq_firstshut_Morningandeveningweather",
                    true
                )
            ) {
                MmkvStore.putBoolean("ygtq_firstshut_Morningandeveningweather", false)
                EventTracker.getInstance().track(
                    AppContext.mApp.applicationContext,
                    "ygtq_firstshut_Morningandeveningweather"
                )
            }
        }

        fun isDayWeatherRemindEnabled(defaultValue: Boolean = true): Boolean {
            return MmkvStore.getBoolean(
                "IS_DAY_WEATHER_REMIND",
                defaultValue
            )
        }

        fun setNightWeatherRemind(enabled: Boolean) {
            MmkvStore.putBoolean(
                "IS_NIGHT_WEATHER_REMIND",
                enabled
            )
            nightRemindEnabled.value = enabled
            if (!enabled && MmkvStore.getBoolean(
                    "ygtq_firstshut_Morningandeveningweather",
                    true
                )
            ) {
                MmkvStore.putBoolean("ygtq_firstshut_Morningandeveningweather", false)
                EventTracker.getInstance().track(
                    AppContext.mApp.applicationContext,
                    "ygtq_firstshut_Morningandeveningweather"
                )
            }
        }

        fun isNightRemindEnabled(defaultValue: Boolean = true): Boolean {
            return MmkvStore.getBoolean(
                "IS_NIGHT_WEATHER_REMIND",
                defaultValue
            )
        }

        /**
         * The time is stored as given, with no format check. requestSetWeatherRemind later appends
         * ":00" to it.
         */
        fun setDayRemindTime(time: String) {
            MmkvStore.putString("SP_DAY_WEATHER_REMIND_TIME", time)
            dayRemindTimeText.value = time
        }

        fun setNightRemindTime(time: String) {
            MmkvStore.putString("SP_NIGHT_WEATHER_REMIND_TIME", time)
            nightRemindTimeText.value = time
        }

        /**
         * Falls back to "07:00" when nothing is stored yet.
         */
        fun getDayRemindTime(defaultTime: String = "07:00"): String {
            return MmkvStore.getString("SP_DAY_WEATHER_REMIND_TIME", defaultTime)
        }

        /**
         * Falls back to "18:00" when nothing is stored yet.
         */
        fun getNightRemindTime(defaultTime: String = "18:00"): String {
            return MmkvStore.getString("SP_NIGHT_WEATHER_REMIND_TIME", defaultTime)
        }

        /**
         * The current size is derived from the stored base size. For example, a base of 16.0 gives
         * 17.6 when enabled and 16.0 when disabled. A value of 1.1 times the stored size is always
         * computed from the base, so repeated enabling does not compound.
         */
        fun setBigTypeface(enabled: Boolean) {
            MmkvStore.putBoolean(
                "IS_WEATHER_BIG_TYPEFACE", enabled
            )
            val double = if (enabled) {
                MmkvStore.getDouble("KEY_NORMAL_TYPEFACE_SIZE") * 1.1
            } else {
                MmkvStore.getDouble("KEY_NORMAL_TYPEFACE_SIZE")
            }
            MmkvStore.putDouble("KEY_TYPEFACE_SIZE", double)
            sharedBigTypeface.value = enabled
        }

        fun isBigTypefaceEnabled(defaultValue: Boolean): Boolean {
            return MmkvStore.getBoolean(
                "IS_WEATHER_BIG_TYPEFACE", defaultValue
            )
        }

        /**
         * Runs once, the first time the companion is initialised. It must run before any instance
         * reads these LiveData, or they would keep their placeholder defaults.
         */
        init {
            // The notification toggle shows as on only when the system allows notifications and
            // the stored preference is on.
            notificationEnabled.value = NotificationUtils.isNotificationEnabled(AppContext.mApp)
                    && isWeatherNotificationEnabled()
            dayRemindEnabled.value = isDayWeatherRemindEnabled()
            nightRemindEnabled.value = isNightRemindEnabled()
            alarmEnabled.value = isWeatherAlarmEnabled()
            sharedBigTypefaceLive.value = isBigTypefaceEnabled(false)
            dayRemindTimeText.value = getDayRemindTime()
            nightRemindTimeText.value = getNightRemindTime()
            // The request is asynchronous. Until it answers, the URL LiveData stay empty strings.
            QdRequest().getMePage(SuccessObserver { data ->
                if (data != null) {
                    try {
                        mePageInfo.value = data
                        // Each about-list item whose text matches one of the labels has its url
                        // written into the companion LiveData chosen by that label. Items with a
                        // null text or an unmatched label are ignored.
                        data.aboutList?.forEach { item ->
                            item.text?.let {
                                when (it) {
                                    "用户协议" -> {
                                        userAgreementUrl.value = item.url
                                    }
                                    "隐私政策" -> {
                                        aboutUrl.value = item.url
                                    }
                                    "检查更新" -> {
                                        if (!item.notice.isNullOrEmpty()) {
                                            nightRemindTime.value = item.url
                                        }
                                    }
                                    "联系客服" -> {
                                        dayRemindTime.value = item.url
                                    }
                                    "注销账户" -> {
                                        checkUpdateUrl.value = item.url
                                    }
                                    "撤回隐私协议授权" -> {
                                        cancelAccountUrl.value = item.url
                                    }
                                    "关于我们" -> {
                                        revokePrivacyUrl.value = item.url
                                    }
                                }
                            }
                        }
                        // A server-supplied morning time overrides the stored one through
                        // setDayRemindTime, which also persists it. The "08:00" fallback cannot
                        // apply, because emptiness was already checked.
                        if (!data.am_time.isNullOrEmpty()) {
                            setDayRemindTime(data.am_time ?: "08:00")
                        }
                        // An evening time equal to "08:00" is skipped and leaves the stored value
                        // in place.
                        if (!data.pm_time.isNullOrEmpty() && data.pm_time != "08:00") {
                            setNightRemindTime(data.pm_time ?: "18:00")
                        }
                    } catch (e: Throwable) {
                        // Any exception while applying the page data is printed and swallowed, so
                        // fields set before the failure keep their new values.
                        e.printStackTrace()
                    }
                }
            })

        }
    }
}
