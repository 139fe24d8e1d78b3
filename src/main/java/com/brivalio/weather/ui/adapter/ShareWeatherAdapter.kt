/*
 * Binds each ShareWeatherModel to an item_share_weather row. The title goes into the text view and
 * the picture resource is loaded into the image view through ImageLoader.
 */
package com.brivalio.weather.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.tq.ShareWeatherModel
import com.brivalio.weather.ygtq.R
import unnamed.ImageLoader

class ShareWeatherAdapter : BaseQuickAdapter<ShareWeatherModel, BaseViewHolder>(R.layout.item_share_weather) {

    override fun convert(baseViewHolder: BaseViewHolder, bean: ShareWeatherModel) {
        baseViewHolder.setText(R.id.tvShare,bean.title)
        // picResId is a non-null Int, so this block always runs, even with the default 0.
        bean.picResId.let {
            ImageLoader.loadImage(context,it,baseViewHolder.getView<ImageView>(R.id.ivShare))
        }

    }
}
