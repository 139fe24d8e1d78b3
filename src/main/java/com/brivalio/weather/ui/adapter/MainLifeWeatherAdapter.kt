/*
 * Binds life index details into rows: a brief tip, the index name, and an icon looked up by that
 * name.
 */
package com.brivalio.weather.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivalio.weather.utils.LifeIndexUtil
import com.brivalio.weather.ygtq.R
import unnamed.ImageLoader
import unnamed.WeatherResult

class MainLifeWeatherAdapter :
    BaseQuickAdapter<WeatherResult.ShengHuo.Index.Detail, BaseViewHolder>(R.layout.item_main_life_weather) {
    override fun convert(holder: BaseViewHolder, item: WeatherResult.ShengHuo.Index.Detail) {
        holder.setText(R.id.tvLifeTips, item.brief)
        holder.setText(R.id.tvLife, item.name)
        // The name is mapped through LifeIndexUtil.getLifeIndex, and its code is handed to
        // ImageLoader as the image source.
        ImageLoader.instance.loadImage(
            context,
            LifeIndexUtil.getLifeIndex(item.name).code,
            holder.getView(R.id.ivLife)
        )
    }
}
