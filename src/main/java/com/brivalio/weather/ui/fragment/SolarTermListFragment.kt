/*
 * Shows one of three date lists in a RecyclerView (solar terms, holidays or vacations), picked by
 * the integer "TYPE" argument that newInstance stores. Each loader sets a fresh adapter and asks
 * the view model for cached data. If there is none, it observes the matching shared LiveData,
 * requests the data, and runs itself again once a non-null value arrives. With data in hand, it
 * maps each record to an adapter bean and then smooth-scrolls to the first entry whose day count
 * is not negative.
 */
package com.brivalio.weather.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.weather.ui.adapter.HolidayRecyclerAdapter
import com.brivalio.weather.ui.adapter.VacationRecyclerAdapter
import com.brivalio.weather.viewmodel.WeatherCalendarViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.FragmentSolarTermListBinding
import java.text.SimpleDateFormat
import java.util.Calendar

//节气 0，假日 1，休假 2
class SolarTermListFragment : BaseDbFragment<WeatherCalendarViewModel, FragmentSolarTermListBinding>() {

    /**
     * Index of the first entry with howManyDays >= 0; if no entry qualifies it keeps its old value
     * (initially 0), so the list scrolls to the top.
     */
    private var currentPosition = 0

    override fun layoutId(): Int {
        return R.layout.fragment_solar_term_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without arguments initView returns and sets up no list; a TYPE outside 0–2 leaves the
        // RecyclerView without an adapter.
        when (arguments?.getInt("TYPE", 0) ?: return) {
            0 -> loadSolarTerms()
            1 -> loadHolidays()
            2 -> loadVacations()
        }
    }

    /**
     * Each call with no cached data registers one more observer, and each re-run installs a new
     * adapter in place of the empty one.
     */
    private fun loadSolarTerms() {
        val adapter = HolidayRecyclerAdapter()
        mDatabind.recyclerView.adapter = adapter
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(context)

        val solarTermList = mViewModel.getSolarTermList()
        if (solarTermList == null) {
            // Reload once the data has arrived
            WeatherCalendarViewModel.getSolarTermLiveData().observe(this@SolarTermListFragment) {
                if (it != null) {
                    loadSolarTerms()
                }
            }
            mViewModel.requestSolarTermData()
        } else {
            val calendar = Calendar.getInstance()
            adapter.setList(solarTermList.map { solarTerm ->
                val year = solarTerm.pub_year?.let { runCatching { it.toInt() }.getOrNull() }
                    ?: calendar.get(Calendar.YEAR)
                // pub_date is expected as "<month>月<day>日": "3月21日" splits on 月 into "3" and
                // "21日", and the day part splits again on 日, giving month 3 and day 21.
                val month = solarTerm.pub_date?.split("月")?.getOrNull(0)
                    ?.let { runCatching { it.toInt() }.getOrNull() }
                    ?: (calendar.get(Calendar.MONTH) + 1)
                val day = solarTerm.pub_date?.split("月")?.getOrNull(1)?.split("日")?.getOrNull(0)
                    ?.let { runCatching { it.toInt() }.getOrNull() }
                    ?: calendar.get(Calendar.DAY_OF_MONTH)
                // Missing parts of the next entry fall back to this date
                calendar.set(Calendar.YEAR, year)
                // Calendar months are zero-based, so month 3 is stored as 2.
                calendar.set(Calendar.MONTH, month - 1)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                // The "(大)" and "(小)" markers are removed from the lunar date; a null diff_day
                // becomes -1, which the scroll search treats as already passed.
                HolidayRecyclerAdapter.HolidayBean(
                    solarTerm.name ?: "",
                    year,
                    month,
                    day,
                    "农历" + solarTerm.pri_date?.replace("(大)", "")?.replace("(小)", ""),
                    solarTerm.diff_day ?: -1
                )
            })
            // The flag keeps the earliest match: day counts -5, -1, 3, 10 give index 2.
            var found = false
            adapter.data.forEachIndexed { index, bean ->
                if (!found && bean.howManyDays >= 0) {
                    currentPosition = index
                    found = true
                }
            }
            scrollToPosition(currentPosition)
        }
    }

