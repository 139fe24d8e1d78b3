/*
 * Shows a month of calendar days, each with a day number, lunar text, an optional weather icon and
 * a selected style. setBeans stores the full month and also derives the seven-day week around the
 * first selected day. setSelectMode switches the displayed list between the two without
 * recomputing them. Tapping a valid day that has an icon posts a SelectDateEvent with that day's
 * date, but only once AgreementStore reports agreement.
 */
package com.brivalio.weather.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.event.SelectDateEvent
import com.brivalio.weather.ygtq.R
import org.greenrobot.eventbus.EventBus
import unnamed.AgreementStore
import java.util.Calendar

class WeatherDaysRecyclerAdapter : RecyclerView.Adapter<WeatherDaysRecyclerAdapter.WeatherViewHolder>() {

    /** When true only the week around the selected day is shown, otherwise the entire month */
    private var selectMode = false
    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    private var inflater: LayoutInflater? = null
    private var beans: List<AdapterWeatherBean> = ArrayList()
    /**
     * Holds the derived week and stays empty until setBeans runs, so setSelectMode(true) before
     * then shows no rows.
     */
    private var weekBeans: List<AdapterWeatherBean> = emptyList()
    private var entireMonth: List<AdapterWeatherBean> = ArrayList()
    /**
     * Set by setBeans to the date of the first valid day with an icon; if none qualifies, it keeps
     * its previous value, which at first is the current time.
     */
    val calendar: Calendar = Calendar.getInstance()

    override fun getItemCount() = beans.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        val view = inflater!!.inflate(R.layout.item_weather_days_list, parent, false)
        return WeatherViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBeans(beans: List<AdapterWeatherBean>) {
        entireMonth = beans
        // Lists of seven or fewer days serve as both the week and the month.
        weekBeans = if (beans.size > 7) {
            val selectedBeans: MutableList<AdapterWeatherBean> = ArrayList()
            // Defaults to the first seven days, which remain the week if no day is selected.
            for (i in 0..6) {
                selectedBeans.add(beans[i])
            }
            // Take the week that contains the first selected day
            var i = 0
            val size = beans.size
            while (i < size) {
                // The post-increment steps past the match, so i-- restores i to the selected index
                // before it is used.
                if (beans[i++].select) {
                    i--
                    selectedBeans.clear()
                    // The start index is the selected index minus its weekday, which must not
                    // exceed that index. For example, a selection at index 10 with weekday 3
                    // starts at 7 and takes indices 7 to 13.
                    var j = i - beans[i].weekday
                    // Clamped to the last index, so a week near the month's end can be shorter
                    // than seven days.
                    val min = Math.min(beans.size - 1, i - beans[i].weekday + 6)
                    while (j <= min) {
                        selectedBeans.add(beans[j++])
                    }
                    break
                }
            }
            selectedBeans
        } else {
            entireMonth
        }
        // Applies the current mode, so the list shown after new data matches the last
        // setSelectMode call.
        this.beans = if (selectMode) weekBeans else entireMonth
        for (t: AdapterWeatherBean in entireMonth) {
            if (t.isValid && t.date != 0L && t.icon != 0 ) {
                calendar.timeInMillis = t.date
                break
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
        // Swaps between the lists already built by setBeans; no week is recomputed here.
        beans = if (selectMode) weekBeans else entireMonth
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WeatherViewHolder, position: Int) {
        val data = beans[position]
        // Invalid days stay INVISIBLE rather than GONE, so they still take up their grid cell.
        holder.itemView.visibility = if (data.isValid) View.VISIBLE else View.INVISIBLE
        if (data.select) {
            holder.noSelectLayout.visibility = View.GONE
            holder.selectLayout.visibility = View.VISIBLE
            val textData = holder.selectLayout.findViewById<TextView>(R.id.item_weather_select_day_tv)
            textData.text = data.day.toString()
            val textLunar = holder.selectLayout.findViewById<TextView>(R.id.item_weather_select_lunar_tv)
            textLunar.text = data.lunar
        } else {
            holder.noSelectLayout.visibility = View.VISIBLE
            holder.selectLayout.visibility = View.GONE
            val textData = holder.noSelectLayout.findViewById<TextView>(R.id.item_weather_no_select_day_tv)
            textData.text = data.day.toString()
            // Falls back to the default grey when textColor cannot be parsed.
            val color = try{Color.parseColor(data.textColor)} catch (e:Exception) {Color.parseColor("#A9AFB5")}
            textData.setTextColor(color)
            val textLunar = holder.noSelectLayout.findViewById<TextView>(R.id.item_weather_no_select_lunar_tv)
            textLunar.text = data.lunar
        }
        try {
            if (data.icon != 0) {
                holder.iconView.setImageResource(data.icon)
                holder.iconView.visibility = View.VISIBLE
            } else {
                holder.iconView.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The listener is set or cleared on every bind, because recycled views would otherwise
        // keep the previous day's listener.
        if (beans[position].isValid && data.icon != 0) {
            holder.itemView.setOnClickListener {
                // Taps are ignored until the agreement is accepted.
                if (!AgreementStore.isAgreed()) return@setOnClickListener
                EventBus.getDefault().post(SelectDateEvent(data.date))
            }
        } else {
            // Removing the listener and making the view non-clickable keeps invalid or iconless
            // days from reacting to taps.
            holder.itemView.setOnClickListener(null)
            holder.itemView.isClickable = false
        }
    }

    /**
     * Mutable day model: weekday sets the week offset, date is the time in milliseconds passed to
     * Calendar and SelectDateEvent, and icon 0 means no weather icon.
     */
    data class AdapterWeatherBean(
        var day: Int,
        val weekday: Int,
        var date: Long = 0,
        var lunar: String = "",
        var textColor: String = "#A9AFB5",
        var icon: Int = 0,
        var select: Boolean = false,
        var isValid: Boolean = false,
    )

    /**
     * Looks up the selected layout, the unselected layout and the icon once per holder;
     * onBindViewHolder toggles the two layouts.
     */
    inner class WeatherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectLayout: ViewGroup = itemView.findViewById(R.id.item_weather_select)
        val noSelectLayout: ViewGroup = itemView.findViewById(R.id.item_weather_no_select)
        val iconView: ImageView = itemView.findViewById(R.id.item_weather_icon_iv)
    }
}
