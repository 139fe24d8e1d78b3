/*
 * Lists forecast trend rows, each an ItemData that carries an icon, two texts and its own click
 * callback. The init block routes every item click to the tapped item's clickAction, so behaviour
 * is set per row rather than on the adapter.
 */
package com.brivalio.weather.ui.adapter

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivalio.weather.ygtq.R

class WeatherTrendListAdapter :
    BaseQuickAdapter<WeatherTrendListAdapter.ItemData, BaseViewHolder>(R.layout.item_weather_future_trend_list) {

    init {
        setOnItemClickListener { _, _, position ->
            val itemData = getItem(position)
            itemData.clickAction()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.isAnimationFirstOnly = false // 每次出现都执行动画
    }

    override fun convert(holder: BaseViewHolder, item: ItemData) {
        holder.setImageResource(R.id.item_weather_icon_iv, item.icon)
        holder.setText(R.id.item_weather_future_days_tv, item.title)
        holder.setText(R.id.item_weather_future_tv, item.desc)
    }

    /**
     * The defaults are icon 0, empty texts and a no-op click, so a row built without an action
     * ignores taps.
     */
    class ItemData(
        @DrawableRes val icon: Int = 0,
        val title: String = "",
        val desc: String = "",
        val clickAction: () -> Unit = {}
    )
}
