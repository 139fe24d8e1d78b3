/*
 * Shows a month as rows, where each row holds a list of day beans rendered by its own nested
 * WeatherDaysRecyclerAdapter in a seven-column grid. setBeans swaps in all rows and redraws them.
 * The selectable flag is pushed into each nested adapter when a holder is built and again on every
 * bind.
 */
package com.brivalio.weather.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivalio.weather.ygtq.R

class WeatherMonthRecyclerAdapter :
	RecyclerView.Adapter<WeatherMonthRecyclerAdapter.WeatherDaysViewHolder>() {
	private var inflater: LayoutInflater? = null
	private var beans: List<List<WeatherDaysRecyclerAdapter.AdapterWeatherBean>> = listOf()
	/**
	 * Changing this alone redraws nothing. The new value reaches the nested adapters on their next
	 * bind.
	 */
	var selectable = false

	override fun getItemCount(): Int = beans.size
	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): WeatherDaysViewHolder {
		inflater ?: run {
			inflater = LayoutInflater.from(parent.context)
		}
		return WeatherDaysViewHolder(
			checkNotNull(inflater).inflate(
				R.layout.item_weather_month_list,
				parent, false
			)
		)
	}

	@SuppressLint("NotifyDataSetChanged")
	fun setBeans(beans: List<List<WeatherDaysRecyclerAdapter.AdapterWeatherBean>>) {
		this.beans = beans
		notifyDataSetChanged()
	}

	fun getBeans(): List<List<WeatherDaysRecyclerAdapter.AdapterWeatherBean>> {
		return this.beans
	}

	override fun onBindViewHolder(holder: WeatherDaysViewHolder, position: Int) {
		// Holders are not recycled, so each row keeps its own nested adapter and grid.
		holder.setIsRecyclable(false)
		holder.adapter.setBeans(beans[position])
		holder.adapter.setSelectMode(selectable)
	}

	inner class WeatherDaysViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		private val recyclerView: RecyclerView =
			itemView.findViewById(R.id.item_weather_days_recycle_view)
		val adapter = WeatherDaysRecyclerAdapter()

		init {
			adapter.setSelectMode(selectable)
			// With seven columns, a row of 14 beans fills two grid lines.
			val manager = GridLayoutManager(itemView.context, 7, GridLayoutManager.VERTICAL, false)
			recyclerView.adapter = adapter
			recyclerView.layoutManager = manager
		}
	}
}
