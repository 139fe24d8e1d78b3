/*
 * Requests calendar, solar-term, vacation and holiday data through createRequestManager and
 * publishes the results as LiveData. Each request method has its own in-flight flag: it returns at
 * once while a call is pending, and both the success and failure callbacks clear the flag. Lists
 * and the per-date cache live in the companion object, so every instance and any caller of its
 * static getters share them. The selected day is kept as a copied Calendar in the companion, for
 * screens that read or observe it.
 */
package com.brivalio.weather.viewmodel

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.weather.CalenderResultBean
import com.garrilix.common.model.weather.HolidayCalenderResultBean
import com.garrilix.common.model.weather.SolarTermCalenderResultBean
import com.garrilix.common.model.weather.VacationCalenderResultBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.weather.ext.createRequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.MmkvStore
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Result handlers write LiveData values directly, so they expect the request manager to call them
 * on the main thread.
 */
class WeatherCalendarViewModel : BaseViewModel() {

    private val loadingState = MutableLiveData<Boolean>(true)
    //日历结果
    private val calendarResult = MutableLiveData<CalenderResultBean.Result?>()
    //是否请求日历
    private var calendarLoading = false
    //是否请求节气
    private var solarTermLoading = false
    //是否请求假期
    private var vacationLoading = false
    //是否请求节假日
    private var holidayLoading = false



    fun getLoadingState() = loadingState

    fun getCalendarResult() = calendarResult

    /**
     * Reads the shared companion list as it stands now; it is null until a holiday request has
     * succeeded.
     */
    fun getHolidayList() = holidayLiveData.value

    fun getSolarTermList() = solarTermLiveData.value

    fun getVacationList() = vacationLiveData.value

