/*
 * Lets the user pick a date in a bottom popup. onCreate limits a CustomDatePickerView to the whole
 * years in range and preselects the constructor's date. The confirm button reads the picker back
 * and passes the result to confirmCallback as a hyphen-joined string, while cancel only dismisses.
 * setSelectedDate can also be called from outside to move the picker.
 */
package com.brivalio.weather.ui.dialog

import android.content.Context
import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.BottomPopupView
import com.brivalio.weather.ui.customview.CustomDatePickerView
import com.brivalio.weather.ygtq.R
import unnamed.ContextValues

class SelectCalendarDialog(
    context: Context,
    private val range: IntRange,
    private var selectedYear: Int,
    private var selectedMonth: Int,
    private var selectedDay: Int,
    private val confirmCallback: (String) -> Unit
) : BottomPopupView(context) {
    override fun getImplLayoutId(
    ): Int {
        return R.layout.dialog_select_calendar
    }

    override fun onCreate(
    ) {
        super.onCreate()
        // Stores values derived from this popup's context in DialogContextHolder before the picker
        // is looked up and configured.
        DialogContextHolder.value = ContextValues.from(context)
        val timeTpv = findViewById<CustomDatePickerView>(R.id.timeTpv)
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener { v -> onCancelClick(v) }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener { v ->
            onConfirmClick(
                timeTpv,
                v
            )
        }
        // Spans whole years: a range of 2000..2030 allows 1 January 2000 through 31 December 2030.
        // The range is applied before the constructor's date is set.
        timeTpv.setDateRange(range.first, 1, 1, range.last, 12, 31)
        setSelectedDate(selectedYear, selectedMonth, selectedDay)
    }

    /**
     * Does nothing when the picker is not found, for example before the layout has been created.
     */
    fun setSelectedDate(year: Int, month: Int, day: Int) {
        val timeTpv = findViewById<CustomDatePickerView>(R.id.timeTpv)
        if (timeTpv != null) {
            timeTpv.setDate(year, month, day)
        }
    }

    /**
     * Joins the first three entries of the picker's result with hyphens, year first, and adds no
     * padding of its own. The callback runs before dismiss.
     */
    private fun onConfirmClick(timeTpv: CustomDatePickerView, v: View?) {
        val yearMonthDay = timeTpv.getYearMonthDay()
        confirmCallback.invoke(yearMonthDay[0] + "-" + yearMonthDay[1] + "-" + yearMonthDay[2])
        dismiss()
    }

    private fun onCancelClick(v: View?) {
        dismiss()
    }

    override fun getPopupHeight(
    ): Int {
        return 0
    }

    override fun getPopupWidth(
    ): Int {
        return 0
    }
}
