/*
 * Centre popup that lists voices in a one-column grid, with a close button and a more button.
 * Close only dismisses, while more invokes confirmCallback and then dismisses. The list is bound
 * and filled in onCreate after its views are looked up.
 */
package com.brivalio.weather.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hjq.shape.view.ShapeTextView
import com.garrilix.common.bean.tq.VoiceListModel
import com.garrilix.mvvm.ext.bindRecyclerView
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.weather.ui.adapter.VoiceListAdapter
import com.brivalio.weather.ygtq.R

/**
 * 切换语音列表对话框
 */
class ChangeVoiceListDialog(
    context: Context,
    private val voiceListModel: List<VoiceListModel.Result.Data>,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    /**
     * Null until onCreate finds rvVoice; setupRecyclerView skips binding while it is null.
     */
    private var voiceRecyclerView: RecyclerView? = null

    /**
     * Built on first use, which is the binding step in setupRecyclerView.
     */
    private val voiceListAdapter by lazy {
        VoiceListAdapter(R.layout.item_dialog_voice_list)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_change_voice_list
    }
    override fun onShow() {
        super.onShow()
    }
    override fun onCreate() {
        super.onCreate()
        voiceRecyclerView = findViewById(R.id.rvVoice)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        findViewById<ShapeTextView>(R.id.tvMore).setOnClickListener {
            confirmCallback.invoke()
            dismiss()
        }
        setupRecyclerView()
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        voiceRecyclerView?.let {
            it.bindRecyclerView(
                layoutManager = GridLayoutManager(context, 1),
                adapter = voiceListAdapter,
                dividerLine = false
            )
        }
        voiceListAdapter.setOnItemClickListener { _, _, position ->
        }
        // Shows at most two items. With 3 or more entries it takes indices 1 and 2, since the
        // subList end is exclusive, leaving out the first entry: with 5 entries, the second and
        // third appear. With 0 to 2 entries, the whole list is shown, first entry included.
        if (voiceListModel.size >= 3) {
            voiceListAdapter.setList(
                voiceListModel.subList(
                    1,
                    3
                )
            )
        } else {
            voiceListAdapter.setList(voiceListModel)
        }

    }

}
