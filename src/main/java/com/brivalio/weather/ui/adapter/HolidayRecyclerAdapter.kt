/*
 * Renders a holiday list. Each row shows the holiday name and its date twice: a Chinese-numeral
 * month with the day, and a numeric month/day next to the lunar text. A colored badge says whether
 * the holiday is today, upcoming or past. The divider under the last row is hidden. HolidayBean
 * carries all the row data.
 */
package com.brivalio.weather.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.brivalio.weather.ext.ChineseNumber
import com.brivalio.weather.ygtq.R

class HolidayRecyclerAdapter :
    BaseQuickAdapter<HolidayRecyclerAdapter.HolidayBean, BaseViewHolder>(R.layout.item_holiday_list) {
    override fun convert(holder: BaseViewHolder, item: HolidayBean) {
        holder.getView<TextView>(R.id.item_holder_title_tv).text = item.holiday
        holder.getView<TextView>(R.id.item_holder_day_tv).text = "${item.day}"
        // The month number goes through ChineseNumber.toChineseNumber and then gets the month
        // suffix 月.
        holder.getView<TextView>(R.id.item_holder_month_tv).text =
            ChineseNumber.toChineseNumber(item.month) + "月"
        holder.getView<TextView>(R.id.item_holder_lunar_date_detail_tv).text =
            item.lunar
        // Produces a text such as "5月1日" from month 5 and day 1.
        holder.getView<TextView>(R.id.item_holder_date_detail_tv).text =
            "${item.month}月${item.day}日"
        holder.getView<ShapeTextView>(R.id.item_holder_how_many_days_tv)
            .run {
                // Three cases come from howManyDays. 0 gives "今天". A positive value gives a count,
                // e.g. 3 gives "3天后". A negative value gives "已过" with gray colors. Every branch
                // sets both colors, so recycled rows never keep the previous state.
                if (item.howManyDays == 0) {
                    text = "今天"
                    shapeDrawableBuilder.setSolidColor(Color.parseColor("#00d05c50"))
                    setTextColor(
                        Color.parseColor(
                            "#ffe64d3d"
                        )
                    )
                } else if (item.howManyDays > 0) {
                    text = "${item.howManyDays}天后"
                    shapeDrawableBuilder.setSolidColor(Color.parseColor("#00d05c50"))
                    setTextColor(
                        Color.parseColor(
                            "#ffe64d3d"
                        )
                    )
                } else {
                    text = "已过"
                    shapeDrawableBuilder.setSolidColor(Color.parseColor("#00f2f2f2"))
                    setTextColor(
                        Color.parseColor(
                            "#ff999999"
                        )
                    )
                }
                // Must come after the color is chosen; the builder's solid color only reaches the
                // background when this call applies it.
                shapeDrawableBuilder.intoBackground()
            }
        // With 5 items, position 4 is INVISIBLE, which keeps its space, while positions 0–3 show
        // the line.
        holder.getView<View>(R.id.divide_line).visibility =
            if (holder.absoluteAdapterPosition == itemCount - 1) View.INVISIBLE else View.VISIBLE

    }

    /**
     * year is stored but never read by convert.
     */
    data class HolidayBean(
        val holiday: String, val year:Int, val month: Int, val day: Int,
        val lunar: String,   val howManyDays: Int
    )
}
