/*
 * Binds a list of selectable voices, each with a name, a user count, a picture and a star rating.
 * The row whose voiceName matches the stored choice shows an "in use" label instead of a use
 * button. While an item's isPlay is set, a Lottie animation replaces the play icon.
 */
package com.brivalio.weather.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.garrilix.common.bean.tq.VoiceListModel
import com.brivalio.weather.ygtq.R
import unnamed.ImageLoader
import unnamed.MmkvStore

class VoiceListAdapter(layoutResId: Int) : BaseQuickAdapter<VoiceListModel.Result.Data, BaseViewHolder>(layoutResId) {

    init {
        // Registers the listen area and the use button for child-click callbacks, so the host
        // handles those taps through the adapter's child click listener.
        addChildClickViewIds(R.id.llListen, R.id.tvVoiceUse)
    }
    override fun convert(holder: BaseViewHolder, item: VoiceListModel.Result.Data) {
        holder.setText(R.id.tvVoiceTitle, item.name)
        holder.setText(R.id.tvVoiceContent, "${item.num}万人正在使用")
        ImageLoader.loadImage(context,item.img,holder.getView(R.id.ivVoicePic))
        holder.getView<SimpleRatingBar>(R.id.ratingBar).setRating(item.start)
        // Reads the stored choice with "aisxping" as the default, so that voice counts as in use
        // when nothing has been saved.
        val voiceName = MmkvStore.getString("IFLY_CLOUD_VOICE_NAME","aisxping")
        if (item.voiceName == voiceName) {
            holder.setVisible(R.id.tvVoiceUseNow,true)
            holder.setGone(R.id.tvVoiceUse,true)
        } else {
            holder.setVisible(R.id.tvVoiceUse,true)
            holder.setGone(R.id.tvVoiceUseNow,true)
        }
        if (item.isPlay) {
            holder.setGone(R.id.ivVoicePlay,true)
            holder.setVisible(R.id.lottieVoice,true)
        } else {
            holder.setGone(R.id.lottieVoice,true)
            holder.setVisible(R.id.ivVoicePlay,true)
        }
    }
}
