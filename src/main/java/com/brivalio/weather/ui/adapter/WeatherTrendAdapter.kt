/*
 * Binds daily forecast beans into trend rows. convert parses the bean's yyyy-MM-dd date into a
 * shared Calendar, then fills in the date, a relative or weekday title, the condition text, the
 * temperature range and an icon. The calendar and formatter are reused across binds, so each
 * convert overwrites them before reading them.
 */
package com.brivalio.weather.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivalio.weather.ext.isDayAfterTomorrow
import com.brivalio.weather.ext.isSameDay
import com.brivalio.weather.ext.isTomorrow
import com.brivalio.weather.model.bean.WeatherDayBean
import com.brivalio.weather.ui.fragment.WeatherDaysFragment
import com.brivalio.weather.utils.WeatherIconMapper
import com.brivalio.weather.ygtq.R
import java.text.SimpleDateFormat
import java.util.Calendar

class WeatherTrendAdapter : BaseQuickAdapter<WeatherDayBean, BaseViewHolder>(R.layout.item_weather_trend_list) {
	private val weekDays = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
	private val tempCalendar = Calendar.getInstance();
	/**
	 * Captured once when the adapter is built. Every today, tomorrow and day-after check compares
	 * against that moment.
	 */
	private val currentCalendar = Calendar.getInstance()
	private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
	private fun getIconRes(bean: WeatherDayBean): Int? {
		return WeatherDaysFragment.getWeatherIconRes(bean.text_day, bean.text_night)
	}

	override fun convert(holder: BaseViewHolder, item: WeatherDayBean) {
		val dateTv: TextView = holder.getView(R.id.item_weather_trend_date_tv)
		val titleTv: TextView = holder.getView(R.id.item_weather_trend_title_tv)
		val ivIcon: ImageView = holder.getView(R.id.item_weather_trend_iv)
		val detailTv: TextView = holder.getView(R.id.item_weather_trend_detail_tv)
		val tempTv: TextView = holder.getView(R.id.item_weather_trend_temp_tv)
		tempCalendar.time = dateFormat.parse(item.date)
		val ml = tempCalendar.get(Calendar.MONTH) + 1
		val dl = tempCalendar.get(Calendar.DAY_OF_MONTH)
		// Calendar months are zero-based, so 1 is added, and both parts are zero-padded. For
		// example, month index 2 and day 5 give 03/05.
		dateTv.text = "${if (ml > 9) ml.toString() else "0${ml}"}/${if (dl > 9) dl.toString() else "0${dl}"}"
		titleTv.text = if (currentCalendar.isSameDay(tempCalendar)) {
			"今天"
		} else if (currentCalendar.isTomorrow(tempCalendar)) {
			"明天"
		} else if (currentCalendar.isDayAfterTomorrow(tempCalendar)) {
			"后天"
		} else {
			// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
			// weekDays. A value of 7 gives 周六.
			weekDays[tempCalendar.get(Calendar.DAY_OF_WEEK) - 1]
		}
		detailTv.text = if (item.text_day == item.text_night) {
			item.text_day
		} else {
			// Different day and night texts are joined with 转.
			item.text_day + "转" + item.text_night
		}
		// If either bound equals 999999, the text 暂无数据 replaces the range.
		tempTv.text = if (item.low == 999999 || item.high == 999999) {
			"暂无数据"
		} else {
			"${item.low}°~${item.high}°"
		}
		// When the fragment helper returns null, the mapper's entry for an empty label supplies
		// the icon.
		ivIcon.setImageResource(getIconRes(item)?:WeatherIconMapper.getIcon("").icon)
	}
}
