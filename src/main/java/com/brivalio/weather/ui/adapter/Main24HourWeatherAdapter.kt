/*
 * Binds hourly forecast entries into a horizontal row. Each row shows temperature, weather text,
 * wind direction and wind class, plus an icon looked up from the weather text. The time label is
 * parsed from dataTime and compared with the current clock. The first position always gets a
 * highlighted background.
 */
package com.brivalio.weather.ui.adapter

import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivalio.weather.utils.WeatherIconMapper
import com.brivalio.weather.ygtq.R
import java.text.SimpleDateFormat
import java.util.Calendar
import unnamed.ImageLoader
import unnamed.WeatherResult
import unnamed.TimeFormatter

class Main24HourWeatherAdapter :
    BaseQuickAdapter<WeatherResult.WeatherHour2.HourlyFcst, BaseViewHolder>(R.layout.item_main_24_hour_weather) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: WeatherResult.WeatherHour2.HourlyFcst) {
        // Example: tempFc 23 shows "23°".
        holder.setText(R.id.tvTemperature, "${item.tempFc}°")
        holder.setText(R.id.tvWeather, item.text)
        holder.setText(R.id.tvWind, item.windDir)
        holder.setText(R.id.tvWind2, item.windClass)

        // The current time is read on each bind, so the "现在" label moves only when rows are
        // rebound.
        val now = Calendar.getInstance()
        val itemTime = Calendar.getInstance()
        // dataTime must match TimeFormatter.DATE_TIME; otherwise SimpleDateFormat.parse throws
        // ParseException and the bind fails.
        itemTime.time =
            SimpleDateFormat(TimeFormatter.DATE_TIME).parse(item.dataTime)
        // Year, day of year and hour must all match. With now at 14:20, an item at 14:00 the same
        // day shows "现在". An item at 15:00 shows "15时", and so does 14:00 on another day.
        if (now.get(Calendar.YEAR) == itemTime.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == itemTime.get(
                Calendar.DAY_OF_YEAR
            ) && now.get(Calendar.HOUR_OF_DAY) == itemTime.get(Calendar.HOUR_OF_DAY)
        ) {
            holder.setText(R.id.tvWeatherTime, "现在")
        } else {
            holder.setText(
                R.id.tvWeatherTime,
                "${itemTime[Calendar.HOUR_OF_DAY]}时"
            )
        }
        // The icon comes from WeatherIconMapper keyed by the same text shown in tvWeather.
        ImageLoader.instance.loadImage(
            context,
            WeatherIconMapper.getIcon(item.text).icon,
            holder.getView(R.id.ivWeather)
        )
        val clHourRoot = holder.getView<ConstraintLayout>(R.id.clHourRoot)
        // Uses layoutPosition, not the time check, so position 0 is highlighted even when it is
        // not the current hour.
        if (holder.layoutPosition == 0) {
            clHourRoot.setBackgroundResource(R.drawable.shape_main_24_hour_select)
        } else {
            // Cleared explicitly so a recycled view that once sat at position 0 drops the
            // highlight.
            clHourRoot.background = null
        }
    }
}
