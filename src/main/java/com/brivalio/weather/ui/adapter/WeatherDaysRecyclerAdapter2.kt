/*
 * Binds day entries into rows of item_weather_days_list2. Each row shows a title, a subtitle and
 * an icon loaded through ImageLoader, and its content layout gets a filled background when the
 * entry's select flag is set. The background is rebuilt on every bind, so changing select and
 * rebinding updates the highlight.
 */
package com.brivalio.weather.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.brivalio.weather.ygtq.R
import unnamed.ImageLoader

class WeatherDaysRecyclerAdapter2 :
	BaseQuickAdapter<WeatherDaysRecyclerAdapter2.WeatherDayItem, BaseViewHolder>(R.layout.item_weather_days_list2) {
	override fun convert(holder: BaseViewHolder, item: WeatherDayItem) {
		holder.setIsRecyclable(false)
		holder.setText(R.id.item_weather_day_tv, item.title)
		holder.setText(R.id.item_weather_date_tv, item.subTitle)
		ImageLoader.instance.loadImage(
			context,
			item.icon,
			holder.getView(R.id.item_weather_icon_iv)
		)
		holder.itemView.findViewById<ShapeLinearLayout>(R.id.item_weather_day_content)
			.shapeDrawableBuilder
			.apply {
				// Colors are parsed as ARGB. The unselected value has zero alpha, so unselected
				// rows show no fill.
				setSolidColor(if (item.select) Color.parseColor("#4dffffff") else Color.parseColor("#00000000"))
				intoBackground()
			}
	}

	data class WeatherDayItem(
		var date: Long = 0L,
		var title: String = "",
		var subTitle: String = "",
		var icon: Int = 0,
		var select: Boolean = false
	) {
		override fun toString(): String =
			"AdapterWeatherBean(date=$date, title=$title, subTitle=$subTitle, icon=$icon, select=$select)"
	}
}
