/*
 * Shows one city's weather page: it reads the city from its arguments, asks WeatherDetailViewModel
 * for data, and spreads each weatherData result into three list adapters, the sun and moon arc
 * views, AQI and alarm colours, a scrolling broadcast line and, for the located city, a
 * notification bean. It also listens to many app-wide events on appViewModel, such as pull
 * refresh, ad reload, guide, voice end, share and back-to-weather, and answers some of them by
 * publishing its own city and title back. Feed and banner ads are filled one container at a time,
 * and each next load is started by a hierarchy listener once the previous ad view is attached.
 * When showMainNews is on, the news pager first sits in an inline slot and moves to the full
 * llContent container once the page is scrolled near its bottom. onCloseGuideSetup moves it back.
 */
package com.brivalio.weather.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.binioter.guideview.Guide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.efs.sdk.base.core.util.NetworkUtil
import com.google.android.material.appbar.AppBarLayout
import com.garrilix.ad.msdk.presenter.BannerAdPresenter
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.common.app.AppContext
import com.garrilix.common.app.appViewModel
import com.garrilix.common.event.FullScreenVideoEvent
import com.garrilix.common.event.SelectDateEvent
import com.garrilix.common.event.WeatherUnlockEvent
import com.garrilix.common.model.AppConfigModel
import com.garrilix.common.model.weather.NotifyBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.init
import com.garrilix.mvvm.ext.bindViewPager2
import com.garrilix.mvvm.ext.bindRecyclerView
import com.garrilix.mvvm.magic.LockableNestedScrollView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.mvvm.widget.XCollapsingToolbarLayout
import com.brivalio.weather.ui.activity.WebAlarmActivity
import com.brivalio.weather.ui.activity.WebLifeActivity
import com.brivalio.weather.ui.adapter.Main24HourWeatherAdapter
import com.brivalio.weather.ui.adapter.Main40DayWeatherAdapter
import com.brivalio.weather.ui.adapter.MainLifeWeatherAdapter
import com.brivalio.weather.utils.AdLoadControl
import com.brivalio.weather.utils.AqiTable
import com.brivalio.weather.utils.getCategory
import com.brivalio.weather.utils.LifeIndexUtil
import com.brivalio.weather.utils.MoonIconUtil
import com.brivalio.weather.utils.UnlockManager
import com.brivalio.weather.utils.WarningStyleMapper
import com.brivalio.weather.utils.WeatherIconMapper
import com.brivalio.weather.viewmodel.WeatherDetailViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.FragmentWeatherDetailBinding
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdIdHelper
import unnamed.CallbackHandler
import unnamed.ClockTime
import unnamed.EventTracker
import unnamed.GuideHelper
import unnamed.ImageLoader
import unnamed.InsetHelper
import unnamed.MmkvStore
import unnamed.RouteNavigator
import unnamed.StatusBarHelper
import unnamed.ToastUtils
import unnamed.WeatherResult
import com.brivalio.weather.ui.dialog.ShareWeatherDialog
import com.lxj.xpopup.XPopup

/**
 * 天气首页（详情页）
 * 介绍: 展示预警、生活指数、天气趋势，以及新闻列表等
 */
class WeatherDetailFragment : BaseDbFragment<WeatherDetailViewModel, FragmentWeatherDetailBinding>() {

    // 消息/布局状态
    private var viewReady = false
    /**
     * Set the first time setupNewsSection moves newsView into the inline slot, so later data loads
     * do not detach and re-add it again.
     */
    private var onTopBarFlag = false
    /**
     * Inflated only by initNewsPager when showMainNews is true, and every use of it sits behind
     * the same flag. setupNewsSection also needs viewReady, so it only touches this view after the
     * first weather result.
     */
    private lateinit var newsView: View

    // Tab与布局状态
    private var newsTitles = ArrayList<String>()
    /**
     * These three lists run in parallel: index i holds the title, channel id and page fragment of
     * news category i, and initNewsPager clears and refills all three together.
     */
    private var newsTypeIds = ArrayList<Int>()
    private var newsTypes = ArrayList<Fragment>()

    // 列表适配器（延迟初始化）
    private val main24HourWeatherAdapter by lazy { Main24HourWeatherAdapter() }
    /**
     * The adapters are created on first use, so initRecyclerViews and onWeatherDataLoaded share
     * the same instances.
     */
    private val main40DayWeatherAdapter by lazy { Main40DayWeatherAdapter() }
    private val mainLifeWeatherAdapter by lazy { MainLifeWeatherAdapter() }

    // 城市/定位参数
    private var areaCode = "101280101"
    /**
     * These defaults apply only when the fragment has no arguments. initView overwrites them from
     * the bundle that newInstance writes.
     */
    private var cityName = "广州"
    private var lonLat = "113.390041,23.120327"
    /**
     * A value of 1 makes each weather result also build a NotifyBean for the notification bar.
     */
    private var positioningType: Int = 0
    /**
     * The main guide is only considered on the page with position 0.
     */
    private var position: Int = 0
    private var locationText = ""

    // 播报与预警数据
    private var weatherId = ""
    /**
     * Holds the last broadcast text passed to the marquee. Comparing against it keeps an unchanged
     * text from restarting the marquee.
     */
    private var alertText = ""

    // 更新/刷新状态
    private var firstResume = true
    /**
     * Only updated by manual refreshes, which are the only refreshes it throttles.
     */
    private var lastRefreshTime: Long = 0

    // AppBarLayout/滚动状态
    private var appBarState = State.EXPANDED

