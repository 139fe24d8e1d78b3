/*
 * Binds settings tools into data-bound rows. After the tool is set, rows flagged isTuia get an ad
 * id through the same alternating current/next scheme driven by one adapter-wide flag. The tool
 * with id 5 also shows an indicator dot that depends on the app state's status value.
 */
package com.brivalio.weather.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.app.getAppState
import com.garrilix.common.model.bean.CommonFunctionBean.Result.Tool_sz
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.ItemOthersSettingBinding
import unnamed.AdIdHelper

class OtherSettingsAdapter :  BaseQuickAdapter<Tool_sz, BaseDataBindingHolder<ItemOthersSettingBinding>>(R.layout.item_others_setting) {

    /**
     * Shared across all rows and toggled on every bind of an isTuia item, so rebinds shift which
     * rows get which id.
     */
    private var adShown = false

    /**
     * Only id 5 is touched. Its dot is VISIBLE when getAppState().status.value equals 2 and GONE
     * otherwise. The value is read at bind time, so changes show up only after the row is rebound.
     */
    private fun updateSettingVisibility(model: Tool_sz, binding: ItemOthersSettingBinding?) {
        if (model.id == 5) {
            binding?.indicatorDot?.let {
                it.visibility = if (getAppState().status.value == 2) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Null or false isTuia returns early. The first flagged bind gets currentAdId() at once, and
     * the next gets nextAdId() applied 800 ms later via the root view, then the cycle repeats.
     */
    private fun bindTuiaAd(model: Tool_sz, binding: ItemOthersSettingBinding?) {
        if (model.isTuia != true) return

        if (!adShown) {
            val adId = AdIdHelper.currentAdId()
            binding?.adView?.setAdId(adId)
            adShown = true
        } else {
            val adId = AdIdHelper.nextAdId()
            binding?.root?.postDelayed({ applyAdId(binding, adId) }, 800)
            adShown = false
        }
    }

    private fun applyAdId(binding: ItemOthersSettingBinding, adId: String?) {
        binding.adView.setAdId(adId)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemOthersSettingBinding>,
        item: Tool_sz
    ) {
        val binding = holder.dataBinding
        binding?.setTool(item)

        bindTuiaAd(item, binding)
        // Runs after setTool and the ad step, so for id 5 this dot visibility is the one set last
        // in this bind.
        updateSettingVisibility(item, binding)

        binding?.executePendingBindings()
    }
}