    /**
     * The date string is also the key into calendarCache, so one call per distinct date fills one
     * cache entry.
     */
    fun requestCalendarData(date: String) {
        if (calendarLoading) {
            return
        }
        // A second call made before a callback arrives is dropped, not queued, even if it asks for
        // a different date.
        calendarLoading = true
        createRequestManager().requestCalendar(
            date,
            RequestManagerFailKT({
                // The flag is cleared before the result is parsed, so an exception caught below
                // cannot leave later requests blocked.
                setCalendarLoading(false)
                try {
                    if (it != null) {
                        // The unlock settings are persisted and pushed to the app-wide LiveData,
                        // with null fields stored as empty strings.
                        MmkvStore.putString("CALENDAR_UN_LOCK_RATE", it.jie_suo_ad_rate ?: "")
                        MmkvStore.putString("CALENDAR_UN_LOCK_TYPE", it.jie_suo_ad_type ?: "")
                        appViewModel().unlockAdTypeLiveData.value = it.jie_suo_ad_type ?: ""
                        appViewModel().unlockAdRateLiveData.value = it.jie_suo_ad_rate ?: ""
                        // The result is cached before it is sorted; the same object is sorted in
                        // place below, so the cache sees the sorted list too.
                        calendarCache[date] = it
                        // Sets the value it already holds, or 1 when null, which still notifies
                        // loadCount observers.
                        loadCount.value = (loadCount.value ?: 1)
                        val format = SimpleDateFormat("yyyy-MM-dd")
                        // 按日期升序排列，无法解析的日期按 0 处理
                        it.beanList = it.beanList?.sortedWith(compareBy {
                            try { format.parse(it.date ?: "")?.time ?: 0L } catch (e: Exception) { 0L }
                        })
                        calendarResult.value = it
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }, {
                setCalendarLoading(false)
            })
        )
    }

    /**
     * Public, so a caller can clear a stuck flag; calling it with true blocks requests until it is
     * reset.
     */
    fun setCalendarLoading(loading: Boolean) {
        calendarLoading = loading
    }

    fun requestSolarTermData() {
        if (solarTermLoading) return
        solarTermLoading = true
        createRequestManager().getSolarTermCalendar(
            RequestManagerFailKT(
                {
                    setSolarTermLoading(false)
                    try {
                        if (it != null) {
                            // A null diff_day sorts as -1, so an entry without it comes before
                            // entries with 0 or more; a null jieqi list stores null.
                            solarTermLiveData.value = it.jieqi?.sortedBy {
                                it.diff_day ?: -1
                            }
                            it.jieqi?.forEach {
                                Log.e("TAG", "requestSolarTermData: $it")
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }, {
                    setSolarTermLoading(false)
                }
            ))
    }

    fun setSolarTermLoading(loading: Boolean) {
        solarTermLoading = loading
    }

    fun requestVacationData() {
        if (vacationLoading) return
        vacationLoading = true
        createRequestManager().getVacationCalendar(
            RequestManagerFailKT(
                {
                    setVacationLoading(false)
                    try {
                        if (it != null) {
                            // Sorted the same way as solar terms, so a null diff_day goes first.
                            vacationLiveData.value = it?.jiejia?.sortedBy {
                                it.diff_day ?: -1
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }, {
                    setVacationLoading(false)
                }
            ))
    }

    fun setVacationLoading(loading: Boolean) {
        vacationLoading = loading
    }

    fun requestHolidayData() {
        if (holidayLoading) return
        holidayLoading = true
        createRequestManager().getHolidayCalendar(
            RequestManagerFailKT(
                {
                    setHolidayLoading(false)
                    try {
                        if (it != null) {
                            // Sorted the same way as solar terms, so a null diff_day goes first.
                            holidayLiveData.value = it?.jieri?.sortedBy {
                                it.diff_day ?: -1
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }, {
                    setHolidayLoading(false)
                }
            ))
    }

    fun setHolidayLoading(loading: Boolean) {
        holidayLoading = loading
    }


    companion object {

        private val calendarLiveData = MutableLiveData<Calendar?>(Calendar.getInstance())
        private var solarTermLiveData =
            MutableLiveData<List<SolarTermCalenderResultBean.Result.SolarTermBean>?>()
        private var vacationLiveData =
            MutableLiveData<List<VacationCalenderResultBean.Result.VacationBean>?>()
        private var holidayLiveData =
            MutableLiveData<List<HolidayCalenderResultBean.Result.HolidayBean>?>()
        private var loadCount = MutableLiveData<Int?>(0)
        private var holidayCount = MutableLiveData<Int?>()

        /**
         * A plain HashMap that is never cleared, so it keeps one entry per requested date while
         * the process lives.
         */
        private var calendarCache: MutableMap<String, CalenderResultBean.Result?> = HashMap()

        fun getCalendarCache() = calendarCache

        fun getHolidayLiveData() = holidayLiveData

        fun getSolarTermLiveData() = solarTermLiveData

        fun getVacationLiveData() = vacationLiveData

        fun getLoadCountLiveData() = loadCount

        fun getHolidayCountLiveData() = holidayCount

        /**
         * Stores a fresh Calendar holding only the millis, so later changes to cal do not change
         * the selected day.
         */
        fun setSelectedCalendar(cal: Calendar) {
            val date = Calendar.getInstance()
            date.timeInMillis = cal.timeInMillis
            calendarLiveData.value = date
        }

        /**
         * Returns a new copy on each call, falling back to the current time when the stored value
         * is null.
         */
        fun getSelectedCalendar(): Calendar {
            val selectCal = Calendar.getInstance()
            selectCal.timeInMillis = calendarLiveData.value?.timeInMillis ?: System.currentTimeMillis()
            return selectCal
        }

        fun observeCalendar(
            owner: LifecycleOwner, observer: (Calendar?) -> Unit
        ) {
            // LiveData sends the current selection once the owner is started, then each later
            // change until the owner is destroyed.
            calendarLiveData.observe(owner) {
                observer(it)
            }
        }

    }
}
