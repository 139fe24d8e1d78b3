/*
 * Shows one row per VacationBean with the holiday name, lunar date, numeric date, the month in
 * Chinese numerals, a reformatted holiday range and a countdown badge. The badge's text and colors
 * depend on the sign of howManyDays. The divider under the last row is hidden.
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

class VacationRecyclerAdapter : BaseQuickAdapter<VacationRecyclerAdapter.VacationBean, BaseViewHolder>(R.layout.item_vocation_list) {
    override fun convert(holder: BaseViewHolder, item: VacationBean) {
        holder.getView<TextView>(R.id.item_holder_title_tv).text = item.holiday
        holder.getView<TextView>(R.id.item_holder_lunar_date_detail_tv).text = item.lunar
        // Concatenation gives month then day, e.g. month 10 and day 1 show as "10月1日".
        holder.getView<TextView>(R.id.item_holder_date_detail_tv).text = item.month.toString() + "月" + item.day + "日"
        holder.getView<TextView>(R.id.item_holder_day_tv).text = item.day.toString()
        // Only the month goes through ChineseNumber; the day text above stays in Arabic digits.
        holder.getView<TextView>(R.id.item_holder_month_tv).text = ChineseNumber.toChineseNumber(item.month) + "月"
        val tvRange = holder.getView<TextView>(R.id.item_holder_range_tv)
        // Reformat the range text as "M月D日~M月D日"; fall back to the raw text if it can't be parsed
        kotlin.runCatching {
            // Example: "10月1日至10月7日放假" keeps "10月1日至10月7日", which splits on "至" into "10月1日" and
            // "10月7日". Cutting at "日" and splitting on "月" gives 10/1 and 10/7, so the text
            // becomes "10月1日~10月7日".
            val split = item.range.split("放假")[0]
            val splitStartDate = split.split("至")
            val startDate = splitStartDate[0]
            val endDate = splitStartDate[1]
            val splitStartTime = startDate.split("日")[0]
            val splitEndTime = endDate.split("日")[0]
            val splitStartMonth = splitStartTime.split("月")
            val startDayNum = splitStartMonth[0].toInt()
            val startDay = splitStartMonth[1].toInt()
            val startDateStr = "${startDayNum}月${startDay}日"

            val splitEndMonth = splitEndTime.split("月")
            // An end date without a month, as in "1月1日至3日", yields a single part, so the start
            // month is reused and the result is "1月1日~1月3日".
            val endDateStr = if (splitEndMonth.size == 2) {
                val endDayNum = splitEndMonth[0].toInt()
                val endDay = splitEndMonth[1].toInt()
                "${endDayNum}月${endDay}日"
            } else {
                "${startDayNum}月${splitEndMonth[0].toInt()}日"
            }
            tvRange.text = "$startDateStr~$endDateStr"
        }.onFailure {
            tvRange.text = item.range
        }
        val tvDays = holder.getView<ShapeTextView>(R.id.item_holder_how_many_days_tv)
        // Zero means the holiday is today, a positive count is days remaining, and a negative
        // count means it has passed.
        when {
            item.howManyDays == 0 -> {
                tvDays.text = "今天"
                // Both fill colors have alpha 00, so the badge background is transparent and only
                // the text color changes between cases.
                tvDays.shapeDrawableBuilder.setSolidColor(Color.parseColor("#00d05c50"))
                tvDays.setTextColor(Color.parseColor("#ffe64d3d"))
            }
            item.howManyDays > 0 -> {
                tvDays.text = "${item.howManyDays}天后"
                tvDays.shapeDrawableBuilder.setSolidColor(Color.parseColor("#00d05c50"))
                tvDays.setTextColor(Color.parseColor("#ffe64d3d"))
            }
            else -> {
                tvDays.text = "已过"
                tvDays.shapeDrawableBuilder.setSolidColor(Color.parseColor("#00f2f2f2"))
                tvDays.setTextColor(Color.parseColor("#ff999999"))
            }
        }
        // Changes made through shapeDrawableBuilder only take effect once intoBackground applies
        // them to the view.
        tvDays.shapeDrawableBuilder.intoBackground()

        // Compares the holder's position with the current itemCount, so only the final row hides
        // its divider, and INVISIBLE keeps the row height.
        holder.getView<View>(R.id.divide_line).visibility = if (holder.absoluteAdapterPosition == itemCount-1) View.INVISIBLE else View.VISIBLE
    }

    data class VacationBean(
        /** 节假日名称 */
        val holiday: String,
        /** 年 */
        val year: Int,
        /** 月 */
        val month: Int,
        /** 日期 */
        val day: Int,
        /** 农历时间 */
        val lunar: String,
        /** 放假时间 */
        val range: String,
        /** 还有多少天 */
        val howManyDays: Int,
    )
}
