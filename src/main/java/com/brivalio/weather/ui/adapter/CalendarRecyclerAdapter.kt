/*
 * Shows one cell per AdapterCalendarBean and switches between a selected and an unselected
 * sub-layout inside each item. setBeans replaces the whole list and redraws all rows.
 * onBindViewHolder fills in the day number, the detail text and a work-type badge. Cells with a
 * nonzero date post a CalendarItemClickEvent carrying that date on the default EventBus, but only
 * once agreement has been given.
 */
package com.brivalio.weather.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hjq.shape.view.ShapeTextView
import com.garrilix.common.event.CalendarItemClickEvent
import com.brivalio.weather.ygtq.R

import org.greenrobot.eventbus.EventBus

import unnamed.AgreementStore

class CalendarRecyclerAdapter : RecyclerView.Adapter<CalendarRecyclerAdapter.CalendarViewHolder>() {

    private var beans: List<AdapterCalendarBean> = emptyList()
    /**
     * Created lazily from the first parent's context and reused for every later view holder.
     */
    private var inflater: LayoutInflater? = null

    override fun getItemCount(): Int = beans.size

    @SuppressLint("NotifyDataSetChanged")
    fun setBeans(beans: List<AdapterCalendarBean>) {
        this.beans = beans
        notifyDataSetChanged()
    }

    inner class CalendarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectLayout: ViewGroup = itemView.findViewById(R.id.item_calender_select)
        val noSelectLayout: ViewGroup = itemView.findViewById(R.id.item_calender_no_select)
    }

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        val bean = beans[position]
        // Each branch hides the other sub-layout, so a recycled holder never shows both.
        if (bean.select) {
            holder.noSelectLayout.visibility = View.GONE
            holder.selectLayout.visibility = View.VISIBLE
            val dayText = holder.selectLayout.findViewById<TextView>(R.id.select_day_text)
            // A day of zero or less shows blank text. For example, day 0 gives an empty label and
            // day 7 gives "7".
            dayText.text = if (bean.day <= 0) "" else bean.day.toString()
            val detailText = holder.selectLayout.findViewById<TextView>(R.id.select_detail_text)
            detailText.text = bean.detail
        } else {
            holder.noSelectLayout.visibility = View.VISIBLE
            holder.selectLayout.visibility = View.GONE
            val dayText = holder.noSelectLayout.findViewById<TextView>(R.id.no_select_day_text)
            // Weekdays 0 and 6 get one day color and all other values get the other. The selected
            // branch keeps the color from its layout.
            if (bean.weekday == 0 || bean.weekday == 6) {
                dayText.setTextColor(Color.parseColor("#E64D3D"))
            } else {
                dayText.setTextColor(Color.parseColor("#333333"))
            }
            dayText.text = if (bean.day <= 0) "" else bean.day.toString()
            val detailText = holder.noSelectLayout.findViewById<TextView>(R.id.no_select_detail_text)
            // Color.parseColor throws IllegalArgumentException for a malformed string, and that
            // case falls back to the default detail color.
            try {
                detailText.setTextColor(Color.parseColor(bean.detailTextColor))
            } catch (e: Exception) {
                detailText.setTextColor(Color.parseColor("#666666"))
            }
            detailText.text = bean.detail
        }
        val typeText = holder.itemView.findViewById<ShapeTextView>(R.id.item_day_type_tv)

        // A workType "1" badge appears only outside weekdays 1..5, so weekday 3 shows none while
        // weekday 6 shows it. A workType "0" badge shows on any weekday, and any other value hides
        // and clears the badge.
        if (bean.workType == "1" && bean.weekday !in 1..5) {
            typeText.visibility = View.VISIBLE
            typeText.text = "班"
            typeText.shapeDrawableBuilder.setSolidColor(Color.parseColor("#E64D3D"))
            typeText.shapeDrawableBuilder.intoBackground()
        } else if (bean.workType == "0") {
            typeText.visibility = View.VISIBLE
            typeText.text = "休"
            typeText.shapeDrawableBuilder.setSolidColor(Color.parseColor("#1B8242"))
            typeText.shapeDrawableBuilder.intoBackground()
        } else {
            typeText.visibility = View.GONE
            typeText.text = ""
        }

        // Cells with date 0 get no click listener, and lose one left from an earlier binding.
        if (bean.date != 0L) {
            holder.itemView.setOnClickListener {
                postCalendarEvent(bean, it)
            }
        } else {
            holder.itemView.setOnClickListener(null)
            holder.itemView.isClickable = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        val item = inflater!!.inflate(R.layout.item_calendar_list, parent, false)
        return CalendarViewHolder(item)
    }

    /**
     * Row model. A day at or below zero is drawn blank, and a date of 0 makes the cell
     * unclickable.
     */
    data class AdapterCalendarBean(
        var day: Int,
        var weekday: Int,
        var date: Long = 0,
        var detail: String = "",
        var detailTextColor: String = "#666666",
        var select: Boolean = false,
        var workType: String = "" // 0休1班
    )
        companion object {
        /**
         * Does nothing until AgreementStore.isAgreed() is true, so clicks before that are dropped.
         * The event carries only the date.
         */
        private fun postCalendarEvent(bean: AdapterCalendarBean, view: View) {
            if (!AgreementStore.isAgreed()) return
            EventBus.getDefault().post(CalendarItemClickEvent(bean.date))
        }
    }


}
