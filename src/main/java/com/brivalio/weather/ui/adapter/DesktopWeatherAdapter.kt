/*
 * Binds each DesktopWeatherBean into a data-bound row by handing it to the layout's weather
 * variable.
 */
package com.brivalio.weather.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brivalio.weather.model.bean.DesktopWeatherBean
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.ItemDesktopWeatherBinding

class DesktopWeatherAdapter : BaseQuickAdapter<DesktopWeatherBean, BaseDataBindingHolder<ItemDesktopWeatherBinding>>(
    R.layout.item_desktop_weather){

    override fun convert(
        holder: BaseDataBindingHolder<ItemDesktopWeatherBinding>,
        item: DesktopWeatherBean
    ) {
        val binding = holder.dataBinding
        binding?.setWeather(item)


        // Flushes the binding at once, so a recycled row shows the new item in this frame rather
        // than one frame later.
        binding?.executePendingBindings()
    }
}
