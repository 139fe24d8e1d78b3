/*
 * Shows a screen with two four-column grids, one of tool entries and one of setting entries, both
 * filled from a tool-list request made through the view model. Each tap is sent to one of four
 * places: a web page, a route path, a hosted fragment or a local action. onResume starts the
 * request through loadData, and the toolList observer fills both adapters on success, dropping
 * flagged items for VIP users. The check-update setting calls
 * ToolFragmentActions.onCheckUpdateClick, and its answer arrives in the updateInfo observer, which
 * may open an update dialog and then a download through the shared UpdateManager. The
 * updateDialogShowing flag connects those two steps, and onResume also decides which banner, feed
 * and interstitial ads to show.
 */
package com.brivalio.weather.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.ad.msdk.presenter.InfoAdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.app.AppContext
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.decoration.GridSpacingItemDecoration
import com.garrilix.common.model.bean.CommonFunctionBean
import com.garrilix.common.network.AirQualityViewModel2
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.Status
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.brivalio.weather.ui.adapter.CommonFunctionAdapter
import com.brivalio.weather.ui.adapter.OtherSettingsAdapter
import com.brivalio.weather.ui.dialog.AppUpdateDialog
import com.brivalio.weather.ui.dialog.ad.BannerADDialog
import com.brivalio.weather.utils.AdLoadControl
import com.brivalio.weather.viewmodel.SettingViewModel
import com.brivalio.weather.viewmodel.ToolViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.FragmentToolBinding
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AdIdHelper
import unnamed.AgreementStore
import unnamed.UpdateManager
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.InsetHelper
import unnamed.MmkvStore
import unnamed.NetworkInfoUtil
import unnamed.PermissionUtil
import unnamed.RouteNavigator
import unnamed.StatusBarHelper
import unnamed.ToastUtils

/**
 * Registered under an ARouter path so it can be opened by route string; it also implements
 * AirQualityViewModel2 and is handed to the binding as its tool view model in initData.
 */