    /**
     * Created in initData only when showAd is true. While it is null, loadAdSlot still makes the
     * slot visible and still installs its listener, but loads nothing.
     */
    private var adPresenter: FeedAdPresenter? = null
    /**
     * Points at the next of the two feed slots that loadAdSlot will try. It moves forward as each
     * slot receives its ad view and is reset to 0 after the last slot.
     */
    private var adLoadIndex = 0
    /**
     * Counts updateAdFlags calls. Its value modulo 3 picks which of the three feed ids is used.
     */
    private var adViewIdIndex = 0
    private var adViewId = ""

    /**
     * Read once when the fragment is constructed, with a default of "5", and passed to every
     * requestMainWeatherInfo call. Store changes made later are not seen by this instance.
     */
    private val unlock40DayLimit = MmkvStore.getString("UN_LOCK_40_DAY_WEATHER", "5")
    /**
     * Mirrors the collapsing toolbar scrim. While it is true, refreshWeather returns without
     * requesting anything.
     */
    private var scrimVisible = false
    /**
     * Read once at construction. It decides whether the news pager is built and where newsView is
     * placed.
     */
    private var showMainNews = MmkvStore.getBoolean("IS_SHOW_MAIN_NEWS")

    /**
     * A main-looper handler whose postDelayed calls run the 300 ms ad chain reloads on the UI
     * thread.
     */
    private val messageHandler = CallbackHandler(Looper.getMainLooper()) { msg -> handleMessage(msg) }

    /**
     * newsOverlayShown is set once scroll progress reaches 0.9. newsReached makes the overlay
     * switch in onScrollChanged run only once, until onCloseGuideSetup clears both flags.
     */
    private var newsOverlayShown = false
    private var newsReached = false

    // 引导
    private var guideController: Guide? = null
    /**
     * Set before the guide is scheduled, so repeated data loads schedule it at most once per
     * fragment instance.
     */
    private var guideChecked = false

    override fun layoutId(): Int {
        return R.layout.fragment_weather_detail
    }

    /**
     * Shared app events are observed through observeInFragment, while this page's own LiveData is
     * observed with viewLifecycleOwner.
     */
    @SuppressLint("NotifyDataSetChanged", "Range")
    override fun createObserver() {
        super.createObserver()
        // ViewModel数据监听
        appViewModel().pullRefreshEvent.observeInFragment(this) { value -> onAppResumed(value) }
        appViewModel().loadAdEvent.observeInFragment(this) { value -> onRefreshTick(value) }
        appViewModel().dismissGuideEvent.observeInFragment(this) { value -> onGuideEvent(value) }
        appViewModel().backWeatherEvent.observeInFragment(this) { value -> onCloseGuideSetup(value) }
        appViewModel().speakEndEvent.observeInFragment(this) { value -> onScrollReset(value) }
        appViewModel().shareEvent.observeInFragment(this) {
            // The shared event can reach pages that are not on screen, so only a resumed page
            // opens the share dialog.
            if (isResumed) XPopup.Builder(requireContext()).asCustom(ShareWeatherDialog(requireContext(), 1) {}).show()
        }
        // Any change of isRefreshing, including the true that onWeatherDataLoaded sets, ends up in
        // onLoadComplete.
        mViewModel.isRefreshing.observe(viewLifecycleOwner, Observer { onLoadComplete(it) })
        mViewModel.weatherData.observe(viewLifecycleOwner, Observer { onWeatherDataLoaded(it) })
    }

    companion object {
        /**
         * The bundle keys and defaults written here must match the ones initView reads back.
         */
        fun newInstance(
            areaCode: String,
            cityName: String,
            lonLat: String,
            dingWei: Int,
            position: Int
        ): WeatherDetailFragment {
            val fragment = WeatherDetailFragment()
            val bundle = Bundle()
            bundle.putString("AREA_CODE", areaCode)
            bundle.putString("CITY_NAME", cityName)
            bundle.putString("LON_LAT", lonLat)
            bundle.putInt("DING_WEI", dingWei)
            bundle.putInt("POSITION", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The presenter has to exist before updateAdFlags runs from onResume, otherwise the feed slots
     * stay empty.
     */
    override fun initData() {
        if (mViewModel.showAd.value == true) {
            adPresenter = FeedAdPresenter(activity)
        }
        // At this point viewReady is normally still false, so the inline news placement only
        // happens later, on the first weather result.
        setupNewsSection()
        refreshUnlockState()
    }

    /**
     * Pairs with the registration in initView. The isRegistered check keeps a second unregister
     * from being attempted.
     */
    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.proxyClick = ClickHandler()
        // EventBus throws if the same subscriber registers twice, so the check guards against
        // repeated initView calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // If the arguments are missing, the defaults stay in place and no stored data request is
        // made.
        arguments?.let {
            areaCode = it.getString("AREA_CODE", "101280101")
            cityName = it.getString("CITY_NAME", "广州")
            lonLat = it.getString("LON_LAT", "113.390041,23.120327")
            positioningType = it.getInt("DING_WEI", 0)
            position = it.getInt("POSITION", 0)
            // Requests data keyed by areaCode as soon as the code is known, ahead of the onResume
            // refresh.
            mViewModel.getDataBaseCityWeather(areaCode)
        }
        // 监听标题栏收缩
        mDatabind.collapsingToolbarLayout.setOnScrimsListener { layout, isShow ->
            onScrimChanged(layout, isShow)
        }
        // Only the fully expanded app bar lets appViewModel enable scrolling. See
        // onAppBarOffsetChanged.
        mDatabind.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        })
        mDatabind.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
        // While the user drags the scroll view, hideExpressAdEvent is true, and it returns to
        // false when the drag ends.
        mDatabind.nestedScrollView.onStateScrollListener = (object : LockableNestedScrollView.ScrollStateListener {
            override fun onDragEnd() {
                appViewModel().hideExpressAdEvent.value = false
            }

            override fun onDragStart() {
                appViewModel().hideExpressAdEvent.value = true
            }
        })
        initRecyclerViews()
        initNewsPager()
    }

