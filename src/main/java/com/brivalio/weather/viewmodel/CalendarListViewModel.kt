/*
 * Holds the calendar-list screen state in LiveData. The calendar value is one MutableLiveData in
 * the companion object, so every instance of this ViewModel observes and writes the same Calendar.
 * Tab index, pending index, selected position and view mode belong to each instance.
 */
package com.brivalio.weather.viewmodel

import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class CalendarListViewModel : BaseViewModel() {

    companion object {
        /**
         * 全局共享的 Calendar 数据源（唯一实例）。
         * getValue() 返回防御性拷贝，外部持有的引用被修改也不会污染内部数据。
         */
        private val sharedCalendar = object : MutableLiveData<Calendar?>(Calendar.getInstance()) {
            override fun getValue(): Calendar? {
                val cal = super.getValue() ?: return null
                // Only the time in millis is copied, so the copy takes the default time zone and
                // locale from Calendar.getInstance rather than those of the stored value.
                return Calendar.getInstance().apply { timeInMillis = cal.timeInMillis }
            }
        }
    }

    val calendarLiveData: MutableLiveData<Calendar?> = sharedCalendar
    val tabIndex = MutableLiveData(0)

    /**
     * 待切换到的目标下标，初始为 -1。
     */
    val pendingIndex = MutableLiveData(-1)

    /**
     * 选中的下标
     */
    var selectedPosition: Int = 0

    /** 视图模式 */
    var viewMode: Int = 2

    /**
     * 可见性变化回调，当前为空实现。
     */
    fun onVisibilityChanged(isVisible: Boolean) {}
}
