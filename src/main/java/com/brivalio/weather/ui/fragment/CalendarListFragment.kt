/*
 * Shows one month as a seven-column grid of day cells, using a year-month argument to pick the
 * month. Day data comes from the shared cache in WeatherCalendarViewModel or from a request, and
 * arrives through the result LiveData. The observer keeps only this month's days, turns them into
 * CalendarDayBean items, and lays them out as cells. initView must run first, because it sets
 * calendarDate and curCalendar, which initData, onResume and the observer all read. After the
 * first non-empty grid, the fragment measures its view once and publishes the height through a
 * shared LiveData.
 */
package com.brivalio.weather.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.model.weather.CalenderResultBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.weather.ext.isSameDay
import com.brivalio.weather.ext.isSameMonth
import com.brivalio.weather.model.bean.CalendarDayBean
import com.brivalio.weather.ui.adapter.CalendarRecyclerAdapter
import com.brivalio.weather.viewmodel.WeatherCalendarViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.ComponentCalendarViewBinding
import java.text.SimpleDateFormat
import java.util.Calendar

class CalendarListFragment : BaseDbFragment<WeatherCalendarViewModel, ComponentCalendarViewBinding>() {


    /**
     * The month this fragment shows. Day is set to 1 before year and month so that a current day
     * such as 31 cannot roll the month over when a shorter month is set.
     */
    private val curCalendar = Calendar.getInstance()

    /**
     * Ensures the delayed height measurement is posted only once per fragment instance.
     */
    private var hasMeasured = false

    private val calendarAdapter: CalendarRecyclerAdapter by lazy { CalendarRecyclerAdapter() }

    /**
     * Holds only days of curCalendar's month. While it is empty, data counts as not loaded, and
     * initData and onResume fetch it.
     */
    private var dayBeans: MutableList<CalendarDayBean> = mutableListOf()

    override fun layoutId(): Int {
        return R.layout.component_calendar_view
    }

    override fun initView(savedInstanceState: Bundle?) {
        val dataStr = arguments?.getString("CALENDAR_DATE") ?: ""
        calendarDate = dataStr // 记录 Fragment 关联的日期
        // The argument must start with year and month joined by "-"; for example, "2024-03" gives
        // year 2024 and month index 2, because Calendar months are zero-based.
        val dateStrs = dataStr.split("-")
        curCalendar.set(Calendar.DAY_OF_MONTH, 1)
        curCalendar.set(Calendar.YEAR, dateStrs[0].toInt())
        curCalendar.set(Calendar.MONTH, dateStrs[1].toInt() - 1)
        mDatabind.recyclerView.let { view ->
            val layoutManager = GridLayoutManager(view.context, 7, RecyclerView.VERTICAL, false)
            view.adapter = calendarAdapter
            view.layoutManager = layoutManager
        }
    }

    private var calendarDate = ""

