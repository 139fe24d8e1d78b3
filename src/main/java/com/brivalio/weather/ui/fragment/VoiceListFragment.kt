/*
 * Lists speech voices, lets the user preview each one through synthesis and choose one as the
 * app's voice. The view model's list fills the adapter, and previews run through SpeechHelper with
 * speechListener, which clears the play flags near the end of playback. Choosing a voice that is
 * not free stores its name in pendingVoiceName and shows a reward ad. A later unlocked
 * CalendarUnlockEvent from the event bus marks that voice unlocked and applies it. The fragment
 * registers with the bus in initView, and in onDestroy it unregisters and releases SpeechHelper.
 */
package com.brivalio.weather.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.efs.sdk.base.core.util.NetworkUtil
import com.hjq.bar.OnTitleBarListener
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SynthesizerListener
import com.garrilix.ad.msdk.presenter.ExpressAdPresenter
import com.garrilix.ad.msdk.presenter.RewardAdPresenter
import com.garrilix.common.app.AppContext
import com.garrilix.common.event.CalendarUnlockEvent
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindRecyclerView
import com.brivalio.weather.ui.adapter.VoiceListAdapter
import com.brivalio.weather.utils.SpeechHelper
import com.brivalio.weather.viewmodel.VoiceListViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.FragmentVoiceListBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.MmkvStore
import unnamed.StatusBarHelper
import unnamed.ToastUtils

/**
 * 语音助手列表
 */
@Route(path = "/weather_ygtq/VoiceListFragment")
class VoiceListFragment : BaseDbFragment<VoiceListViewModel, FragmentVoiceListBinding>() {

    /**
     * Created on first use, either when the observer fills it or when initRecycler binds it.
     */
    private val voiceListAdapter by lazy { VoiceListAdapter(R.layout.item_voice_list) }

    /** 等激励解锁回调后切换的语音名称 */
    private var pendingVoiceName: String = ""

    /** 请求解锁：已解锁直接切换，未解锁弹激励广告，回调里执行 [applyVoice] */
    private fun requestVoiceUnlock(voiceName: String) {
        // The unlock flag is stored under the voice name itself, the same key that
        // onCalendarUnlockEvent writes.
        val unlocked = MmkvStore.getBoolean(voiceName)
        if (unlocked) {
            applyVoice(voiceName)
        } else {
            // Must be set before the ad is shown, because the unlock event handler reads it. A
            // second request made before that event replaces the first name.
            pendingVoiceName = voiceName
            RewardAdPresenter.instance(activity).showRewardAd(19400, activity)
        }
    }

    /** 切换当前语音并刷新列表 */
    @SuppressLint("NotifyDataSetChanged")
    private fun applyVoice(voiceName: String) {
        MmkvStore.putString("IFLY_CLOUD_VOICE_NAME", voiceName)
        // A full refresh rebinds every row after the stored voice changes.
        voiceListAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private val speechListener = object : SynthesizerListener {
        override fun onSpeakBegin() {

        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
            // Playback counts as finished at 98 percent or more, not at onCompleted. For example,
            // 97 leaves the flags alone, while 98 clears every row's play flag and stops speech.
            if (percent >= 98) {
                for (index in 0 until voiceListAdapter.data.size) {
                    voiceListAdapter.data[index].isPlay = false
                }

                voiceListAdapter.notifyDataSetChanged()
                SpeechHelper.stop()
            }
            Log.d("onSpeakProgress", "onSpeakProgress: $percent")
        }

        override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {

        }

        override fun onSpeakPaused() {

        }

        override fun onSpeakResumed() {

        }

        override fun onCompleted(error: SpeechError?) {
            // Errors are only logged here, and the row play flags are left unchanged.
            if (error != null) {
                Log.d("onSpeakProgress", "onSpeakProgress: ${error.errorCode}")
            }
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {

        }

    }

    override fun layoutId(): Int = R.layout.fragment_voice_list

    override fun createObserver() {
        super.createObserver()
        mViewModel.voiceList.observe(viewLifecycleOwner) {
            // A null or empty list is ignored, so the adapter keeps its previous rows.
            if (!it.isNullOrEmpty()) {
                voiceListAdapter.setList(it)
            }
        }
    }

    override fun initData() {
        mViewModel.requestVoiceList()
        // The synthesizer is set up here, before any preview can be tapped.
        SpeechHelper.init(activity, false)

        // 信息流广告展示
        showUnlockAd()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setClickProxy(ProxyClick()) //通过DataBinding为布局设置点击事件

        activity?.let {
            // Tints the status bar to the page background and switches it to light mode.
            it.window.let {
                it.statusBarColor = Color.parseColor("#F1F5F8")
                StatusBarHelper.setLightMode(activity)
            }
        }

        mDatabind.titleBar.titleBar.setTitle("语音助手")
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: View?) {
                activity?.finish()
            }
            override fun onTitleClick(titleBar: View?) {}
            override fun onRightClick(titleBar: View?) {}
        })
        initRecycler()

