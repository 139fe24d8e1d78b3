/*
 * Shows the air-quality page: it reads the location values from app state, asks the view model for
 * air data and fills the header, the pollutant row and the daily forecast row once a successful
 * result arrives. initData stores the location values before the first load, because
 * loadAirQuality reads them and does nothing while cityId is empty. Pull-to-refresh and reload()
 * both call that same load. Click handlers read the latest result held by the view model when
 * tapped. A full-screen ad is shown 300 ms after each resume, gated by a stored value.
 */
package com.brivalio.weather.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.ad.msdk.presenter.FeedAdSmallPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.ad.msdk.presenter.SmallAdPresenter
import com.garrilix.common.app.AppContext
import com.garrilix.common.app.appState
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToolbarHelper
import com.garrilix.common.model.bean.MainPollutionBean
import com.garrilix.common.network.AirQualityViewModel2
import com.garrilix.common.network.Status
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.weather.model.bean.PollutionBean
import com.brivalio.weather.ui.adapter.MainPollutionAdapter
import com.brivalio.weather.ui.adapter.SevenWeatherAdapter
import com.brivalio.weather.utils.AqiTable
import com.brivalio.weather.viewmodel.AirQualityViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.FragmentAirQualityBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AdIdHelper
import unnamed.EventTracker
import unnamed.InsetHelper
import unnamed.MmkvStore
import unnamed.PermissionUtil
import unnamed.RouteNavigator
import unnamed.StatusBarHelper
import unnamed.TimeFormatter
import unnamed.ToastUtils
import unnamed.DensityUtils
import unnamed.BindingAdapters.setSingleClick

/**
 * 空气质量页
 */
