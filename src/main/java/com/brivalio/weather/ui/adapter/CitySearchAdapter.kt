/*
 * Binds each city search result to a row, showing the city name with the typed search text run
 * through SpannableUtil.highlightKeyword in a fixed accent color.
 */
package com.brivalio.weather.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.tq.CityItemBean
import com.brivalio.weather.ygtq.R
import unnamed.SpannableUtil

class CitySearchAdapter  : BaseQuickAdapter<CityItemBean, BaseViewHolder>(R.layout.item_city_search) {


    override fun convert(holder: BaseViewHolder, item: CityItemBean) {
        // Built anew on every bind, so a row recycled for another result never keeps the previous
        // item's highlighting.
        holder.getView<TextView>(R.id.cityNameTv).text = SpannableUtil.highlightKeyword(item.name,item.searchText,Color.parseColor("#00B1FF"))
    }

}
