/*
 * Shows hourly weather in a RecyclerView. setBeans replaces the whole list and redraws every row,
 * and onCreateViewHolder inflates one row layout per holder. onBindViewHolder then copies the
 * bean's strings and icon resource into the views that HourViewHolder caches.
 */
package com.brivalio.weather.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivalio.weather.utils.WeatherIconMapper
import com.brivalio.weather.ygtq.R

class WeatherHourRecyclerAdapter :
	RecyclerView.Adapter<WeatherHourRecyclerAdapter.HourViewHolder>() {
	/**
	 * Created lazily from the first parent's context and reused for every later row.
	 */
	private var inflater: LayoutInflater? = null
	private var beans: List<WeatherHourBean2> = listOf()
	@SuppressLint("NotifyDataSetChanged")
	fun setBeans(beans: List<WeatherHourBean2>) {
		this.beans = beans
		// A full refresh is needed because the old list reference is swapped out with no diff of
		// what changed.
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int = beans.size
	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): WeatherHourRecyclerAdapter.HourViewHolder {
		inflater ?: run {
			inflater = LayoutInflater.from(parent.context)
		}
		return HourViewHolder(
			checkNotNull(inflater).inflate(
				R.layout.item_weather_hour_detail_list,
				parent, false
			)
		)
	}

	override fun onBindViewHolder(holder: HourViewHolder, position: Int) {
		val bean = beans[position]
		holder.apply {
			temperature.text = bean.temperature
			detail.text = bean.detail
			wind.text = bean.wind
			windLevel.text = bean.windLevel
			time.text = bean.time
			// A failing icon lookup is only logged. The text fields set above stay bound.
			try {
				icon.setImageResource(bean.icon)
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
	}

	/**
	 * Looks up each child view once, when the holder is created, so binding does not repeat
	 * findViewById calls.
	 */
	inner class HourViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val icon: ImageView = itemView.findViewById(R.id.item_weather_day_icon_iv)
		val temperature: TextView = itemView.findViewById(R.id.item_weather_day_temperature_tv)
		val detail: TextView = itemView.findViewById(R.id.item_weather_day_detail_tv)
		val wind: TextView = itemView.findViewById(R.id.item_weather_day_wind_tv)
		val windLevel: TextView = itemView.findViewById(R.id.item_weather_wind_day_level_tv)
		val time: TextView = itemView.findViewById(R.id.item_weather_day_time_tv)
	}

	/**
	 * feelLike is the only field this adapter never binds. The icon default comes from the
	 * mapper's entry for the label 晴.
	 */
	data class WeatherHourBean2(
		var temperature: String = "",
		var detail: String = "",
		var wind: String = "",
		var windLevel: String = "",
		var time: String = "",
		var icon: Int = WeatherIconMapper.getIcon("晴").icon,
		var feelLike: String = ""
	) {
		/**
		 * The printed label is AdapterWeatherHourBean, not the class name, which matters when
		 * searching logs.
		 */
		override fun toString(): String =
			"AdapterWeatherHourBean(temperature=$temperature, detail=$detail, wind=$wind, windLevel=$windLevel, time=$time, icon=$icon, feelLike=$feelLike)"
	}
}