    /**
     * Builds nine news categories, from getCategory(0) to getCategory(8), and binds them to a
     * ViewPager2 and its indicator. newsView is inflated without a parent and is attached later by
     * setupNewsSection or onScrollChanged.
     */
    private fun initNewsPager() {
        if (!showMainNews) {
            return
        }
        newsTitles.clear()
        newsTypeIds.clear()
        newsTypes.clear()
        for (i in 0 until 9) {
            newsTitles.add(getCategory(i).title)
            newsTypeIds.add(getCategory(i).channelId)
            newsTypes.add(NewsTypeListFragment.newInstance(getCategory(i).channelId))
        }
        newsView = LayoutInflater.from(context)
            .inflate(R.layout.layout_baidu_news, mDatabind.llContent, false)
        val vpNews = newsView.findViewById<ViewPager2>(R.id.vpNews)
        val magicIndicator = newsView.findViewById<MagicIndicator>(R.id.magicIndicator)
        activity?.let {
            // The pager adapter needs the host activity, so it is skipped if the fragment is not
            // attached.
            vpNews.init(it, newsTypes)
        }
        magicIndicator.bindViewPager2(vpNews, newsTitles, false, 1)
        vpNews.offscreenPageLimit = 1
    }

    /**
     * appBarState is written from the app bar offset: 0 gives EXPANDED, a full scroll range gives
     * COLLAPSED and anything in between gives INTERMEDIATE.
     */
    private enum class State {
        EXPANDED, COLLAPSED, INTERMEDIATE
    }

    /**
     * The first resume refreshes with manual false, which skips the two-minute throttle. Every
     * later resume passes true and is throttled. The page then publishes its area code, city name
     * and coordinates to appViewModel and reloads its ads and marquee.
     */
    override fun onResume() {
        super.onResume()
        StatusBarHelper.setTransparent(activity)
        updateShareData()

        if (firstResume) {
            refreshWeather(false)
            firstResume = false
        } else {
            refreshWeather(true)
        }
        // Re-sends the current scrim state so that shared observers match this page after it comes
        // back into view.
        appViewModel().scrolledEvent.value = scrimVisible
        appViewModel().setWeatherAreaCode(areaCode)
        appViewModel().setWeatherCityName(cityName)
        appViewModel().setWeatherLonLat(lonLat)
        appViewModel().tabIndex.value = 1
        updateAdFlags()
        updateAlerts()
    }

    /**
     * Chooses the 30-day trend label and sets showRefresh from isTrendUnlocked. If neither
     * unlockKey nor the stored unlock rate is available yet, it observes unlockKey, posts a
     * SelectDateEvent and returns. onUnlockKeyChanged then calls it again with a key present.
     */
    private fun refreshUnlockState() {
        if (mViewModel.showTempUnit.value == false) {
            return
        }
        if (appViewModel().unlockKey.value.isNullOrEmpty()) {
            val rate = MmkvStore.getString("WEATHER_DAYS_UN_LOCK_RATE", "")
            if (rate.isNullOrEmpty()) {
                appViewModel().unlockKey.observeInFragment(this) { key ->
                    onUnlockKeyChanged(key)
                }
                EventBus.getDefault().post(SelectDateEvent(System.currentTimeMillis()))
                return
            }
        }
        if (isTrendUnlocked()) {
            mViewModel.showRefresh.value = true
            mViewModel.alertLevel.value = "解锁30天天气趋势"
        } else {
            mViewModel.showRefresh.value = false
            mViewModel.alertLevel.value = "查看30天天气趋势"
        }
    }

    /**
     * Returns false whenever the app config switch is off. Otherwise it lets UnlockManager judge
     * the stored unlock type, which defaults to "0".
     */
    private fun isTrendUnlocked(): Boolean {
        // 检查是否解锁了天气趋势
        if (!AppConfigModel.mAppConfigBean.isGjJlspSwitch()) return false
        return UnlockManager.isWeatherTrendUnlocked(MmkvStore.getString("WEATHER_TREND_UN_LOCK_TYPE", "0"))
    }

    private fun handleMessage(msg: Message?) {
        msg?.callback
    }

