/*
 * Fills each voice row of a layout the caller chooses: the name, a usage line built from num, an
 * image loaded from img, and a star rating from start. The layout must hold all four view ids.
 */
package com.brivalio.weather.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.garrilix.common.bean.tq.VoiceListModel
import com.brivalio.weather.ygtq.R
import unnamed.ImageLoader

class VoiceListDialogAdapter(layoutResId:Int):BaseQuickAdapter<VoiceListModel.Result.Data, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: VoiceListModel.Result.Data) {
        holder.setText(R.id.tvVoiceTitle,item.name)
        // For example, num 12 gives "12万人正在使用".
        holder.setText(R.id.tvVoiceContent,"${item.num}万人正在使用")
        ImageLoader.loadImage(context,item.img,holder.getView<ImageView>(R.id.ivVoicePic))
        holder.getView<SimpleRatingBar>(R.id.ratingBar).rating = item.start

    }
}
