/*
 * Binds each CityItemBean to the item_city layout, showing its name and marking the text view
 * selected only when isSet equals 1.
 */
package com.brivalio.weather.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.tq.CityItemBean
import com.brivalio.weather.ygtq.R

class CityItemAdapter : BaseQuickAdapter<CityItemBean, BaseViewHolder>(R.layout.item_city){

    override fun convert(holder: BaseViewHolder, item: CityItemBean) {
        val cityNameTv = holder.getView<TextView>(R.id.cityNameTv)
        cityNameTv.text = item.name
        cityNameTv.isSelected = item.isSet == 1
    }


}