    /**
     * Does nothing on a null result. For each result it updates every section whose list is
     * non-empty and leaves the other sections showing their previous values.
     */
    private fun onWeatherDataLoaded(weather: WeatherResult?) {
        if (weather != null) {
            // postValue is used because this coroutine does not run on the main thread. It clears
            // scrolledEvent 600 ms after the data arrives.
            GlobalScope.launch {
                delay(600)
                appViewModel().scrolledEvent.postValue(false)
            }
            // Setting this value fires onLoadComplete, which reports refreshFinishEvent to the
            // shared view model.
            mViewModel.isRefreshing.value = true
            appViewModel().weatherRefreshEvent.value = true
            // Gates setupNewsSection and checkGuide, so both wait for the first real data.
            viewReady = true
            weather.realTime?.let {
                applyWeatherBackground(it.rtAir.aqi)
                // locationText holds the brief realtime text and is published as the title by
                // updateShareData.
                locationText = it.rtWeather.brief
            }
            updateShareData()
            weatherId = weather.bobaotext
            // The 40-day list and the news placement are updated only when hourly forecasts exist,
            // even though the daily list is checked separately below.
            if (!weather.weatherHour.hourlyFcsts.isNullOrEmpty()) {
                if (!TextUtils.isEmpty(weather.bobaotext) && alertText != weather.bobaotext) {
                    alertText = weather.bobaotext
                    updateAlerts()
                }
                main24HourWeatherAdapter.setList(weather.weatherHour.hourlyFcsts)
                main40DayWeatherAdapter.setList(weather.weather.dailyFcsts)
                setupNewsSection()
            }
            if (!weather.weather.dailyFcsts.isNullOrEmpty()) {
                ImageLoader.loadImage(
                    activity,
                    WeatherIconMapper.getIcon(weather.weather.dailyFcsts[0].textDay).icon,
                    mDatabind.includeMainWeather.fourthImageView
                )
                // The second icon needs a second daily entry. With one entry, only the first icon
                // is loaded.
                if (weather.weather.dailyFcsts.size >= 2) {
                    ImageLoader.loadImage(
                        activity,
                        WeatherIconMapper.getIcon(weather.weather.dailyFcsts[1].textDay).icon,
                        mDatabind.includeMainWeather.fifthImageView
                    )
                }
            }
            // Both times are expected as "HH:mm", with two digits each. For example, "06:05" gives
            // hour 6 from substring(0, 2) and minute 5 from substring(3, 5). Strings shorter than
            // 5 characters skip setSunTimes but still fill the text fields.
            if (!weather.rcRl.sunrises.isNullOrEmpty()) {
                val sunrise = weather.rcRl.sunrises[0].sunrise
                val sunset = weather.rcRl.sunrises[0].sunset
                // windDir receives the sunrise string and weatherDesc receives the sunset string.
                mViewModel.windDir.value = sunrise
                mViewModel.weatherDesc.value = sunset
                // 时间格式为 HH:mm
                if (sunrise.length >= 5 && sunset.length >= 5) {
                    setSunTimes(
                        sunrise.substring(0, 2).toInt(),
                        sunrise.substring(3, 5).toInt(),
                        sunset.substring(0, 2).toInt(),
                        sunset.substring(3, 5).toInt()
                    )
                }
            }
            weather.yueLing?.let { moon ->
                if (!moon.moon.isNullOrEmpty()) {
                    val moonrise = moon.moon[0].moonrise
                    val moonset = moon.moon[0].moonset
                    val phase = moon.moon[0].phase
                    // uvText receives the moon phase text. The moon icon is only loaded when that
                    // text is non-empty.
                    mViewModel.uvText.value = phase
                    if (!TextUtils.isEmpty(phase)) {
                        ImageLoader.loadImage(
                            context,
                            MoonIconUtil.getMoonIcon(phase).iconRes,
                            mDatabind.includeMainWeather.thirdAppCompatImageView
                        )
                    }
                    // tempRange receives the moonrise string and rainfall receives the moonset
                    // string, and "无" replaces either one when it is empty.
                    mViewModel.tempRange.value = if (TextUtils.isEmpty(moonrise)) "无" else moonrise
                    mViewModel.rainfall.value = if (!TextUtils.isEmpty(moonset)) moonset else "无"
                    if (moonrise.length >= 5 && moonset.length >= 5) {
                        setMoonTimes(
                            moonrise.substring(0, 2).toInt(),
                            moonrise.substring(3, 5).toInt(),
                            moonset.substring(0, 2).toInt(),
                            moonset.substring(3, 5).toInt()
                        )
                    }
                }
            }
            if (!weather.shengHuo.indexes.isNullOrEmpty()) {
                // Only the details of the first index group are shown in the life-index grid.
                mainLifeWeatherAdapter.setList(weather.shengHuo.indexes[0].details)
            }
            // When there is no AQI forecast, only this flag changes and the AQI chip colours keep
            // their last values.
            mViewModel.hasAirQuality.value = !weather.realtimeAqi.aqiDailyFcsts.isNullOrEmpty()
            if (!weather.realtimeAqi.aqiDailyFcsts.isNullOrEmpty()) {
                val aqi = weather.realtimeAqi.aqiDailyFcsts[0].aqi
                // Today's and tomorrow's chips take the colour that AqiTable maps to the AQI of
                // entries 0 and 1.
                val todayBuilder = mDatabind.includeMainWeather.thirdShapeTextView.shapeDrawableBuilder
                todayBuilder.setSolidColor(Color.parseColor(AqiTable.getStyleForAqi(aqi).color))
                todayBuilder.intoBackground()
                if (weather.realtimeAqi.aqiDailyFcsts.size >= 2) {
                    val tomorrowBuilder = mDatabind.includeMainWeather.fourthShapeTextView.shapeDrawableBuilder
                    tomorrowBuilder.setSolidColor(Color.parseColor(AqiTable.getStyleForAqi(weather.realtimeAqi.aqiDailyFcsts[1].aqi).color))
                    tomorrowBuilder.intoBackground()
                }
            }
            // Only the first alarm is used, for its title, the header icon and the header colour.
            mViewModel.hasAlarm.value = !weather.alarm.isNullOrEmpty()
            if (!weather.alarm.isNullOrEmpty()) {
                mViewModel.alarmTitle.value = weather.alarm[0].type + "预警"
                ImageLoader.loadImage(
                    context,
                    WarningStyleMapper.resolveWarningStyle(weather.alarm[0].type, weather.alarm[0].level).icon,
                    mDatabind.ivWeatherBg
                )
                val alarmBuilder = mDatabind.sflHeader.shapeDrawableBuilder
                alarmBuilder.setSolidColor(
                    Color.parseColor(
                        WarningStyleMapper.resolveWarningStyle(weather.alarm[0].type, weather.alarm[0].level).color
                    )
                )
                alarmBuilder.intoBackground()
            }
            // 定位城市时更新通知栏数据
            if (positioningType == 1) {
                // The bean keeps its defaults for any field whose source list is empty. For
                // example, with hourly text "Cloudy", low 18 and high 25, tqDesText becomes
                // "Cloudy 18～25°".
                val bean = NotifyBean()
                if (!weather.realtimeAqi.aqiDailyFcsts.isNullOrEmpty()) {
                    bean.aqiText = weather.realtimeAqi.aqiDailyFcsts[0].aqiLevel
                }
                if (!weather.weather.dailyFcsts.isNullOrEmpty() && !weather.weatherHour.hourlyFcsts.isNullOrEmpty()) {
                    bean.tqDesText = weather.weatherHour.hourlyFcsts[0].text + " " +
                            weather.weather.dailyFcsts[0].low + "～" +
                            weather.weather.dailyFcsts[0].high + "°"
                }
                if (!weather.weatherHour.hourlyFcsts.isNullOrEmpty()) {
                    bean.dataTime = weather.weatherHour.hourlyFcsts[0].dataTime
                    bean.tempFc = weather.weatherHour.hourlyFcsts[0].tempFc.toString()
                    bean.tqText = weather.weatherHour.hourlyFcsts[0].text
                }
                // locationText here is the city name, not the realtime brief used for the page
                // title.
                bean.locationText = cityName
                appViewModel().notifyBeanEvent.value = bean
            }
            checkGuide()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the voice flag and asks the app to stop speaking when the page leaves the
        // foreground.
        stopDataLoading()
    }

    /**
     * Tries the single banner container and skips it if it already holds a child. Once an ad view
     * is added, the listener removes itself and calls loadTopAd again after 300 ms. That call
     * finds the container filled and does nothing, unless the ad view was removed in the meantime.
     */
    private fun loadTopAd() {
        val adContainer = arrayOf(mDatabind.includeMainWeather.firstFrameLayout)
        for (i in adContainer.indices) {
            val container = adContainer[i]
            if (container.childCount > 0) continue
            container.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View, child: View) {
                    container.setOnHierarchyChangeListener(null)
                    messageHandler.postDelayed({
                        // Uses isPageHidden so that a page that is not visible does not restart
                        // the ad load.
                        if (!isPageHidden()) {
                            loadTopAd()
                        }
                    }, 300)
                }

                override fun onChildViewRemoved(parent: View, child: View) {}
            })
            val bannerPresenter = BannerAdPresenter(mActivity)
            bannerPresenter.setAdInfo(1, "天气首页")
            bannerPresenter.showAd(container, mActivity)
            break
        }
    }

    /**
     * Fills the two feed slots in order. It scans forward from adLoadIndex to the first slot that
     * AdLoadControl accepts, loads into it, and when the ad view is attached it advances the index
     * and calls itself again 300 ms later. For example: index 0 loads the first slot, index 1
     * loads the second, and index 2 falls outside the range, so the index is reset to 0 and
     * nothing is loaded.
     */
    private fun loadAdSlot() {
        val adContainer = arrayOf(
            mDatabind.includeMainWeather.firstShapeFrameLayout,
            mDatabind.includeMainWeather.secondShapeFrameLayout
        )
        while (adLoadIndex in adContainer.indices) {
            if (AdLoadControl.canLoadAd(adContainer[adLoadIndex])) {
                break
            }
            adLoadIndex++
        }
        if (adLoadIndex in adContainer.indices) {
            val container = adContainer[adLoadIndex]
            AdLoadControl.setHierarchyListener(container, object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View, child: View) {
                    messageHandler.postDelayed({
                        if (!isPageHidden()) {
                            loadAdSlot()
                        }
                    }, 300)
                    // The index is advanced right away, before the delayed reload runs, so that
                    // reload starts from the next slot.
                    adLoadIndex++
                    AdLoadControl.setHierarchyListener(container, null)
                }

                override fun onChildViewRemoved(parent: View, child: View) {}
            })
            // The slot is made visible before the load, so the ad view has somewhere to attach.
            container.visibility = View.VISIBLE
            adPresenter?.let {
                // adViewId is the feed id that updateAdFlags picked for this round.
                it.setAdParams(false, "天气首页", "", adViewId)
                it.loadAd(activity, container)
            }
        } else {
            adLoadIndex = 0
        }
    }

    /**
     * The page URL comes from the string form of mViewModel.lastUpdateTime. When that value is
     * null or empty, nothing opens. The coordinates and area code are passed along with it.
     */
    private fun openAlarmPage(title: String) {
        if (mViewModel.lastUpdateTime.value == null) return
        val url = mViewModel.lastUpdateTime.value.toString()
        if (TextUtils.isEmpty(url)) return
        val intent = Intent(activity, WebAlarmActivity::class.java)
        val bundle = Bundle().apply {
            putString("title", title)
            putString("url", url)
            putString("lonlat", lonLat)
            putString("areaCode", areaCode)
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * With news enabled, moves newsView into the inline slot once, after the first data. Both
     * containers are emptied first because a view can only have one parent. With news disabled,
     * the inline slot's top padding is set to 0.
     */
    private fun setupNewsSection() {
        if (showMainNews) {  // 新闻模块展示区域
            if (!onTopBarFlag && viewReady) {
                onTopBarFlag = true
                mDatabind.llContent.removeAllViews()
                mDatabind.includeMainWeather.newsTouchSlideLayout.removeAllViews()
                mDatabind.includeMainWeather.newsTouchSlideLayout.addView(newsView)
            }
        } else {
            InsetHelper.setTopPadding(mDatabind.includeMainWeather.newsTouchSlideLayout, 0)
        }
    }

    /**
     * Binds the three lists. The life-index grid pages horizontally with 2 × 4 cells per page, and
     * its page callbacks drive the three dot indicators and showLifePager.
     */
    private fun initRecyclerViews() {
        mDatabind.includeMainWeather.firstRecyclerView.bindRecyclerView(
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false),
            main24HourWeatherAdapter, false
        )
        main24HourWeatherAdapter.setOnItemClickListener { adapter, view, position ->
            onNewsItemClick(adapter, view, position)
        }
        // Clicking an item in the daily list publishes its position as the selected day offset.
        // See onTrendItemClick.
        mDatabind.includeMainWeather.secondRecyclerView.bindRecyclerView(
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false),
            main40DayWeatherAdapter, false
        )
        main40DayWeatherAdapter.setOnItemClickListener { adapter, view, position ->
            onTrendItemClick(adapter, view, position)
        }
        val gridLayoutManager = PagerGridLayoutManager(2, 4, RecyclerView.HORIZONTAL)
        mDatabind.includeMainWeather.thirdRecyclerView.bindRecyclerView(gridLayoutManager, mainLifeWeatherAdapter, false)
        mainLifeWeatherAdapter.setOnItemClickListener { adapter, view, position ->
            onLifeItemClick(mainLifeWeatherAdapter, adapter, view, position)
        }
        gridLayoutManager.setPagerChangedListener(object : PagerGridLayoutManager.PagerChangedListener {
            override fun onPagerCountChanged(pageCount: Int) {
                // The pager dots show only from three pages up. For example, 20 items at 8 per
                // page make 3 pages and the dots show, while 16 items make 2 pages and they stay
                // hidden.
                mViewModel.showLifePager.value = pageCount >= 3
            }

            override fun onPagerIndexSelected(previousPage: Int, currentPage: Int) {
                // 切换生活指数分页指示点
                when (currentPage) {
                    0 -> {
                        mDatabind.includeMainWeather.firstImageView.setBackgroundResource(R.drawable.shape_life_select)
                        mDatabind.includeMainWeather.secondImageView.setBackgroundResource(R.drawable.shape_life_normal)
                        mDatabind.includeMainWeather.thirdImageView.setBackgroundResource(R.drawable.shape_life_normal)
                    }

                    1 -> {
                        mDatabind.includeMainWeather.firstImageView.setBackgroundResource(R.drawable.shape_life_normal)
                        mDatabind.includeMainWeather.secondImageView.setBackgroundResource(R.drawable.shape_life_select)
                        mDatabind.includeMainWeather.thirdImageView.setBackgroundResource(R.drawable.shape_life_normal)
                    }

                    2 -> {
                        mDatabind.includeMainWeather.firstImageView.setBackgroundResource(R.drawable.shape_life_normal)
                        mDatabind.includeMainWeather.secondImageView.setBackgroundResource(R.drawable.shape_life_normal)
                        mDatabind.includeMainWeather.thirdImageView.setBackgroundResource(R.drawable.shape_life_select)
                    }
                }
                // The tracking event is sent for any page other than the first.
                if (currentPage != 0)
                    EventTracker.getInstance().onEvent(AppContext.application.applicationContext, "ygtq_click_Scrollleft")
            }
        })
    }

    /**
     * Only a resumed page publishes its locationText as the shared title, so pages that are not on
     * screen do not overwrite it.
     */
    private fun updateShareData() {
        if (isResumed) {
            appViewModel().titleTextEvent.value = locationText
            appViewModel().titleTextEvent.value = locationText
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeatherUnlockEvent(event: WeatherUnlockEvent) {
        when (event.type) {
            // Both unlock types re-run refreshUnlockState, and every other type is ignored.
            WeatherUnlockEvent.Type.UNLOCK_DAYS, WeatherUnlockEvent.Type.UNLOCK_TREND -> refreshUnlockState()
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseFullScreenVideoEvent(event: FullScreenVideoEvent) {
        val type = event.type
        // After a full-screen video is closed or completed, the unlock state is checked again.
        if (type == FullScreenVideoEvent.TYPE_CLOSED || type == FullScreenVideoEvent.TYPE_COMPLETED) {
            refreshUnlockState()
        }
    }

    /**
     * Sends the tracking key that LifeIndexUtil gives for this item name, then opens the web page
     * at lifeUrl plus "?type=" and the mapped type. For example, a lifeUrl of "X" and type "3"
     * open "X?type=3". Nothing opens while lifeUrl is null.
     */
    private fun onLifeItemOpen(type: String) {
        EventTracker.getInstance().onEvent(AppContext.application.applicationContext, LifeIndexUtil.getLifeIndex(type).umeng)
        mViewModel.lifeUrl.value?.let {
            val url = it.toString() + "?type=" + LifeIndexUtil.getLifeIndex(type).type
            if (TextUtils.isEmpty(url)) return@let
            val intent = Intent(activity, WebLifeActivity::class.java)
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("lonlat", lonLat)
            bundle.putString("areaCode", areaCode)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Fires on speakEndEvent and only clears the voice-playing flag. The event's value is ignored.
     */
    private fun onScrollReset(value: Boolean?) {
        mViewModel.isVoicePlaying.value = false
    }

    /**
     * Runs on any isRefreshing change, whatever its value, and tells the shared view model that
     * refresh has finished.
     */
    private fun onLoadComplete(value: Boolean?) {
        appViewModel().refreshFinishEvent.value = true
        appViewModel().scrolledEvent.value = false
    }

    /**
     * Re-runs refreshUnlockState only for a non-empty key. In both cases it then drops every
     * unlockKey observer this fragment added.
     */
    private fun onUnlockKeyChanged(key: String?) {
        if (!key.isNullOrEmpty()) {
            refreshUnlockState()
        }
        appViewModel().unlockKey.removeObservers(this)
    }

    private fun onRefreshTick(value: Boolean?) {
        updateAdFlags()
    }

    /**
     * Runs only when ads are enabled and the page is resumed. It rotates the feed id and then
     * starts both ad chains. For example, successive calls use getFeedViewId, getFeedViewId1,
     * getFeedViewId2 and then getFeedViewId again.
     */
    private fun updateAdFlags() {
        if (mViewModel.showAd.value == true && isResumed) {
            // 轮流使用三个广告位id
            adViewId = when (adViewIdIndex % 3) {
                0 -> AdIdHelper.getFeedViewId()
                1 -> AdIdHelper.getFeedViewId1()
                else -> AdIdHelper.getFeedViewId2()
            }
            adViewIdIndex++
            loadTopAd()
            loadAdSlot()
            afterAdLoad()
        }
    }

    private fun afterAdLoad() {
    }

    /**
     * Stores GuideHelper's current guide and, when there is one, calls its ᙷ method with false.
     */
    private fun onGuideEvent(value: Boolean?) {
        guideController = GuideHelper.currentGuide()
        guideController?.ᙷ(false)
    }

    private fun onNewsItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    /**
     * The row position is used directly as the day offset, the same way the today and tomorrow
     * buttons use 0 and 1.
     */
    private fun onTrendItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        appViewModel().selectDayOffsetLive.value = position
    }

    private fun onLifeItemClick(
        life: MainLifeWeatherAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Reads the item name from the life adapter's own data rather than from the generic
        // adapter argument.
        onLifeItemOpen(life.data[position].name)
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and reaches minus totalScrollRange when
     * it is fully collapsed. For example, with a range of 300, an offset of -300 counts as
     * COLLAPSED and -120 as INTERMEDIATE. Only EXPANDED sets enableScrollEvent to true.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (verticalOffset == 0) {
            appBarState = State.EXPANDED
            appViewModel().enableScrollEvent.value = true
        } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            appBarState = State.COLLAPSED
            appViewModel().enableScrollEvent.value = false
        } else {
            appBarState = State.INTERMEDIATE
            appViewModel().enableScrollEvent.value = false
        }
    }

    /**
     * Progress is scrollY divided by the content height minus the view height. For example, with
     * content 3000 and view 1000 the range is 2000, and scrollY 1800 gives 0.9, which switches to
     * the news overlay when news is enabled.
     */
    private fun onScrollChanged(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val viewHeight = mDatabind.nestedScrollView.measuredHeight
        val contentHeight = mDatabind.nestedScrollView.getChildAt(0).measuredHeight
        val scrollRange = contentHeight - viewHeight
        val scrollProgress = scrollY.toFloat() / scrollRange.toFloat()
        if (scrollProgress >= 0.9 && showMainNews) newsOverlayShown = true
        if (newsOverlayShown && !newsReached) {
            mDatabind.nestedScrollView.setScrollingEnabled(false) // 关键：下滑到底后禁止再控制
            // Besides locking the scroll view, it disables shared pull refresh and shows the title
            // label for the overlay.
            appViewModel().enableRefreshEvent.value = false
            appViewModel().titleLabelEvent.value = true
            mDatabind.llContent.visibility = View.VISIBLE
            mDatabind.includeMainWeather.newsTouchSlideLayout.visibility = View.INVISIBLE
            newsReached = true
            // newsView is moved out of the inline slot into llContent, which has just been made
            // visible. The inline slot is left invisible.
            if (showMainNews) {
                mDatabind.llContent.removeAllViews()
                mDatabind.includeMainWeather.newsTouchSlideLayout.removeAllViews()
                mDatabind.llContent.addView(newsView)
            }
        }
        Log.d("scrollProgress", "scrollProgress: $scrollProgress")
    }

    /**
     * scrimVisible also blocks refreshWeather while the toolbar is collapsed.
     */
    private fun onScrimChanged(layout: XCollapsingToolbarLayout, shown: Boolean) {
        scrimVisible = shown
        appViewModel().scrolledEvent.value = scrimVisible
    }

    /**
     * A shared pull refresh is not throttled, but it still skips pages that are not resumed and
     * pages whose scrim is showing.
     */
    private fun onAppResumed(value: Boolean?) {
        if (isResumed) refreshWeather(false)
    }

    /**
     * Undoes the overlay state that onScrollChanged sets: it hides llContent, scrolls and expands
     * back to the top, unlocks scrolling and clears both news flags, so the overlay can be
     * triggered again. newsView then returns to the inline slot.
     */
    private fun onCloseGuideSetup(value: Boolean?) {
        appViewModel().titleLabelEvent.value = false
        mDatabind.llContent.visibility = View.INVISIBLE
        mDatabind.includeMainWeather.newsTouchSlideLayout.visibility = View.VISIBLE
        mViewModel.flag.value = true
        mDatabind.nestedScrollView.scrollTo(0, 0)
        mDatabind.appBarLayout.setExpanded(true)
        mDatabind.nestedScrollView.setScrollingEnabled(true)
        newsReached = false
        newsOverlayShown = false
        if (showMainNews) {
            mDatabind.llContent.removeAllViews()
            mDatabind.includeMainWeather.newsTouchSlideLayout.removeAllViews()
            mDatabind.includeMainWeather.newsTouchSlideLayout.addView(newsView)
        }
    }

    /**
     * Despite the method name, this only stops voice playback, clearing the local flag and sending
     * stopSpeakEvent.
     */
    private fun stopDataLoading() {
        mViewModel.isVoicePlaying.value = false
        appViewModel().stopSpeakEvent.value = true
    }

    /**
     * Manual calls pass at most once every 120000 ms. For example, with lastRefreshTime 100000 and
     * a current time of 200000, 220000 is later than now, so the call returns. A non-manual call
     * neither checks nor updates the timestamp.
     */
    private fun refreshWeather(manual: Boolean) {
        if (scrimVisible) return
        if (manual) {
            // 两分钟内不重复刷新
            if (lastRefreshTime + 120000 > System.currentTimeMillis()) return
            lastRefreshTime = System.currentTimeMillis()
        }
        mViewModel.requestMainWeatherInfo(areaCode, lonLat, unlock40DayLimit, cityName, manual)
    }

    /**
     * Restarts the marquee with the current broadcast text as its only item. An empty text leaves
     * the running marquee untouched.
     */
    private fun updateAlerts() {
        if (!TextUtils.isEmpty(alertText)) {
            mDatabind.tvMarquee.stop()
            mDatabind.tvMarquee.start(listOf(alertText))
        }
    }

    /**
     * Sets the AQI label to AqiTable's main level text, a space and the raw index. The content
     * panel is painted with the colour mapped to the same index.
     */
    private fun applyWeatherBackground(index: Int) {
        mViewModel.weatherText.value = AqiTable.getStyleForAqi(index).levelMain + " " + index
        val shapeDrawableBuilder = mDatabind.sflContent.shapeDrawableBuilder
        shapeDrawableBuilder.setSolidColor(Color.parseColor(AqiTable.getStyleForAqi(index).color))
        shapeDrawableBuilder.intoBackground()
    }

    /**
     * Sun times go to the second arc view and the moon times in setMoonTimes go to the first one.
     * refreshView is called after both times are set.
     */
    private fun setSunTimes(sh: Int, sm: Int, eh: Int, em: Int) {
        mDatabind.includeMainWeather.secondSunriseSunsetView.setSunriseTime(ClockTime(sh, sm))
        mDatabind.includeMainWeather.secondSunriseSunsetView.setSunsetTime(ClockTime(eh, em))
        mDatabind.includeMainWeather.secondSunriseSunsetView.refreshView()
    }

    private fun setMoonTimes(sh: Int, sm: Int, eh: Int, em: Int) {
        mDatabind.includeMainWeather.firstSunriseSunsetView.setSunriseTime(ClockTime(sh, sm))
        mDatabind.includeMainWeather.firstSunriseSunsetView.setSunsetTime(ClockTime(eh, em))
        mDatabind.includeMainWeather.firstSunriseSunsetView.refreshView()
    }

    /**
     * The guide shows only on a resumed page at position 0 that has data, and only if neither
     * stored guide flag is set. After a 200 ms delay it shows the guide and stores
     * KEY_WEATHER_MAIN_GUIDE_SHOW_NOW, so later instances skip it.
     */
    private fun checkGuide() {
        if (!isResumed) return
        if (guideChecked) return
        if (!viewReady || position != 0) return
        if (MmkvStore.getBoolean("KEY_WEATHER_SET_MAIN_GUIDE")
            || MmkvStore.getBoolean("KEY_WEATHER_MAIN_GUIDE_SHOW_NOW")
        ) return
        guideChecked = true
        GlobalScope.launch(Dispatchers.Main) {
            delay(200)
            GuideHelper.showMainGuide(mDatabind.sllBottom, mDatabind.statusBarView, activity)
            MmkvStore.putBoolean("KEY_WEATHER_MAIN_GUIDE_SHOW_NOW", true)
        }
    }

    /**
     * Bound to the layout as proxyClick in initView. The layout calls these methods directly.
     */
    inner class ClickHandler {
        fun openRainTrend() {
            RouteNavigator.navigateTo("/weather_ygtq/RainTendencyActivity")
        }

        fun onTodayWeatherClick() {
            appViewModel().selectDayOffsetLive.value = 0
            EventTracker.getInstance().onEvent(AppContext.application.applicationContext, "ygtq_click_TodayWeather")
        }

        /**
         * Only acts when a broadcast text exists. A tap while speech is playing stops it. When
         * there is no network, a toast is shown. Otherwise the text is sent to speakWeatherEvent
         * and the playing flag is set. The tracking event is sent in all three cases.
         */
        fun onVoiceClick() {
            if (!TextUtils.isEmpty(weatherId)) {
                if (mViewModel.isVoicePlaying.value == true) {
                    stopDataLoading()
                } else if (!NetworkUtil.isConnected(mActivity)) {
                    ToastUtils.showToast("网络不可用")
                } else {
                    appViewModel().speakWeatherEvent.value = weatherId
                    mViewModel.isVoicePlaying.value = true
                }
                EventTracker.getInstance().onEvent(AppContext.application.applicationContext, "ygtq_click_Voicebroadcast")
            }
        }

        fun onTomorrowClick() {
            appViewModel().selectDayOffsetLive.value = 1
            EventTracker.getInstance().onEvent(AppContext.application.applicationContext, "ygtq_click_weathertomorrow")
        }

        fun onWarningClick() {
            openAlarmPage("预警信息")
        }

        fun onAddCityClick() {
            // Opens AirQualityFragment inside a BaseReplaceFragmentActivity and sends the
            // add-button tracking event.
            BaseReplaceFragmentActivity.start(AirQualityFragment(), activity)
            EventTracker.getInstance().onEvent(AppContext.application.applicationContext, "ygtq_click_Addbutton")
        }

        fun onNewsToggle() {
            // Only sets the shared showMainNews value, while this fragment's own news flag stays
            // as it was read at construction.
            appViewModel().showMainNews.value = true
        }

        fun onLiveTabClick() {
            appViewModel().liveTab.value = 1
        }
    }
}