    override fun initData() {
        super.initData()
        if (dayBeans.isEmpty()) {
            val cached = WeatherCalendarViewModel.getCalendarCache()[calendarDate]
            if (cached != null) {
                // A cached result goes through the same observer as a requested one.
                mViewModel.getCalendarResult().value = cached
            } else {
                mViewModel.requestCalendarData(calendarDate)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // 后台数据准备好时刷新
        mViewModel.getCalendarResult().observe(this) { result ->
            dayBeans.clear()
            val landmark: Calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            result?.beanList?.forEach {
                landmark.time = sdf.parse(it.date)
                // Drops returned dates outside this month, such as neighbouring-month days.
                if (curCalendar.isSameMonth(landmark)) { //过滤掉不是当前月
                    dayBeans.add(
                        CalendarDayBean(
                            date = it.date ?: "",
                            dateFormat = "yyyy-MM-dd",
                            weekday = WeekdayNames.getNames()[it.weekday],
                            lunar = it.lunar ?: "",
                            lunarYear = it.lunarYear ?: "",
                            ganzhiYear = it.ganzhiYear ?: "",
                            ganzhiMonth = it.ganzhiMonth ?: "",
                            ganzhiDay = it.ganzhiDay ?: "",
                            solarTerm = it.solarTerm ?: "",
                            stDays = it.stDays ?: "",
                            nextSt = it.nextSt ?: "",
                            nextsDays = it.nextstDays ?: "",
                            festival = it.festival ?: listOf(),
                            fitting = it.fitting ?: "",
                            taboo = it.taboo ?: "",
                            workDay = it.workDay ?: "",
                        )
                    )
                }
            }
            updateAdapter()
        }
        // Rebuilds the cells when the shared calendar observation fires, so select flags are
        // recomputed from getSelectedCalendar.
        WeatherCalendarViewModel.observeCalendar(this) {
            updateAdapter()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateAdapter() {
        val beans = buildCalendarCells()
        calendarAdapter.setBeans(beans)
        if (!hasMeasured && beans.isNotEmpty()) {
            hasMeasured = true
            // The measurement waits 400 ms on the view's queue so the new cells can lay out first.
            view?.postDelayed({ updateCarHeight() }, 400)
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun buildCalendarCells(): List<CalendarRecyclerAdapter.AdapterCalendarBean> {
        if (dayBeans.isEmpty()) return emptyList()
        val dateFormat = SimpleDateFormat(dayBeans[0].dateFormat)
        val calendarCoordinate: Calendar = Calendar.getInstance() //日历坐标
        calendarCoordinate.time = dateFormat.parse(dayBeans[0].date)
        calendarCoordinate.set(Calendar.DATE, 1)
        val weekdayOfFirst = calendarCoordinate.get(Calendar.DAY_OF_WEEK) - 1 // 当月1号是周几
        val totalOfMonth = calendarCoordinate.getActualMaximum(Calendar.DATE) + weekdayOfFirst //当月天数加上1号前空出的格子数
        // Example: the 1st falls on a Friday (DAY_OF_WEEK 6, offset 5) in a 31-day month, so 36 >
        // 35 and the grid uses 42 cells (six rows). A 28-day February starting on Sunday gives 28
        // and uses 35 cells.
        val cellCount = if (totalOfMonth > 35) 42 else 35
        val cells = ArrayList<CalendarRecyclerAdapter.AdapterCalendarBean>(cellCount)
        repeat(cellCount) {
            // Every cell starts empty (day 0) and carries its column index.
            cells.add(CalendarRecyclerAdapter.AdapterCalendarBean(0, it % 7))
        }
        val curCal = WeatherCalendarViewModel.getSelectedCalendar()
        val calendar: Calendar = Calendar.getInstance()
        dayBeans.forEach { dayBean ->
            //前面留出周几所以从周几后面开始
            calendar.time = dateFormat.parse(dayBean.date)
            val day = calendar.get(Calendar.DATE)
            // Day 1 lands at index weekdayOfFirst; later days follow in order.
            cells[weekdayOfFirst + day - 1].apply {
                this.day = day
                date = calendar.timeInMillis
                // Label priority: a festival containing "节" in red, then the solar term when
                // stDays is "1" in green, then the first festival of at most four characters in
                // red, else the lunar text after "月" in grey.
                var festival: String? = dayBean.festival.firstOrNull { it.contains("节") }
                if (!festival.isNullOrEmpty()) {
                    detailTextColor = "#E64D3D"
                } else if (dayBean.stDays == "1") {
                    festival = dayBean.solarTerm
                    detailTextColor = "#1B8242"
                } else if (dayBean.festival.any { it.length <= 4 }) {
                    festival = dayBean.festival.firstOrNull { it.length <= 4 }
                    detailTextColor = "#E64D3D"
                } else dayBean.lunar.split("月").apply {
                    festival = if (size > 1) this[1] else this[0]
                    detailTextColor = "#666666"
                }
                // Each branch leaves a non-null value: the any() check guarantees the short
                // festival exists, and split always returns at least one part.
                detail = festival!!
                workType = dayBean.workDay
                select = curCal.isSameDay(calendar)
            }
        }
        return cells
    }

    private fun updateCarHeight() {
        // If the view is gone or the fragment is not resumed, the measurement is skipped. Since
        // hasMeasured is already true, it is not retried.
        val view = view ?: return
        if (!isResumed) return
        // The exact current width and an unspecified height give the full content height.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        WeatherCalendarViewModel.getHolidayCountLiveData().value = (view.measuredHeight)
    }

    override fun onResume() {
        super.onResume()
        // Repeats initData's load check whenever the fragment resumes with no days built.
        if (dayBeans.isEmpty()) {
            val cached = WeatherCalendarViewModel.getCalendarCache()[calendarDate]
            if (cached != null) {
                mViewModel.getCalendarResult().value = cached
            } else {
                mViewModel.requestCalendarData(calendarDate)
            }
        }
    }
}