class AirQualityFragment : BaseDbFragment<AirQualityViewModel, FragmentAirQualityBinding>(),
    AirQualityViewModel2 {

    /**
     * Filled in initData from appState().getWeatherCityName(); passed as the third argument of
     * requestAirQuality.
     */
    private var provinceId: String? = null
    /**
     * Filled from appState().getWeatherLonLat(); when it is null or empty, loadAirQuality skips
     * the request entirely.
     */
    private var cityId: String? = null
    /**
     * Filled from appState().getWeatherAreaCode(); passed first to requestAirQuality.
     */
    private var districtId: String? = null

    private val mainPollutionAdapter by lazy { MainPollutionAdapter() }

    private val sevenWeatherAdapter by lazy { SevenWeatherAdapter() }

    /** 主要污染物列表数据 */
    private val pollutionList = ArrayList<PollutionBean>()


    /** 信息流小广告 */
    private val feedAdSmallPresenter by lazy { FeedAdSmallPresenter(requireActivity()) }

    private fun initRecyclerViews() {
        // 初始化主要污染物适配器和布局管理器
        mDatabind.recyclerHourly.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = mainPollutionAdapter
        }

        // 初始化 7 天信息适配器和布局管理器
        mDatabind.recyclerDaily.apply {
            // Only the daily row gets the 10 dp spacing decoration; the pollutant row has none.
            addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dpToPx(10), 0))
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = sevenWeatherAdapter
        }
    }

    private fun initClickEvents() {
        mDatabind.textUpdateTime.setSingleClick {
            // Reads the result at click time, so a tap before any result arrives finds a null URL
            // and only shows the toast.
            val result = mViewModel.airQualityResult.value
            val url = result?.data?.air_zan_text_gz_url
            if (!url.isNullOrEmpty()) {
                val bun = Bundle()
                bun.putString("web_url", url)
                bun.putBoolean("web_titlebar_bg_is_white", true)
                RouteNavigator.navigateTo("/weather_ygtq/WebActivity", bun)
            } else {
                ToastUtils.showToast("暂无链接")
            }

        }

        mDatabind.textAqiValue.setSingleClick {
            val result = mViewModel.airQualityResult.value
            val url = result?.data?.air_zan_text_url
            if (!url.isNullOrEmpty()) {
                // The ranking event is tracked only when a URL exists, not on taps that end in the
                // toast.
                EventTracker.getInstance().track(requireContext(), "xstq_click_Airranking")
                RouteNavigator.navigateTo(
                    "/weather_ygtq/WebActivity", bundleOf(
                        "web_url" to url,
                        "web_title" to "空气排行",
                        "web_titlebar_bg_is_alpha" to true,
                        "web_show_table_screen_ad" to true
                    )
                )
            } else {
                ToastUtils.showToast("暂无链接")
            }
        }
    }

    /**
     * The RefreshLayout argument is unused; a pull simply repeats the same request as the first
     * load.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadAirQuality()
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        mViewModel.airQualityResult.observe(this) { result ->
            mDatabind.setClickProxy(result)
            // Refresh is finished on every result, so a failed load also stops the spinner; only
            // SUCCESS makes the layout visible and binds data.
            mDatabind.refreshLayout.finishRefresh()
            when (result.status) {
                Status.SUCCESS -> {
                    mDatabind.refreshLayout.visible()
                    bindAirData(result.data)
                }

                else -> {}
            }
        }
        mViewModel.isLoading.observe(this) { isLoading ->
            if (!isLoading) {
                // A second stop path: when loading ends without a result being emitted, the
                // spinner still closes.
                mDatabind.refreshLayout.finishRefresh()
            }
        }

        mDatabind.refreshLayout.setOnRefreshListener(::onRefresh)
    }

    private fun showAd() {
        if (isPageHidden()) {
            return
        }
        // The ad is due when permission check 14 fails or no value is stored under
        // KEY_AIR_QUALITY_AD. Once a value is stored and the check passes, later resumes show
        // nothing.
        val shouldAd =
            !PermissionUtil.checkPermission(14) || TextUtils.isEmpty(MmkvStore.getString("KEY_AIR_QUALITY_AD", ""))
        if (!shouldAd) {
            return
        }
        InterFullSinglePresenter.factory.get(requireActivity()).showAd(
            1008, mActivity, AdIdHelper.currentAdId()
        )
        // Written after the show call, so the stored value is set even if the ad itself fails to
        // appear.
        MmkvStore.putString(
            "KEY_AIR_QUALITY_AD", PermissionUtil.getCurrentDate()
        )
    }

    @SuppressLint("SetTextI18n")
    private fun bindAirData(result: MainPollutionBean.Result?) {
        // The hidden check stops a delayed result from writing into the views of a page that is
        // not shown.
        if (isPageHidden() || result == null) {
            return
        }
        mDatabind.toolbar.findViewById<AppCompatTextView>(R.id.tv_position).text =
            appState().cityNameEvent.value
        mDatabind.imageBack.visibility = if (appState().isLocationCityName()) View.VISIBLE else View.GONE
        mDatabind.textAqiValue.text = result.air_zan_text.toString()
        mDatabind.layoutContent.visible()
        mDatabind.textTitle.text = result.air_text.toString()

        // 实时空气质量数据绑定
        result.realtime?.let { realtime ->
            val rtAir = realtime.rt_air
            // A missing AQI draws as 0 and picks the style for 0 in AqiTable.
            mDatabind.layoutAirPollution.progressBar.setProgress(rtAir?.aqi ?: 0)
            mDatabind.layoutAirPollution.aqiLevelText.text = rtAir?.aqi.toString()
            mDatabind.layoutAirPollution.aqiTipText.text =
                "更新于" + TimeFormatter.format(realtime.update_time?.rt_air ?: "--:--")
            val aqi = rtAir?.aqi ?: 0
            val iconView = mDatabind.layoutAirPollution.iconView
            val aqiValueText = mDatabind.layoutAirPollution.aqiValueText

            iconView.setImageResource(AqiTable.getStyleForAqi(aqi).level)
            aqiValueText.text = AqiTable.getStyleForAqi(aqi).levelText

            // pollutionList is a field that is reused across refreshes, so it is cleared before
            // the six pollutant entries are added again. Without the clear, each reload would
            // append another six.
            pollutionList.clear()

            pollutionList.apply {
                add(PollutionBean("PM2.5", rtAir?.pm25))
                add(PollutionBean("PM10", rtAir?.pm10))
                add(PollutionBean("二氧化硫", rtAir?.so2))
                add(PollutionBean("二氧化氮", rtAir?.no2))
                add(PollutionBean("一氧化碳", rtAir?.co))
                add(PollutionBean("臭氧", rtAir?.o3))
            }
            mainPollutionAdapter.setList(pollutionList)
        }

        // 以下代码是 7 日预报数据绑定
        val aqiDailyFcsts = result.air?.aqi_daily_fcsts
        // A null or empty forecast leaves the adapter's previous list in place instead of clearing
        // it.
        if (!aqiDailyFcsts.isNullOrEmpty()) {
            sevenWeatherAdapter.setList(aqiDailyFcsts)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Setup order matters: the toolbar, lists and click handlers are set up here, and data is
        // loaded later in initData.
        ToolbarHelper.setupToolbar(requireActivity(), mDatabind.toolbar, R.mipmap.arrow_left)

        // 初始化 RecyclerViews
        initRecyclerViews()

        initClickEvents()

        activity?.let {
            StatusBarHelper.setTransparent(it)
            // Pads frameContent3 by the status bar height, because the transparent status bar
            // would otherwise overlap the top content.
            InsetHelper.setTopPadding(mDatabind.frameContent3, StatusBarHelper.getStatusBarHeight(it))
        }

        EventTracker.getInstance().track(AppContext.instance.getApplicationContext(), "count_xieyi_to_home")
    }


    override fun initData() {
        // These three reads must come before loadAirQuality, which uses them directly.
        provinceId = appState().getWeatherCityName()
        cityId = appState().getWeatherLonLat()
        districtId = appState().getWeatherAreaCode()

        loadAirQuality()

        // The fragment binds itself as the layout's AirQualityViewModel2, which it implements.
        mDatabind.setAirQualityViewModel(this)

        initPresenters()
    }

    /**
     * 初始化广告 Presenter
     */
    private fun initPresenters() {
        // The feed ad goes into frameContent2, and the small ad is attached to frameContent1
        // below.
        mDatabind.frameContent2.apply {
            feedAdSmallPresenter.setAdType(1, "空气质量")
            feedAdSmallPresenter.bindAdView(this, requireActivity())
        }

        mDatabind.frameContent1.apply {
            SmallAdPresenter.create(requireActivity()).apply {
                setConfig(false, "空气质量", "", AdIdHelper.getFeedViewId())
            }.attachTo(requireActivity(), this)
        }
    }

    private fun loadAirQuality() {
        // Null IDs other than cityId are sent as empty strings, in the order district, city,
        // province.
        if (TextUtils.isEmpty(cityId)) return
        mViewModel.requestAirQuality(
            districtId ?: "",
            cityId ?: "",
            provinceId ?: ""
        )
    }


    override fun layoutId(): Int = R.layout.fragment_air_quality

    override fun onResume() {
        super.onResume()
        StatusBarHelper.setTransparent(activity)

        // Deferred 300 ms through the root view, so showAd re-checks isPageHidden when it actually
        // runs.
        mDatabind.root.postDelayed({ showAd() }, 300)
    }


    /**
     * Re-requests with the stored location values; it does not re-read app state.
     */
    override fun reload() {
        loadAirQuality()
    }

}
