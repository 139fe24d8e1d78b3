/*
 * Hosts one CpuAdView content feed inside the fragment's layout, with the feed channel taken from
 * a numeric type in the arguments. newInstance stores the type under "TYPE" and initView reads it
 * back, falling back to 1022. loadCpuAd then builds the request parameters, creates the view with
 * a listener that only logs, requests data and adds the view to refreshSlideLayout. The lifecycle
 * overrides pass pause, resume and destroy on to the view, which stays null until initView runs.
 */
package com.brivalio.weather.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam
import com.baidu.mobads.sdk.api.CpuAdView
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.weather.utils.OuterIdStore
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.FragmentNewsTypeListBinding
import java.util.UUID
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class NewsTypeListFragment : BaseDbFragment<BaseViewModel, FragmentNewsTypeListBinding>() {

    companion object {
        /**
         * The "TYPE" key must match the key read in initView; any Int is passed through unchanged
         * as the feed channel.
         */
        fun newInstance(type: Int): NewsTypeListFragment {
            val args = Bundle()
            val fragment = NewsTypeListFragment()
            args.putInt("TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null until loadCpuAd runs, so the safe calls in the lifecycle overrides do nothing before
     * initView.
     */
    private var adView: CpuAdView? = null
    private val fontSize: CpuLpFontSize = CpuLpFontSize.REGULAR
    private var lpDarkMode = false
    private val lockNewsValue: String = "0"

    private val adPlacementId: String = "YOUR_BAIDU_APP_ID"
    /**
     * Used when there are no arguments; it matches the getInt fallback, so both missing cases
     * request the same channel.
     */
    private var newsType:Int = 1022

    private val logTag = "NewsTypeListFragment"

    override fun initView(savedInstanceState: Bundle?) {

        // 获取参数
        arguments?.let {
            // getInt returns 1022 when the key is absent, so a fragment created without
            // newInstance still loads the default channel.
            newsType = it.getInt("TYPE",1022)
        }

        loadCpuAd()
    }

    private fun loadCpuAd(){
        // 自定义用户id，首次生成后保存复用
        val preferences = OuterIdStore.getInstance()
        // A new id is made only when the stored value is null or empty. A UUID with its dashes
        // removed has 32 hex characters, and the first 16 are saved, so later loads reuse the same
        // id.
        var outerId = preferences.getString("outerId")
        if (TextUtils.isEmpty(outerId)) {
            outerId = UUID.randomUUID().toString().replace("-", "")
                .substring(0, 16)
            preferences.saveString("outerId", outerId)
        }

        // Font size, dark mode and lockNewsValue are fixed fields, so every instance sends the
        // same detail-page settings; only the user id and newsType vary.
        val param:CPUWebAdRequestParam = CPUWebAdRequestParam.Builder()
                //设置信息流详情页文字大小
                .setLpFontSize(fontSize)
                .setLpDarkMode(lpDarkMode)      //是否打开详情页暗黑模式
                .setCustomUserId(outerId)
                .addExtra("locknews", lockNewsValue)
                .build()

        // The listener only logs, so a load error leaves the view empty and nothing requests the
        // data again.
        adView = CpuAdView(activity, adPlacementId, newsType, param, object: CpuAdView.CpuAdViewInternalStatusListener {
            override fun loadDataError(message: String) {
                Log.d(logTag, "loadDataError: $message")
            }

            override fun onAdImpression(impressionAdNums: String) {
                Log.d(logTag, "onAdImpression: impressionAdNums $impressionAdNums")
            }

            override fun onAdClick() {
                Log.d(logTag, "onAdClick: ")
            }

            override fun onContentImpression(impressionContentNums: String) {
                Log.d(logTag, "onContentImpression: impressionContentNums = $impressionContentNums")
            }

            override fun onContentClick() {
                Log.d(logTag, "onContentClick: ")
            }

            override fun onExitLp() {
                Log.d(logTag, "onExitLp: 退出sdk详情页")
            }

            // Each entry is logged only when it has the expected runtime type: String for type,
            // contentId and act, and Int for the rest. Missing entries or entries of another type
            // are skipped without notice, and if type is absent the text starts with a comma.
            override fun onLpContentStatus(data: MutableMap<String, out Any>) {
                var type: Any? = data["type"]
                var contentId: Any? = data["contentId"]
                var act: Any? = data["act"]
                var vduration: Any? = data["vduration"]
                var vprogress: Any? = data["vprogress"]
                var webContentH: Any? = data["webContentH"]
                var webScroolY: Any? = data["webScroolY"]

                var logStr = StringBuilder()
                if(type is String){ logStr.append("type = $type")}
                if(contentId is String){ logStr.append(",contentId = $contentId")}
                if(act is String){ logStr.append(",act =  $act")}
                if(vduration is Int){ logStr.append(",vduration =  $vduration")}
                if(vprogress is Int){ logStr.append(",vprogress = $vprogress")}
                if(webContentH is Int){ logStr.append(", webContentH = $webContentH")}
                if(webScroolY is Int){ logStr.append(",webScroolY = $webScroolY")}

                Log.d(logTag, "onLpCustomEventCallBack: $logStr")
            }


        })

        // Data is requested before the view is attached; addView below then places it centred at
        // wrap_content size.
        adView?.requestData()  //请求数据并展示

        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        mDatabind.refreshSlideLayout.addView(adView,layoutParams)

    }

    override fun layoutId(): Int {
        return R.layout.fragment_news_type_list
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view after the superclass teardown; the view was added to the layout once,
        // in initView.
        adView?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        adView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