        // The check prevents a second registration if the view is created again, since EventBus
        // throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun initRecycler() {
        mDatabind.rvVoice.bindRecyclerView(
            GridLayoutManager(context, 1),
            voiceListAdapter,
            false
        )
        voiceListAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.llListen -> {
                    // Tapping a row that is playing stops it. Otherwise, when online, any current
                    // speech is stopped and a greeting is spoken in that row's voice.
                    if (voiceListAdapter.data[position].isPlay) {
                        voiceListAdapter.data[position].isPlay = false
                        SpeechHelper.stop()
                    } else {
                        if (NetworkUtil.isConnected(mActivity)) {
                            SpeechHelper.stop()
                            // The greeting uses the first two characters of the name. A name
                            // shorter than two characters gives an empty string instead of
                            // throwing.
                            val substring =
                                if (voiceListAdapter.data[position].name.length >= 2) {
                                    voiceListAdapter.data[position].name.substring(0, 2)
                                } else {
                                    ""
                                }
                            val msg =
                                "你好，我是语音助手${substring}，不管晴天、雨天，小时天气都希望你开心每一天"
                            SpeechHelper.speak(
                                msg,
                                voiceName = voiceListAdapter.data[position].voiceName,
                                speechListener,
                                false
                            )
                            // All flags are cleared first, then only the tapped row is set, so at
                            // most one row shows as playing.
                            for (index in 0 until voiceListAdapter.data.size) {
                                voiceListAdapter.data[index].isPlay = false
                            }
                            voiceListAdapter.data[position].isPlay = true
                        } else {
                            // When offline, no flags change, but the refresh below still runs in
                            // every branch.
                            ToastUtils.showToast("网络不可用")
                        }
                    }
                    voiceListAdapter.notifyDataSetChanged()
                }
                R.id.tvVoiceUse -> {
                    val voiceName = voiceListAdapter.data[position].voiceName
                    // vip 与 aisxping 音色免解锁，其余需解锁
                    val freeVoice = AppContext.isVip() || voiceName == "aisxping"
                    // Free voices are applied directly, without reading or writing the unlock
                    // flag.
                    if (freeVoice) applyVoice(voiceName) else requestVoiceUnlock(voiceName)
                }
                else -> {

                }
            }
        }
    }

    private fun showUnlockAd() {
        // VIP users get no express ad.
        if (AppContext.isVip()) return
        ExpressAdPresenter(mActivity).apply {
            setAdConfig(1, "语音助手")
            showAd(mDatabind.flExpressContainer, mActivity)
        }
    }

    inner class ProxyClick {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The synthesizer is released when the fragment is destroyed, not when only its view is
        // destroyed.
        SpeechHelper.destroy()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalendarUnlockEvent(event: CalendarUnlockEvent) {
        // Any unlocked event received while registered acts on whatever name is currently pending.
        if (event.unlocked) {
            ToastUtils.showToast("解锁成功")
            // Persisting the flag means later requests for this voice skip the ad.
            MmkvStore.putBoolean(pendingVoiceName, true)
            applyVoice(pendingVoiceName)
        }
    }
}
