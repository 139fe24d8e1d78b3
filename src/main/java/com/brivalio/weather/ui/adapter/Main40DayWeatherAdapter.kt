/*
 * Binds daily forecast entries into rows. Each row shows the low/high temperature, the daytime
 * weather text, a day label and the date. The icon comes from WeatherIconMapper keyed by textDay.
 */
package com.brivalio.weather.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivalio.weather.utils.WeatherIconMapper
import com.brivalio.weather.ygtq.R
import unnamed.ImageLoader
import unnamed.WeatherResult

class Main40DayWeatherAdapter :
    BaseQuickAdapter<WeatherResult.Weather.DailyFcst, BaseViewHolder>(R.layout.item_main_40_day_weather) {
    override fun convert(holder: BaseViewHolder, item: WeatherResult.Weather.DailyFcst) {
        // Low comes first, e.g. low 12 and high 20 show "12°/20°".
        holder.setText(R.id.tvTemperature, "${item.low}°/${item.high}°")
        holder.setText(R.id.tvWeather, item.textDay)
        val textDate = holder.getView<TextView>(R.id.tvDateFormat)
        val textDate2 = holder.getView<TextView>(R.id.tvDate)
        // The label depends only on the row position: position 0 shows "今天", 1 shows "明天", and
        // later rows show item.week. item.date is not checked here.
        when(holder.layoutPosition){
            0->{
                textDate.text = "今天"
            }
            1->{
                textDate.text = "明天"
            }
            else->{
                textDate.text = item.week
            }
        }
        // The date line is set on every row, including the first two.
        textDate2.text = item.date
        ImageLoader.instance.loadImage(
            context,
            WeatherIconMapper.getIcon(item.textDay).icon,
            holder.getView(R.id.ivWeather)
        )
    }
}