    private fun loadHolidays() {
        val adapter = HolidayRecyclerAdapter()
        mDatabind.recyclerView.adapter = adapter
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(context)

        val holidayList = mViewModel.getHolidayList()
        if (holidayList == null) {
            // Reload once the data has arrived
            WeatherCalendarViewModel.getHolidayLiveData().observe(this@SolarTermListFragment) {
                if (it != null) {
                    loadHolidays()
                }
            }
            mViewModel.requestHolidayData()
        } else {
            // One formatter and calendar are reused for every record; applyPattern resets the
            // pattern before each parse.
            val simplifyDateFormat = SimpleDateFormat()
            val calendar: Calendar = Calendar.getInstance()
            adapter.setList(holidayList.map { holiday ->
                simplifyDateFormat.applyPattern("yyyy-MM-dd")
                // date_t must match yyyy-MM-dd; the parsed date is split back into year, one-based
                // month and day.
                calendar.time = simplifyDateFormat.parse(holiday.date_t)

                // desc_jie becomes the title, with an empty string when null.
                HolidayRecyclerAdapter.HolidayBean(
                    holiday.desc_jie ?: "",
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    "农历" + holiday.lunar,
                    holiday.diff_day ?: -1
                )
            })
            var found = false
            adapter.data.forEachIndexed { index, bean ->
                if (!found && bean.howManyDays >= 0) {
                    currentPosition = index
                    found = true
                }
            }
            scrollToPosition(currentPosition)
        }
    }

    private fun loadVacations() {
        val adapter = VacationRecyclerAdapter()
        mDatabind.recyclerView.adapter = adapter
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(context)
        val vacationList = mViewModel.getVacationList()
        if (vacationList == null) {
            // Reload once the data has arrived
            WeatherCalendarViewModel.getVacationLiveData().observe(this@SolarTermListFragment) {
                if (it != null) {
                    loadVacations()
                }
            }
            mViewModel.requestVacationData()
        } else {
            val simplifyDateFormat = SimpleDateFormat()
            val calendar: Calendar = Calendar.getInstance()
            adapter.setList(vacationList.map { vacation ->
                simplifyDateFormat.applyPattern("yyyy-MM-dd")
                calendar.time = simplifyDateFormat.parse(vacation.date_t)

                // Only the text before the first full-width comma in desc is kept; a desc with no
                // comma is kept whole, and a null desc becomes "".
                VacationRecyclerAdapter.VacationBean(
                    vacation.holiday ?: "",
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    "农历" + vacation.lunar,
                    vacation.desc?.split("，")?.get(0) ?: "",
                    vacation.diff_day ?: -1
                )
            })
            var found = false
            adapter.data.forEachIndexed { index, bean ->
                if (!found && bean.howManyDays >= 0) {
                    currentPosition = index
                    found = true
                }
            }
            scrollToPosition(currentPosition)
        }
    }

    private fun scrollToPosition(position: Int) {
        // A hidden page does not scroll.
        if (isPageHidden()) {
            return
        }
        // SNAP_TO_START brings the target item to the top of the list instead of stopping once it
        // is only just visible.
        val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                //Align child view's top at the panel top
                return SNAP_TO_START
            }
        }
        linearSmoothScroller.targetPosition = position
        // Relies on the LinearLayoutManager that the loader set just before.
        mDatabind.recyclerView.layoutManager?.startSmoothScroll(linearSmoothScroller)

    }

    companion object {
        /**
         * The type goes into arguments under "TYPE", which initView reads: 0 is solar terms, 1 is
         * holidays and 2 is vacations.
         */
        fun newInstance(type: Int): SolarTermListFragment {
            val args = Bundle()
            val fragment = SolarTermListFragment()
            args.putInt("TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }

}
