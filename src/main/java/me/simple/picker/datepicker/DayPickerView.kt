/*
 * Picker whose items are day labels built by u1380.ᎀ. Each interval call rebuilds mItems from
 * start to end inclusive and notifies the adapter, and the selected label is read back through
 * getSelectedItem and parsed to an Int.
 */
package me.simple.picker.datepicker

import android.content.Context
import android.util.AttributeSet
import me.simple.picker.utils.u1380
import me.simple.picker.widget.TextPickerView

/**
 * 日期选择视图
 */
open class DayPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextPickerView(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Fills days 1 to 31 at construction, before any caller sets another range.
     */
    init {
        setDayInterval()
    }

    /**
     * toInt throws NumberFormatException if the selected label is not a plain decimal number.
     */
    val day: Int
        get() = dayStr.toInt()

    /**
     * Uses the same u1380.ᎀ formatting as the item labels before passing the day to උ.
     */
    fun ೲ(day: Int) {
        උ(u1380.ᎀ(day))
    }

    val dayStr: String
        get() = getSelectedItem()


    /**
     * 设置一个月的天数
     * @param year 年
     * @param month 月
     * @param start 起始日期
     */
    fun setDayIntervalByMonth(year: Int, month: Int, start: Int = 1) {
        setDayInterval(start, u1380.ስ(year, month))
    }

    /**
     * 设置日期区间
     * @param start 起始日期
     * @param end 结束日期
     */
    fun setDayInterval(start: Int = 1, end: Int = 31) {
        mItems.clear()
        var i = start
        while (i <= end) {
            mItems.add(u1380.ᎀ(i))
            i++
        }
        adapter?.notifyDataSetChanged()
    }
}
