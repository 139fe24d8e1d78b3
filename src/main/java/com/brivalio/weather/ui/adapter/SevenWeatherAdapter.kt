/*
 * Binds the daily air quality forecast into a horizontal row of data-bound cards. The card for
 * today is marked selected and gets a fixed background. Other cards are colored by their aqi_level
 * text. Edge padding is added only to the first and last cards.
 */
package com.brivalio.weather.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.model.bean.MainPollutionBean.Result.Air.Aqi_daily_fcsts
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.ItemSevenWeatherBinding
import unnamed.DensityUtils
import unnamed.TimeFormatter

class SevenWeatherAdapter : BaseQuickAdapter<Aqi_daily_fcsts, BaseDataBindingHolder<ItemSevenWeatherBinding>>(
    R.layout.item_seven_weather){

    override fun convert(
        holder: BaseDataBindingHolder<ItemSevenWeatherBinding>,
        item: Aqi_daily_fcsts
    ) {
        val binding = holder.dataBinding
        binding?.setAqiDaily(item)
        // A null date becomes an empty string before TimeFormatter.isToday is called; the result
        // drives both the binding's selected flag and the branch below.
        binding?.selected = TimeFormatter.isToday(item.date?:"")
        // Today's card uses one fixed background whatever its level.
        if(binding?.selected==true){
            binding.aqiLevelText.setBackgroundResource(R.drawable.shape_corner_10dp_bg_48ffffff)
        }else{
            binding?.aqiLevelText?.run {
                // Each of the six known levels maps to its own drawable. Any other text, including
                // null, falls back to the same drawable as "优".
                when(item.aqi_level){
                    "优"->{
                        setBackgroundResource(R.drawable.shape_corner_10dp_bg_48ce16)
                    }
                    "良"->{
                        setBackgroundResource(R.drawable.shape_corner_10dp_bg_e2ce00)
                    }
                    "轻度污染"->{
                        setBackgroundResource(R.drawable.shape_corner_10dp_bg_fec32d)
                    }
                    "中度污染"->{
                        setBackgroundResource(R.drawable.shape_corner_10dp_bg_ffae72)
                    }
                    "重度污染"->{
                        setBackgroundResource(R.drawable.shape_corner_10dp_bg_eb1818)
                    }
                    "严重污染"->{
                        setBackgroundResource(R.drawable.shape_corner_10dp_bg_8025cc)
                    }else->{
                    setBackgroundResource(R.drawable.shape_corner_10dp_bg_48ce16)
                    }
                }
            }
        }
        // Only the left and right padding change. Position 0 gets 5dp on the left, and the last
        // position gets 15dp on the right. A single item gets both, and middle cards get 0, which
        // clears padding left by recycling.
        binding?.rootLayout?.setPadding(if(holder.layoutPosition == 0) DensityUtils.dpToPx(5).toInt() else 0,
            0,if(holder.layoutPosition == itemCount-1) DensityUtils.dpToPx(15).toInt() else 0,+0)
        // Applies the pending selected and aqiDaily bindings in this frame.
        binding?.executePendingBindings()
    }
}
