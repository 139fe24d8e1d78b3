/*
 * Shows a bottom sheet of four share channels in a four-column grid and handles a tap on one of
 * them. onCreate finds the views, binds the adapter, then fills it with the channel items. A tap
 * stores the 1-based channel position, logs an analytics event, runs confirmCallback and closes
 * the sheet. The item order set in onCreate is the order that the tap handler's
 * position-to-channel mapping assumes.
 */
package com.brivalio.weather.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.tq.ShareWeatherModel
import com.garrilix.mvvm.ext.bindRecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.brivalio.weather.ui.adapter.ShareWeatherAdapter
import com.brivalio.weather.ygtq.R
import unnamed.Analytics
import unnamed.MmkvStore

/**
 * 分享弹框
 */
@SuppressLint("ViewConstructor")
class ShareWeatherDialog(
    context: Context,
    private val sourceType: Int,
    private val confirmCallback: () -> Unit) : BottomPopupView(context) {

    private val shareWeatherAdapter by lazy { ShareWeatherAdapter() }
    /**
     * Stays null until onCreate looks it up; initRecyclerView uses a safe call, so binding is
     * skipped if it is still null.
     */
    private var recyclerView: RecyclerView? = null

    // 分享渠道列表数据
    private val models: MutableList<ShareWeatherModel> = mutableListOf()

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onShareItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position is stored 1-based and written before confirmCallback runs, so it is already
        // saved when the callback executes; a tap on the QQ item at position 2 stores 3.
        MmkvStore.putInt("SHARE_WEATHER_TYPE", position + 1)
        trackShareChannel(position)
        confirmCallback()
        dismiss()
    }

    private fun trackShareChannel(position: Int) {
        // Source type 1 reports under the home event name; every other value reports under the
        // tool event name.
        val eventName = if (sourceType == 1) "xstq_share_home" else "xstq_share_tool"
        val channel = when (position) {
            0 -> "wechat"
            1 -> "wechat_moments"
            2 -> "qq"
            else -> "copy"
        }
        Analytics.getInstance().trackEventWithValue(AppContext.mApp.applicationContext, eventName, channel)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        recyclerView?.bindRecyclerView(GridLayoutManager(context, 4), shareWeatherAdapter, false)

        shareWeatherAdapter.setOnItemClickListener { adapter, view, position ->
            onShareItemClick(adapter, view, position)
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share_weather
    }

    override fun onCreate() {
        super.onCreate()
        // 初始化弹框的视图和组件
        recyclerView = findViewById(R.id.rvShare)
        findViewById<TextView>(R.id.tvClose).setOnClickListener {
            onCloseClick(it)
        }

        initRecyclerView()

        models.add(ShareWeatherModel(R.drawable.ic_share_wechat, "微信好友"))
        models.add(ShareWeatherModel(R.drawable.ic_share_wechat_friendship, "微信朋友圈"))
        models.add(ShareWeatherModel(R.drawable.ic_share_qq, "QQ"))
        models.add(ShareWeatherModel(R.drawable.ic_share_link, "复制链接"))
        shareWeatherAdapter.setList(models)
    }
}
