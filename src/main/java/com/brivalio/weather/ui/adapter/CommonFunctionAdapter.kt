/*
 * Binds tool entries into data-bound rows. Entries flagged isTuia also get an ad id on their
 * adView, drawn from AdIdHelper. One flag shared across the whole adapter alternates between an
 * immediate current id and a delayed next id. So which id a row gets depends on the order of
 * binds, not on the item.
 */
package com.brivalio.weather.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.model.bean.CommonFunctionBean.Result.Tool_list
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.ItemCommonFunctionBinding
import unnamed.AdIdHelper

class CommonFunctionAdapter: BaseQuickAdapter<Tool_list, BaseDataBindingHolder<ItemCommonFunctionBinding>>(R.layout.item_common_function) {

    /**
     * Adapter-wide, not per row; it flips on every bind of an isTuia item, including rebinds
     * caused by scrolling.
     */
    private var adShown = false

    /**
     * A null or false isTuia leaves the adView untouched. Otherwise binds alternate: the 1st, 3rd,
     * 5th… flagged bind gets currentAdId() at once, and the 2nd, 4th… get nextAdId() after the
     * delay.
     */
    private fun bindTuiaAd(model: Tool_list, binding: ItemCommonFunctionBinding?) {
        if (model.isTuia != true) return

        if (!adShown) {
            val adId = AdIdHelper.currentAdId()
            binding?.adView?.setAdId(adId)
            adShown = true
        } else {
            val adId = AdIdHelper.nextAdId()
            // The id is fetched now but applied 800 ms later through the row's root view.
            binding?.root?.postDelayed({ applyAdId(binding, adId) }, 800)
            adShown = false
        }
    }

    private fun applyAdId(binding: ItemCommonFunctionBinding, adId: String?) {
        binding.adView.setAdId(adId)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemCommonFunctionBinding>,
        item: Tool_list
    ) {
        val binding = holder.dataBinding
        binding?.setTool(item)

        bindTuiaAd(item, binding)

        binding?.executePendingBindings()
    }
}
