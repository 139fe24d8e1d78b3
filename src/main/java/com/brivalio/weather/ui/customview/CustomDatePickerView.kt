/*
 * Keeps three equal-width wheels consistent. setDateRange fills the year wheel and stores the
 * bounds. fillMonthsAndDays rebuilds the month and day lists from the current year and month, and
 * refill reselects the old item by value. setDate and the blocks given to ᆡ on the year and month
 * wheels both go through that rebuild, so the month and day lists are cut to the bounds.
 */
package com.brivalio.weather.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import me.simple.picker.datepicker.DayPickerView
import me.simple.picker.utils.u1380
import me.simple.picker.widget.TextPickerView

/**
 * Year, month and day wheels side by side. The month and day wheels follow the chosen year and month
 * and stay inside the range given to setDateRange.
 */
class CustomDatePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val yearView = TextPickerView(context)
    private val monthView = TextPickerView(context)
    private val dayView = DayPickerView(context)
    /**
     * Bounds as year, month, day; setDate needs start no later than end, or coerceIn throws.
     */
    private var start = intArrayOf(1, 1, 1)
    private var end = intArrayOf(9999, 12, 31)

    init {
        orientation = HORIZONTAL
        for (v in arrayOf(yearView, monthView, dayView)) addView(v, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        yearView.ᆡ { fillMonthsAndDays() }
        monthView.ᆡ { fillMonthsAndDays() }
    }

    fun setDateRange(startYear: Int, startMonth: Int, startDay: Int, endYear: Int, endMonth: Int, endDay: Int) {
        start = intArrayOf(startYear, startMonth, startDay)
        end = intArrayOf(endYear, endMonth, endDay)
        yearView.setData((startYear..endYear).map { it.toString() })
        fillMonthsAndDays()
    }

    /**
     * A date outside the range is moved to the nearer end of it.
     */
    fun setDate(year: Int, month: Int, day: Int) {
        // Dates are packed as yyyymmdd so integer order is date order: setDate(2026, 1, 1) with a
        // range ending 2025-06-30 gives 20260101, clamped to 20250630, which selects year 2025,
        // month 6, day 30.
        val date = (year * 10000 + month * 100 + day)
            .coerceIn(start[0] * 10000 + start[1] * 100 + start[2], end[0] * 10000 + end[1] * 100 + end[2])
        yearView.උ((date / 10000).toString())
        // Months are refilled for the new year before the month is picked, and the days again
        // after it.
        fillMonthsAndDays()
        monthView.උ(u1380.ᎀ(date / 100 % 100))
        fillMonthsAndDays()
        dayView.ೲ(date % 100)
    }

    /**
     * The chosen year, month and day as the wheels show them (month and day two digits).
     */
    fun getYearMonthDay() = arrayOf(yearView.getSelectedItem(), monthView.getSelectedItem(), dayView.dayStr)

    private fun fillMonthsAndDays() {
        val year = yearView.getSelectedItem().toIntOrNull() ?: return
        // With range 2020-03-15 to 2021-02-10, year 2020 offers months 3 to 12 and year 2021
        // offers months 1 to 2.
        refill(monthView, if (year == start[0]) start[1] else 1, if (year == end[0]) end[1] else 12)
        val month = monthView.getSelectedItem().toInt()
        val last = u1380.ስ(year, month)
        refill(dayView, if (year == start[0] && month == start[1]) start[2] else 1,
            if (year == end[0] && month == end[1]) minOf(end[2], last) else last)
    }

    /**
     * Keeps the chosen item when the new list still has it; setData moves the choice inside the list.
     */
    private fun refill(view: TextPickerView, from: Int, to: Int) {
        val selected = view.getSelectedItem()
        view.setData((from..to).map { u1380.ᎀ(it) })
        view.උ(selected)
    }
}
