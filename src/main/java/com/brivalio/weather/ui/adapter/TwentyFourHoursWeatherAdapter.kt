/*
 * Fills rows of the item_24_hours_air_quality layout for a list of daily air-quality forecast
 * entries, using data-binding view holders; convert reads no fields of the item.
 */
package com.brivalio.weather.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.model.bean.MainPollutionBean
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.Item24HoursAirQualityBinding

class TwentyFourHoursWeatherAdapter :
    BaseQuickAdapter<MainPollutionBean.Result.Air.Aqi_daily_fcsts, BaseDataBindingHolder<Item24HoursAirQualityBinding>>(R.layout.item_24_hours_air_quality) {
    override fun convert(
        holder: BaseDataBindingHolder<Item24HoursAirQualityBinding>,
        item: MainPollutionBean.Result.Air.Aqi_daily_fcsts
    ) {
        val binding = holder.dataBinding
        // The safe call skips rows whose holder has no binding; otherwise pending binding updates
        // are applied at once.
        binding?.executePendingBindings()
    }
}
