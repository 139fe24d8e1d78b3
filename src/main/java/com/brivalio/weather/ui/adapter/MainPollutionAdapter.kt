/*
 * Binds PollutionBean entries into data-bound rows and hides the second separator line on the last
 * row.
 */
package com.brivalio.weather.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brivalio.weather.model.bean.PollutionBean
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.ItemMainPollutionBinding

class MainPollutionAdapter : BaseQuickAdapter<PollutionBean, BaseDataBindingHolder<ItemMainPollutionBinding>>(
    R.layout.item_main_pollution){
    override fun convert(
        holder: BaseDataBindingHolder<ItemMainPollutionBinding>,
        item: PollutionBean
    ) {
        val binding = holder.dataBinding
        binding?.setPollution(item)
        // With 6 items, position 5 gets GONE, which also removes its space. Every other row is set
        // VISIBLE explicitly, because recycled views may still be hidden.
        binding?.vLineTwo?.visibility = if(holder.layoutPosition==itemCount-1){
            View.GONE
        }else{
            View.VISIBLE
        }
        binding?.executePendingBindings()
    }
}