@Route(path = "/weather_ygtq/ToolFragment")
class ToolFragment :
    BaseDbFragment<ToolViewModel, FragmentToolBinding>(), AirQualityViewModel2 {
    /**
     * Advances only after a feed ad is allowed to load; its value modulo 3 selects which feed view
     * id loadInfoAd uses next.
     */
    private var adRotationIndex = 0
    /**
     * True from the moment an update dialog opens until its callback runs; while true,
     * onCheckUpdateClick returns without requesting again.
     */
    private var updateDialogShowing = false
    /**
     * Set after the first loadData in onResume, so later resumes reload only when no data has
     * arrived.
     */
    private var dataRequested: Boolean = false

    private val commonFunctionAdapter by lazy { CommonFunctionAdapter() }
    private val otherSettingsAdapter by lazy { OtherSettingsAdapter() }
    /**
     * Built on first use and kept for the fragment's lifetime, so isDownloading reflects a
     * download this fragment already started.
     */
    private val manager: UpdateManager by lazy {
        UpdateManager.create(getActivity())
    }
    /**
     * A separate instance owned by this fragment; its updateInfo is observed here and its
     * dayRemindTime supplies the customer-service URL.
     */
    private val settingViewModel = SettingViewModel()
    /**
     * Holds the feed id last chosen by loadInfoAd, even when the load is then refused.
     */
    private var adViewId: String = ""

    override fun layoutId(): Int = R.layout.fragment_tool

    /**
     * initView also assigns a new ToolFragmentActions, so the binding keeps whichever instance is
     * set last.
     */
    override fun initData() {
        mDatabind.run {
            setToolViewModel(this@ToolFragment)
            proxyClick = ToolFragmentActions()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * When the fragment has no activity the padding step is skipped and the container keeps its
     * layout padding.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 填充状态栏高度
        activity?.let {
            StatusBarHelper.setTransparent(it)
            mDatabind.flOther.let { mFlOther ->
                InsetHelper.setTopPadding(mFlOther, StatusBarHelper.getStatusBarHeight(it))
            }
        }

        // Listeners go on the lazily created adapters before initRecyclerViews attaches those
        // adapters to the grids.
        initClickListeners()

        mDatabind.setProxyClick(ToolFragmentActions())
        initRecyclerViews()
    }

    /**
     * 移除屏幕上显示品牌推广内容的工具/设置项
     */
    private fun removeTuiaToolItems(list: MutableList<CommonFunctionBean.Result.Tool_list>) {
        // Removes in place through the iterator, which avoids the ConcurrentModificationException
        // a for-loop removal would throw; items whose flag is null or false stay. The list passed
        // in is the response's own list, so the data held by toolList changes too.
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().isTuia == true) {
                iterator.remove()
            }
        }
    }

    /**
     * Same removal rule as removeTuiaToolItems, applied to the settings list type.
     */
    private fun removeTuiaSettingItems(list: MutableList<CommonFunctionBean.Result.Tool_sz>) {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().isTuia == true) {
                iterator.remove()
            }
        }
    }

    /**
     * The banner dialog slides in from the top and ignores the back button; its completion
     * callback does nothing.
     */
    private fun showTopADDialog() {
        XPopup.Builder(requireContext())
            .apply {
                popupAnimation(PopupAnimation.TranslateFromTop)
                popupPosition(PopupPosition.Top)
                ఆ(false)
                ၔ(false)
                ܟ(true)
                ስ(true)
                ᅟ(true)
                dismissOnBackPressed(false)
                ᓧ(true)
            }.asCustom(BannerADDialog(requireContext(), "工具页") { })
            .show()
    }

    /**
     * Both grids use four columns with 16dp spacing converted to pixels; each call adds another
     * decoration, so this runs once per view.
     */
    private fun initRecyclerViews() {
        // 顶部 RecyclerView
        mDatabind.recyclerTop.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            addItemDecoration(GridSpacingItemDecoration(4, DensityUtils.dpToPx(16).toInt(), false))
            adapter = commonFunctionAdapter
        }

        // 底部 RecyclerView
        mDatabind.recyclerBottom.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            addItemDecoration(GridSpacingItemDecoration(4, DensityUtils.dpToPx(16).toInt(), false))
            adapter = otherSettingsAdapter
        }
    }

    private fun initClickListeners() {
        // Taps are ignored until the agreement is accepted. For other taps, an http URL opens
        // WebActivity and any other non-empty value is used as a route path. An empty link opens
        // VoiceListFragment for the voice-assistant title, and every other title shows a toast.
        commonFunctionAdapter.setOnItemClickListener { adapter, _, position ->
            if (!AgreementStore.isAgreed()) {
                return@setOnItemClickListener
            }
            val item = adapter.getItem(position) as CommonFunctionBean.Result.Tool_list
            // Only a flag of exactly false is tracked; a null flag skips tracking but still
            // navigates, because the next check rejects only true.
            if (item.isTuia == false) {
                // Titles with no match send an empty event name.
                EventTracker.getInstance().track(requireContext(), when (item.title) {
                    "走路赚钱" -> "xstq_click_Walkmoney"
                    "充电赚钱" -> "xstq_click_Walkmoney"
                    "答题赚钱" -> "xstq_click_Answermoney"
                    "空气排行" -> "xstq_click_Airranking"
                    "温度排行" -> "xstq_click_Temperatureranking"
                    "降雨趋势" -> "xstq_click_Rainfalltrend"
                    "空气质量" -> "xstq_click_Airquality1"
                    "桌面天气" -> "xstq_click_zmtqbutton"
                    "语音助手" -> "xstq_click_yyzsan"
                    else -> ""
                })
            }
            if (item.isTuia == true) return@setOnItemClickListener

            val url = item.tiao_z
            if (url?.startsWith("http") == true) {
                // Only the two ranking titles get true for both the transparent title bar and the
                // table screen ad; every other web tool gets false for both.
                val shouldShowTableAd =
                    item.title == "空气排行" || item.title == "温度排行"

                RouteNavigator.navigateTo(
                    "/weather_ygtq/WebActivity",
                    bundleOf(
                        "web_url" to item.tiao_z,
                        "web_title" to item.title,
                        "web_titlebar_bg_is_alpha" to shouldShowTableAd,
                        "web_show_table_screen_ad" to shouldShowTableAd
                    )
                )

            } else if (!TextUtils.isEmpty(item.tiao_z)) {
                // Passes teach_url from the latest tool-list result; if no result is held yet, the
                // cast yields a null url.
                if (TextUtils.equals(item.title, "桌面天气")) {
                    val url =
                        (mViewModel.toolList.value as ApiResult<CommonFunctionBean.Result>?)?.data?.teach_url
                    RouteNavigator.navigateTo(
                        item.tiao_z ?: "",
                        bundleOf(
                            "add_widget_steps_url" to url
                        )
                    )
                } else {
                    RouteNavigator.navigateTo(item.tiao_z ?: "")
                }

            } else {
                // A null title does not match and falls through to the toast.
                if (item.title.equals("语音助手")) {
                    BaseReplaceFragmentActivity.start(VoiceListFragment(), mActivity)
                } else {
                    ToastUtils.showToast("暂无链接")
                }
            }
        }

        // Runs the same agreement and flag checks as the tool grid but sends no tracking event,
        // and web links pass only the URL. Empty links are dispatched by title to the binding's
        // proxyClick handler; if that handler is null, the tap does nothing.
        otherSettingsAdapter.setOnItemClickListener { adapter, _, position ->
            if (!AgreementStore.isAgreed()) {
                return@setOnItemClickListener
            }
            val item = adapter.getItem(position) as CommonFunctionBean.Result.Tool_sz
            if (item.isTuia == true) return@setOnItemClickListener

            val url = item.tiao_z
            if (url?.startsWith("http") == true) {
                RouteNavigator.navigateTo(
                    "/weather_ygtq/WebActivity",
                    bundleOf(
                        "web_url" to item.tiao_z
                    )
                )
            } else {
                if (!TextUtils.isEmpty(item.tiao_z)) {
                    RouteNavigator.navigateTo(item.tiao_z ?: "")
                } else {
                    when (item.title) {
                        "检查更新" -> {
                            mDatabind.proxyClick?.onCheckUpdateClick()
                        }

                        "联系客服" -> {
                            // When dayRemindTime is null an empty string is passed, and
                            // openCustomerService then returns without opening anything.
                            mDatabind.proxyClick?.openCustomerService(
                                settingViewModel.dayRemindTime.value ?: ""
                            )
                        }

                        "通知设置" -> {
                            mDatabind.proxyClick?.onSettingsClick()
                        }

                        "早晚提醒" -> {
                            mDatabind.proxyClick?.onReminderClick()
                        }

                        "字体设置" -> {
                            mDatabind.proxyClick?.onFontSettingsClick()
                        }

                        "关于我们" -> {
                            mDatabind.proxyClick?.onAboutUsClick()
                        }

                        else -> {
                            ToastUtils.showToast("暂无链接")
                        }
                    }
                }
            }
        }
    }

    /**
     * Inner class so the handlers can reach fragment state such as updateDialogShowing and
     * settingViewModel; it is used both by the layout binding and by the settings grid listener.
     */
    inner class ToolFragmentActions {
        fun onAboutUsClick() {
            BaseReplaceFragmentActivity.start(AboutUsFragment(), getActivity())
        }

        fun onFontSettingsClick() {
            EventTracker.getInstance().track(
                AppContext.instance.getApplicationContext(),"ygtq_click_FontSettings")
            BaseReplaceFragmentActivity.start(SettingTypefaceFragment(), getActivity())
        }

        fun onReminderClick() {
            BaseReplaceFragmentActivity.start(SettingReminderFragment(), getActivity())
        }

        /**
         * The outcome is not returned here; it arrives later through the updateInfo observer in
         * createObserver.
         */
        fun onCheckUpdateClick() {
            if (updateDialogShowing) return
            settingViewModel.requestNewVersion(true)
        }

        fun onSettingsClick() {
            BaseReplaceFragmentActivity.start(SettingFragment(), getActivity())
        }

        fun isLoggedIn(): Boolean = AppContext.instance.isLoggedIn()

        fun openCustomerService(url: String) {
            if (TextUtils.isEmpty(url)) {
                return
            }
            // Opens WebViewActivity with a fixed title, a task value and the close button hidden;
            // the URL is passed unchanged.
            val intent = Intent(mActivity, WebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("Url", url)
            bundle.putString("Title", "联系客服")
            bundle.putString("Task", "Login")
            bundle.putBoolean("isShowClose", false)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun createObserver() {
        // Every emission is bound to the layout, but the grids are filled only on SUCCESS while
        // the page is visible; a success that arrives while hidden leaves the grids unchanged
        // until the next emission. The group is made visible before VIP filtering, so it stays
        // shown even if filtering empties the list.
        mViewModel.toolList.observe(this) { resultState ->
            mDatabind.apply {
                setDataModel(resultState)
                when (resultState.status) {
                    Status.SUCCESS -> {

                        if (!isPageHidden()) {
                            resultState.data?.let { result ->
                                result.tool_list?.let { list ->
                                    if (list.isNotEmpty()) {
                                        mDatabind.groupB.visible()
                                        if (AppContext.instance.isVip()) {
                                            removeTuiaToolItems(list)
                                        }

                                        commonFunctionAdapter.setList(list)
                                    }
                                }

                                result.tool_sz?.let { list ->
                                    if (list.isNotEmpty()) {
                                        mDatabind.groupA.visible()
                                        if (AppContext.instance.isVip()) {
                                            removeTuiaSettingItems(list)
                                        }
                                        otherSettingsAdapter.setList(list)
                                    }

                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        
        // Pushes the force flag into the app-wide view model on every result, including a null
        // one.
        settingViewModel.updateInfo.observe(this) {
            val needUpdate = isUpdateAvailable(it)
            val forceUpdate = it?.is_force
            appViewModel().forceUpdateLive.value = forceUpdate
            val items = otherSettingsAdapter.data
            // 刷新adapter中item的状态，需要从items中找到id为5的item并刷新
            if (!items.isNullOrEmpty()) {
                val filteredList = ArrayList<CommonFunctionBean.Result.Tool_sz>()
                for (item in items) {
                    val id = item.id
                    if (id == 5) {
                        filteredList.add(item)
                    }
                }
                if (filteredList.isNotEmpty()) {
                    val position = items.indexOf(filteredList[0])
                    otherSettingsAdapter.notifyItemChanged(position)
                }
            }
            // A force value of 1 blocks dismissal by outside touch and by back press, while null
            // or any other value allows both. The callback clears the flag whether or not the user
            // confirmed. When no update is available, including a null result, the hint view is
            // shown as a toast instead.
            if (needUpdate && it != null) {
                updateDialogShowing = true
                XPopup.Builder(getActivity()).apply {
                    dismissOnTouchOutside(forceUpdate?.let { it != 1 } ?: true)
                    dismissOnBackPressed(forceUpdate?.let { it != 1 } ?: true)
                }.asCustom(AppUpdateDialog(mActivity, it) { confirmed ->
                    if (confirmed) {
                        startApkDownload(it)
                    }
                    updateDialogShowing = false
                })
                    .show()
            } else {
                val contentView =
                    layoutInflater.inflate(R.layout.toast_hint, null, false)
                ToastUtils.showView(getActivity(), contentView)
            }
        }
    }

    override fun reload() {
        loadData()
    }

    /**
     * A second confirmation during an active download returns here instead of starting another
     * one.
     */
    private fun startApkDownload(bean: UpdateInfoBean) {
        if (manager.isDownloading()) {
            return
        }

        manager.run {
            // The file name joins the app name, versionname and ".apk"; for example "Weather" and
            // "2.1" give "Weather2.1.apk".
            setFileName(AppContext.instance.getString(R.string.app_name) + "${bean?.versionname}" + ".apk")
            setDownloadUrl(bean?.link)
            setIconRes(R.mipmap.ic_launcher)
            //设置文件的md5
            setMd5(if (TextUtils.isEmpty(bean?.apkMd5)) "" else bean?.apkMd5)
            start()
        }
    }

    /**
     * Only inequality is tested, so a server version lower than the local one also counts as
     * available; a server 12 against a local 12 gives false, and an empty link gives false in
     * every case.
     */
    private fun isUpdateAvailable(bean: UpdateInfoBean?): Boolean {
        return bean != null
                && bean.version != NetworkInfoUtil.getVersionCode()
                && !TextUtils.isEmpty(bean.link)
    }

    /**
     * The status bar mode and the page event are set on every resume; the ad steps run only for
     * non-VIP users.
     */
    override fun onResume() {
        super.onResume()
        StatusBarHelper.setLightMode(getActivity())
        EventTracker.getInstance().track(requireContext(), "xstq_into_toolpage")
        if (!AppContext.instance.isVip()) {
            // 延迟弹出顶部广告，并记录当天日期
            if (!PermissionUtil.checkPermission(15)) {
                mDatabind.root.postDelayed({
                    if (!isPageHidden()) {
                        showTopADDialog()
                    }
                }, 500)
                MmkvStore.putString("KEY_TOOL_TOP_AD", PermissionUtil.getCurrentDate())
            }

            loadInfoAd()
        }

        // The first resume always loads; later resumes reload only when toolList holds no data,
        // for example after a failed request.
        if (!dataRequested) {
            loadData()
            dataRequested = true
        } else {
            val loaded = mViewModel.toolList.value?.data != null

            if (!loaded) {
                loadData()
            }
        }

        // markShown runs on every resume before canShow is checked. The interstitial appears only
        // when the stored switch equals 1 (default 0 when absent) and canShow allows it.
        PermissionUtil.markShown(21)
        if (MmkvStore.getInt("KEY_HOME_SECOND_AD_SWITCH", 0) == 1
            && PermissionUtil.canShow(21)
        ) {
            InterFullSinglePresenter.getInstance(requireActivity())
                .showInterstitial(
                    1017,
                    requireActivity(),
                    AdIdHelper.currentAdId(),
                )
        }
    }

    /**
     * The rotation goes index 0 to getFeedViewId2, 1 to getFeedViewId1, 2 to getFeedViewId and 3
     * back to getFeedViewId2. A refused load leaves the index unchanged, so the same id is tried
     * on the next resume.
     */
    private fun loadInfoAd() {
        adViewId = when {
            adRotationIndex % 3 == 0 -> AdIdHelper.getFeedViewId2()
            adRotationIndex % 3 == 1 -> AdIdHelper.getFeedViewId1()
            else -> AdIdHelper.getFeedViewId()
        }

        if (!AdLoadControl.canLoadAd(
                mDatabind.flContainer
            )
        ) return
        adRotationIndex++
        val instance = InfoAdPresenter.getInstance(mActivity)
        instance.load(false, "工具", "", adViewId)
        instance.show(requireActivity(), mDatabind.flContainer)
    }

    /**
     * This is the only place the request is issued, used by onResume and reload; results reach the
     * screen only through the toolList observer.
     */
    private fun loadData() {
        mViewModel.requestToolList()
    }
}
