/*
 * Drives a day-by-day forecast page: a horizontal strip of daily forecasts, the selected day's
 * detail card and hourly list, counts of rain, heat, cold, cooling and warming days, a lunar
 * calendar card, feed ads, and a news pager that can float above the scroll view. syncQueryParams
 * copies city parameters into the view model, and the lonlat observer then requests daily, air
 * quality and hourly data. Each observer refills its list and redraws its section. selectCalendar
 * is the shared selected date that every builder reads, and limitWeatherDay marks the last day
 * with full data shown.
 */
package com.brivalio.weather.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.ad.msdk.presenter.RewardAdPresenter
import com.garrilix.common.app.AppContext
import com.garrilix.common.app.appViewModel
import com.garrilix.common.event.FullScreenVideoEvent
import com.garrilix.common.event.SelectDateEvent
import com.garrilix.common.event.WeatherUnlockEvent
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.init
import com.garrilix.mvvm.ext.bindViewPager2
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.brivalio.weather.ext.daysUntil
import com.brivalio.weather.ext.isSameDay
import com.brivalio.weather.ext.isSameMonth
import com.brivalio.weather.ext.isTomorrow
import com.brivalio.weather.ext.isYesterday
import com.brivalio.weather.model.bean.AirQualityBean
import com.brivalio.weather.model.bean.CalendarDayBean
import com.brivalio.weather.model.bean.WeatherDayBean
import com.brivalio.weather.model.bean.WeatherHourBean
import com.brivalio.weather.ui.adapter.WeatherDaysRecyclerAdapter2
import com.brivalio.weather.ui.adapter.WeatherHourRecyclerAdapter
import com.brivalio.weather.ui.customview.CustomNestedScrollView
import com.brivalio.weather.ui.dialog.UnlockConfirmDialog
import com.brivalio.weather.utils.AdLoadControl
import com.brivalio.weather.utils.AqiTable
import com.brivalio.weather.utils.getCategory
import com.brivalio.weather.utils.UnlockManager
import com.brivalio.weather.utils.WeatherIconMapper
import com.brivalio.weather.viewmodel.AirQualityViewModel
import com.brivalio.weather.viewmodel.WeatherCalendarViewModel
import com.brivalio.weather.viewmodel.WeatherThirtyDaysViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.FragmentWeatherDaysBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.PermissionUtil
import unnamed.CallbackHandler
import unnamed.ClickUtil
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.InsetHelper
import unnamed.MmkvStore
import unnamed.AdIdHelper
import unnamed.StatusBarHelper

class WeatherDaysFragment2 : BaseDbFragment<WeatherThirtyDaysViewModel, FragmentWeatherDaysBinding>() {

    /**
     * Click handlers set as the binding's proxyClick in initView and also called from fragment
     * code. Being inner, each one reads the fragment's current unlockStatus, adMode and mDatabind
     * at call time.
     */
    inner class ProxyClick {

        /**
         * Undoes the detach done in the scroll listener. llNews leaves the floating flExtraLayout2
         * and returns to llNewsLayout, and the scroll view becomes visible and scrollable again.
         */
        fun restoreScrollView() {
            if (!ClickUtil.isNotFastClick()) return

            // A view can have only one parent, so llNews is removed from its current parent before
            // addView. Adding it while it is still attached throws.
            val parent = mDatabind.llNews.parent as ViewGroup
            parent.removeView(mDatabind.llNews)

            mDatabind.llNewsLayout.addView(mDatabind.llNews)

            mDatabind.bottomNestedScrollView.visibility = View.VISIBLE
            mDatabind.flExtraLayout2.visibility = View.INVISIBLE
            mDatabind.llNewsLayout.visibility = View.VISIBLE
            mDatabind.llNews.visibility = View.VISIBLE

            // 恢复 NestedScrollView 滚动功能
            mDatabind.bottomNestedScrollView.apply {
                isSmoothScrollingEnabled = true
                isNestedScrollingEnabled = true
                // scrollable is the flag the scroll listener checks before detaching. It was
                // cleared on detach, so the listener stays idle until this line sets it again.
                scrollable = true
                smoothScrollTo(0, 0)
            }

            // Reports the news area as back in place; the scroll listener posts true through
            // getDetachLive when it moves it out.
            detachLiveData.value = false
        }

        /**
         * Shows a reward ad under placement code 19300 and logs the unlock-button click. Nothing
         * here changes the lock state; onWeatherUnlockEvent does that when an unlock event
         * arrives.
         */
        fun unlockWithReward() {
            RewardAdPresenter.getInstance(activity).show(19300, activity)
            EventTracker.getInstance().track(AppContext.instance.applicationContext, "ygtq_click_Unlockbutton")
        }

        /**
         * Opens the trend detail page for one summary group: rain, heat, cold, cooling or warming
         * days. An empty group opens nothing. While locked, the confirm dialog gets a callback
         * that holds the same list and title instead of navigating.
         */
        fun gotoWeatherTrendDetail(list: ArrayList<WeatherDayBean>, title: String) {
            if (!ClickUtil.isNotFastClick()) return
            if (list.isEmpty()) return

            // 需要解锁时弹出解锁确认框
            if (UnlockManager.isWeatherLocked(unlockStatus)) {
                XPopup.Builder(activity)
                    .asCustom(UnlockConfirmDialog(mActivity, WeatherTrendDetailCallback(this@WeatherDaysFragment2, this, list, title)))
                    .show()
                return
            }

            val fragment = WeatherTrendFragment().apply {
                arguments = Bundle().apply { putString("cityName", title) }
            }
            // The day list travels through the shared appViewModel.trendList and is set before the
            // page starts. Only the title goes into the bundle, under the "cityName" key.
            appViewModel.trendList.value = list
            BaseReplaceFragmentActivity.start(fragment, activity)
        }

        /**
         * Unlock action for days past limitWeatherDay, wired to the unlock button in
         * updateDetailViews. With adMode "0" an interstitial is shown, and its listener posts
         * UNLOCK_DAYS, which onWeatherUnlockEvent handles. Any other mode shows a reward ad
         * instead.
         */
        fun showUnlockAd() {
            if (adMode == "0") {
                InterFullSinglePresenter.getInstance(mActivity).showWithListener(1009, {
                    EventBus.getDefault().post(WeatherUnlockEvent(WeatherUnlockEvent.Type.UNLOCK_DAYS))
                }, mActivity, AdIdHelper.currentAdId())
            } else {
                RewardAdPresenter.getInstance(activity).show(19000, activity)
            }
        }

        fun openAirQualityPage() {
            if (!ClickUtil.isNotFastClick()) return
            BaseReplaceFragmentActivity.start(AirQualityFragment(), activity)
        }

        // 黄历卡片：切到日历页
        fun onLunarCalendarClick() {
            if (!ClickUtil.isNotFastClick()) return
            appViewModel.fourthTabLive.value = 1
        }

        fun openVipPage() {
            if (!ClickUtil.isNotFastClick()) return
            appViewModel.vipLive.value = 1
        }

        /**
         * Opens the full WeatherDaysFragment page, which is also reached by tapping the summary
         * card root. The lock check matches gotoWeatherTrendDetail, but here the dialog callback
         * carries no data.
         */
        fun gotoWeatherTrendPage() {
            if (!ClickUtil.isNotFastClick()) return
            // 需要解锁时弹出解锁确认框
            if (UnlockManager.isWeatherLocked(unlockStatus)) {
                XPopup.Builder(activity)
                    .asCustom(UnlockConfirmDialog(mActivity, WeatherTrendPageCallback(this@WeatherDaysFragment2, this)))
                    .show()
                return
            }
            BaseReplaceFragmentActivity.start(WeatherDaysFragment(), activity)
        }
    }

    companion object {
        // 依次按白天、白天“到”后半段、夜间、夜间“到”后半段查找天气图标
        fun resolveWeatherIcon(day: String, night: String): Int? {
            // For a compound text "A到B" that has no mapping of its own, the split yields [A, B]
            // and only B is tried; any further "到" parts are ignored. The night text is consulted
            // only when the day text gave nothing. The result is null when all four lookups fail:
            // buildDayItems then substitutes a fallback icon, and the other callers leave the icon
            // unset.
            var icon = WeatherIconMapper.getIcon(day)?.icon
            if (icon == null) {
                val parts = day.split("到")
                if (parts.size > 1) {
                    icon = WeatherIconMapper.getIcon(parts[1])?.icon
                }
            }
            if (icon == null) {
                icon = WeatherIconMapper.getIcon(night)?.icon
                if (icon == null) {
                    val parts = night.split("到")
                    if (parts.size > 1) {
                        icon = WeatherIconMapper.getIcon(parts[1])?.icon
                    }
                }
            }
            return icon
        }
    }

    /**
     * Created on first access in initRecyclerViews. Their data is replaced wholesale through
     * setList and setBeans on every redraw.
     */
    private val weatherDayAdapter by lazy {
        WeatherDaysRecyclerAdapter2()
    }
    private val weatherHourAdapter by lazy {
        WeatherHourRecyclerAdapter()
    }
    /**
     * Daily forecasts from the latest dailyWeather response, each carrying its own date pattern.
     * They are cleared on every city change and on every response. While this list is empty, date
     * picks only store the date and resync, and syncQueryParams never skips.
     */
    private var weatherDays: MutableList<WeatherDayBean> = ArrayList(0)
    /**
     * Hourly forecasts for the current hourly request; buildHourItems filters them down to the
     * selected day and the day after.
     */
    private var weatherHours: MutableList<WeatherHourBean> = ArrayList(0)
    /**
     * Daily air quality for the current place; findAirQuality looks up the selected day here.
     */
    private var airQualityList: MutableList<AirQualityBean> = ArrayList(0)
    /**
     * Calendar entries of the selected month only, as filtered by the calendar observer.
     */
    private var calendarDays: MutableList<CalendarDayBean> = ArrayList(0)
    /**
     * Separate view models for air quality and calendar data; their results are observed in
     * createObserver.
     */
    private var airQualityViewModel = AirQualityViewModel()
    private var weatherCalendarViewModel = WeatherCalendarViewModel()
    /**
     * Sunrise and sunset of the selected day. They are reset to empty on each hourly response and
     * shown by updateDetailViews.
     */
    private var sunriseTime = ""
    private var sunsetTime = ""
    private lateinit var tianQsUrl: String

    /**
     * Selected date, starting at now. Lookups compare it with isSameDay, so only its day matters
     * there. Its time of day is whatever the last assignment carried.
     */
    private var selectCalendar: Calendar = Calendar.getInstance()

    /**
     * Last day whose hourly and detail data are shown. It lies 4 days ahead while locked and 100
     * days ahead otherwise, counted from the moment createLimitCalendar runs.
     */
    private lateinit var limitWeatherDay: Calendar
    /**
     * Main-thread handler used to chain feed ad loads 300 ms apart.
     */
    private var handler: CallbackHandler? = CallbackHandler(Looper.getMainLooper()) { message ->
        message?.callback
    }

    //广告切换模式
    private var adMode: String = "0"

    //解锁状态
    private var unlockStatus: String = "0"


    //当前城市名称
    private lateinit var cityName: String

    private lateinit var lastUpdate: String


    //是否在天气页显示新闻
    private var showMainNews = MmkvStore.getBoolean("IS_SHOW_MAIN_NEWS")
    /**
     * Parallel lists filled once by initNewsSection, index by index: pager fragments, tab titles
     * and channel ids. An empty newsTypeIdsInt is how onResume tells that the section is not built
     * yet.
     */
    private var newsTypeIds: ArrayList<Fragment> = arrayListOf()
    private var newsTitles: ArrayList<String> = arrayListOf()
    private var newsTypeIdsInt: ArrayList<Int> = arrayListOf()

    /**
     * Created in initView; the same presenter loads each feed ad into successive containers.
     */
    private lateinit var feedAdPresenter: FeedAdPresenter
    private lateinit var newsView: View
    /**
     * Index in adContainers of the next container to fill. It is advanced when an ad view is added
     * and reset inside loadFeedAd.
     */
    private var adLoadIndex = 0
    /**
     * Counts load attempts; its remainder by 3 rotates through three feed ad ids.
     */
    private var adRequestCount = 0

    // 新闻区域是否已移到悬浮容器中
    private val detachLiveData = MutableLiveData<Boolean>()
    /**
     * True between onResume and onPause; refresh events are ignored while it is false.
     */
    private var pageResumed = false
    /**
     * Run after a BUTTON_01 unlock; it is set from outside through setUnlockCallbackValue.
     */
    private var unlockCallback: (() -> Unit)? = null
    /**
     * Result of the last scroll-listener check: true when the news area reached the title and was
     * moved into the floating container.
     */
    private var newsDetached = false

    private var adViewId = ""

    /**
     * Feed ad slots in fill order, added in initView.
     */
    private var adContainers: ArrayList<FrameLayout> = arrayListOf()


    /**
     * Wires every data stream. City parameters arrive through lonlat, which fans out into the
     * daily, air quality and hourly requests. The daily response then issues another hourly
     * request sized from the same selected date. Each response observer rebuilds its list from
     * scratch before redrawing.
     */
    @SuppressLint("SimpleDateFormat")
    override fun createObserver() {
        mViewModel.lonlat.observe(this) {
            // Without a location nothing is cleared or requested, so the previous place's lists
            // stay as they are.
            if (!mViewModel.hasLocation()) {
                return@observe
            }
            // The lists are emptied before any response returns. Until daily data arrives, a date
            // pick only records the date and resyncs; it does not redraw.
            weatherDays.clear()
            weatherHours.clear()
            airQualityList.clear()
            // Requests 30 days of daily forecasts.
            mViewModel.requestWeatherData("30")
            // Null view model values are sent as empty strings.
            airQualityViewModel.requestAirQuality(mViewModel.areaCode.value ?: "",mViewModel.lonlat.value ?: "",mViewModel.day.value ?: "")
            val now = Calendar.getInstance()
            // Number of days from today to the selected day, counting both ends. For example,
            // Dec 31 today and Jan 2 selected gives 3 days and a limit of 72 hourly entries.
            val requestDay = now.daysUntil(selectCalendar) + 1
            mViewModel.requestWeatherHourData(day = requestDay.toString(), hour = (requestDay * 24).toString(),)
        }
        // The page is redrawn only while it is visible, but the hourly request at the end of this
        // observer runs either way.
        mViewModel.dailyWeather.observe(this) { data ->
            if (!isPageHidden()) {
                // Ad mode, city and unlock status are refreshed from the shared appViewModel here.
                // The limit is then recomputed from the new status, so the lock follows each daily
                // response.
                adMode = appViewModel.unlockAdTypeLiveData.value ?: ""
                cityName = appViewModel.cityNameEvent.value ?: ""
                unlockStatus = appViewModel.unlockStatus.value ?: ""
                limitWeatherDay = createLimitCalendar()
                weatherDays.clear()
                // Missing numeric fields become 0 and missing text fields become empty strings.
                // Values equal to 999999 are later shown as no data.
                data.weather?.result?.daily_fcsts?.forEach {
                    weatherDays.add(
                        WeatherDayBean(
                            it.date ?: "", "yyyy-MM-dd",
                            text_day = it.text_day ?: "", text_night = it.text_night ?: "",
                            pop = it.pop ?: 0, high = it.high ?: 0, low = it.low ?: 0,
                            pressure = it.pressure ?: "", maxrh = it.maxrh ?: "",
                            wd_day = it.wd_day ?: "", wd_night = it.wd_night ?: "",
                            wc_day = it.wc_day ?: "", wc_night = it.wc_night ?: "",
                            uv = it.uv ?: "", vis = it.vis ?: "",
                        )
                    )
                }
                lastUpdate = data?.weather?.result?.last_update ?: ""
                tianQsUrl = data?.tian_qs_url ?: ""
                // Redraws the day strip, the detail card and the summary from the new list. The
                // hourly section waits for the hourly response.
                refreshDayAdapter()
                updateDayDetail()
                updateDaySummary()
            }
            val now = Calendar.getInstance()
            val requestDay = now.daysUntil(selectCalendar) + 1
            mViewModel.requestWeatherHourData(day = requestDay.toString(), hour = (requestDay * 24).toString(),)
        }
        // Ignored while the page is hidden, so weatherHours keeps the previous response until the
        // next visible one.
        mViewModel.hourWeather.observe(this) { data ->
            if (isPageHidden()) {
                return@observe
            }
            weatherHours.clear()
            data.weatherHour?.result?.hourly_fcsts?.forEach {
                weatherHours.add(
                    WeatherHourBean(
                        it.data_time ?: "", "yyyy-MM-dd HH:mm:ss",
                        it.text ?: "", it.temp_fc ?: "",
                        it.wind_dir ?: "", it.wind_class ?: "",
                        it.feels_like ?: ""
                    )
                )
            }
            // Reset first, so a response with no entry for the selected day shows empty times
            // rather than another day's times.
            sunriseTime = ""
            sunsetTime = ""
            // 取选中日期的日出日落时间
            data.extension?.sunrises?.let { sunrises ->
                val format = SimpleDateFormat("yyyy-MM-dd")
                val tmpCalendar = Calendar.getInstance()
                // Takes the first sunrise entry that falls on the selected day, reusing one
                // Calendar for every parse.
                sunrises.firstOrNull {
                    tmpCalendar.time = format.parse(it.data_time)
                    selectCalendar.isSameDay(tmpCalendar)
                }?.let {
                    sunriseTime = it.sunrise ?: ""
                    sunsetTime = it.sunset ?: ""
                }
            }
            // Redraws the hourly list and the sun times; the detail card is not touched here.
            updateDetailViews()
        }

        // Runs even while the page is hidden. The detail card is redrawn only when the new list
        // has an entry for the selected day. Skipping the redraw otherwise also keeps
        // updateDayDetail from re-requesting air quality from inside this observer.
        airQualityViewModel.airQualityResult.observe(this) { response ->
            airQualityList.clear()
            response.data?.air?.aqi_daily_fcsts?.forEach {
                airQualityList.add(
                    AirQualityBean(
                        it.date ?: "0", "yyyy-MM-dd",
                        it.aqi_level ?: "无", it.aqi ?: 0
                    )
                )
            }
            if (airQualityList.isNotEmpty() && findAirQuality(selectCalendar) != null) {
                updateDayDetail()
            }

        }

        weatherCalendarViewModel.getCalendarResult().observe(this) { data ->
            if (isPageHidden()) {
                return@observe
            }
            // Only entries in the same month as selectCalendar are kept, so the list covers a
            // single month.
            calendarDays.clear()
            val tmpCalendar = Calendar.getInstance()
            val format = SimpleDateFormat("yyyy-MM-dd")
            // 只保留与选中日期同月的数据
            data?.beanList?.forEach {
                tmpCalendar.time = format.parse(it.date)
                if (selectCalendar.isSameMonth(tmpCalendar)) {
                    calendarDays.add(
                        CalendarDayBean(
                            it.date ?: "", "yyyy-MM-dd",
                            WeekdayNames.getNames()[it.weekday],
                            it.lunar ?: "", it.lunarYear ?: "",
                            it.ganzhiYear ?: "", it.ganzhiMonth ?: "", it.ganzhiDay ?: "",
                            it.solarTerm ?: "", it.stDays ?: "",
                            it.nextSt ?: "", it.nextstDays ?: "",
                            it.festival ?: emptyList(),
                            it.fitting ?: "", it.taboo ?: ""
                        )
                    )
                }
            }
            // With request = false, a still-missing selected day does not trigger another request,
            // so this observer and updateLunarInfo cannot feed each other.
            updateLunarInfo(false)
        }

        // Refresh events resync only while this page is visible and resumed; syncQueryParams
        // itself skips when nothing changed.
        appViewModel.weatherRefreshEvent.observeInFragment(this) {
            if (isVisible && pageResumed) syncQueryParams()
        }

        // 按相对今天的天数偏移选择日期
        appViewModel.selectDayOffsetLive.observeInFragment(this) {
            // Offsets are whole days of 86,400,000 ms from now, so an offset of 2 gives now plus
            // 172,800,000 ms. The posted event reaches onWeatherItemClickEvent through EventBus.
            // The else branch gives the same value that the formula gives at 0.
            if (it != 0) {
                EventBus.getDefault().post(SelectDateEvent(System.currentTimeMillis() + it * 86400000L))
            } else {
                EventBus.getDefault().post(SelectDateEvent(System.currentTimeMillis()))
            }
        }

        // While the scroll view is scrolling, the parent's change button is hidden, if the parent
        // is a WeatherFragment.
        scrollableLiveData.observe(this) { scrolling ->
            (parentFragment as? WeatherFragment)?.setShowChangeButton(!scrolling)
        }

    }

    /**
     * Registers for EventBus, computes a first limit from the default unlock status, and binds the
     * click proxy, view model and fragment to the layout. It then sets the status-bar padding, the
     * lists, the scroll listeners and the first lunar request.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        limitWeatherDay = createLimitCalendar()
        mDatabind.proxyClick = ProxyClick()
        // 绑定布局
        mDatabind.setViewModel(mViewModel)
        mDatabind.setFragment(this)

        activity?.let {
            // 初始化顶部状态栏
            StatusBarHelper.setTransparent(it)
            // Top padding equal to the status bar height keeps the header below the transparent
            // status bar.
            val statusHeight = StatusBarHelper.getStatusBarHeight(it)
            mDatabind.flTranslucent.apply {
                InsetHelper.setTopPadding(this, statusHeight)
                // 设置背景色
                setBackgroundColor(Color.parseColor("#0077FF"))
            }
        }
        initRecyclerViews()
        initScrollListeners()
        // calendarDays is still empty here, so this call only requests the selected month.
        updateLunarInfo()
        // The feed presenter and the ad slot list must exist before onResume calls loadFeedAd.
        feedAdPresenter = FeedAdPresenter(activity)
        adContainers.addAll(arrayOf(mDatabind.weatherAdContentLayout, mDatabind.adContentFrame))
    }

    override fun layoutId(): Int = R.layout.fragment_weather_days

    // 城市参数变化时，重置选中日期并同步查询参数
    private fun syncQueryParams() {
        // Skips only when daily data is present and every parameter matches. An empty shared area
        // code or lonlat counts as a match, but the city name must be equal. mViewModel.day is
        // both compared with and set to the city name.
        if (weatherDays.isNotEmpty()
            && (mViewModel.areaCode.value == appViewModel.getWeatherAreaCode() || appViewModel.getWeatherAreaCode().isNullOrEmpty())
            && (mViewModel.lonlat.value == appViewModel.getWeatherLonLat() || appViewModel.getWeatherLonLat().isNullOrEmpty())
            && mViewModel.day.value == appViewModel.getWeatherCityName()
        ) return // 参数没变化，无需同步
        // Once daily data is loaded, the selected date is reset to today before lonlat is written.
        // Writing lonlat fires the lonlat observer, which reads selectCalendar to size the hourly
        // request, so the request then covers today only: days 1, limit 24. A date picked before
        // any data arrived is kept.
        if (weatherDays.isNotEmpty()) selectCalendar = Calendar.getInstance()
        mViewModel.areaCode.value = appViewModel.getWeatherAreaCode()
        // Writing lonlat fires the lonlat observer, which starts all the data requests.
        mViewModel.lonlat.value = appViewModel.getWeatherLonLat()
        mViewModel.day.value = appViewModel.getWeatherCityName()
    }

    /**
     * Example: called while locked at 10:00 on the 1st, it returns 10:00 on the 5th. A selection
     * later on the 5th still counts as open, because callers also accept the same day.
     */
    private fun createLimitCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        // 未解锁时只开放4天，否则开放100天
        val maxDays = if (UnlockManager.isWeatherLocked(unlockStatus)) 4 else 100
        calendar.add(Calendar.DAY_OF_YEAR, maxDays)
        return calendar
    }

    private fun initRecyclerViews() {
        mDatabind.weatherDaysRecycleView.apply {
            weatherDayAdapter.run {
                addChildClickViewIds(R.id.item_weather_day_content)
                // Taps on a day item call onWeatherItemClickEvent directly with that item's
                // millisecond date, without going through EventBus.
                setOnItemChildClickListener { _, _, position ->
                    onWeatherItemClickEvent(SelectDateEvent(data[position].date))
                }
            }
            adapter = weatherDayAdapter
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
        mDatabind.includeHourDetail.recyclerView.apply {
            adapter = weatherHourAdapter
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
    }

    private fun initScrollListeners() {
        // Scroll start and end are published on scrollableLiveData, which createObserver forwards
        // to the parent's change button.
        mDatabind.bottomNestedScrollView.onStateScrollListener = (object : CustomNestedScrollView.OnStateScrollListener {
            override fun onScrollEnd() {
                getScrollStateLive().value = false
            }

            override fun onScrollStart() {
                getScrollStateLive().value = true
            }
        }
        )
        mDatabind.bottomNestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {

            // Location buffers are reused, so each scroll callback allocates nothing.
            private val titleLocation = IntArray(2) { 0 }
            private val newsLocation = IntArray(2) { 0 }

            override fun onScrollChange(
                v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
            ) {
                //判断切换天数TAB的指示器展示状态
                mDatabind.llDetailToggle.visibility = if (scrollY >= mDatabind.weatherDaysRecycleView.bottom) View.VISIBLE else View.INVISIBLE
                // Detaching applies only when news is enabled and scrolling is still allowed.
                // After a detach, scrollable is false, so this block does nothing until
                // restoreScrollView sets it back.
                if (showMainNews && mDatabind.bottomNestedScrollView.scrollable) {
                    mDatabind.tvTitle.getLocationOnScreen(titleLocation)
                    // 获取新闻区域位置
                    mDatabind.llNews.getLocationOnScreen(newsLocation)
                    // 比较标题底部位置和新闻区域位置
                    val subBottom = titleLocation[1]+mDatabind.tvTitle.height+DensityUtils.dp2px(20f)
                    // Example: title top at 200 px, height 60 px and 20 dp equal to 60 px give
                    // 320. A visible news area whose top is at 320 px or less counts as reached.
                    newsDetached = subBottom >= newsLocation[1] && mDatabind.llNews.isShown
                    // 新闻区域滚到标题下方时，移到悬浮容器中显示
                    if (newsDetached) {
                        // Stops fling momentum and locks scrolling before the news view is moved
                        // out.
                        mDatabind.bottomNestedScrollView.apply {
                            stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
                            scrollable = false
                        }
                        // Same single-parent rule as in restoreScrollView: llNews must be removed
                        // before it is added to the floating container.
                        val parent = mDatabind.llNews.parent as ViewGroup
                        parent.removeView(mDatabind.llNews)

                        mDatabind.flExtraLayout2.addView(mDatabind.llNews)
                        mDatabind.flExtraLayout2.visibility = View.VISIBLE
                        mDatabind.llNewsLayout.visibility = View.INVISIBLE
                        mDatabind.bottomNestedScrollView.visibility = View.INVISIBLE
                        mDatabind.llNewsLayout.isNestedScrollingEnabled = false
                        // Posts true; restoreScrollView later posts false.
                        getDetachLive().value = true
                    }
                }
            }
        })
    }


    /**
     * 初始化新闻区域
     */
    private fun initNewsSection() {
        // Builds 9 tabs from getCategory(0) through getCategory(8), each giving a title, a channel
        // id and a NewsTypeListFragment for that channel. Calling this again would append a second
        // set, which is why onResume checks newsTypeIdsInt first.
        if (!showMainNews) return
        mDatabind.llNewsLayout.visibility = View.VISIBLE
        mDatabind.llNews.visibility = View.VISIBLE
        for (i in 0 until 9) {
            newsTitles.add(getCategory(i).title)
            newsTypeIdsInt.add(getCategory(i).channelId)
            newsTypeIds.add(NewsTypeListFragment.newInstance(getCategory(i).channelId))
        }
        // Inflated with attachToRoot set to true, so the news layout becomes a child of llNews and
        // moves with it whenever llNews is reparented.
        newsView = LayoutInflater.from(context).inflate(R.layout.layout_baidu_news, mDatabind.llNews, true)

        val vpNews = newsView.findViewById<ViewPager2>(R.id.vpNews)
        val indicator = newsView.findViewById<MagicIndicator>(R.id.magicIndicator)

        activity?.let { vpNews.init(it, newsTypeIds) }
        indicator.bindViewPager2(vpNews, newsTitles, false, 1)
        // Keeps one page on each side of the current page alive.
        vpNews.offscreenPageLimit = 1
    }


    /**
     * 依次在广告容器中加载信息流广告
     */
    private fun loadFeedAd() {
        // Fills the ad containers one at a time. Each added ad view schedules a load into the next
        // container 300 ms later, until the index runs past the list. VIP users get no feed ads.
        if (AppContext.instance.isVip()) return
        // Rotation by attempt count: attempts 0, 1 and 2 use getFeedViewId2, getFeedViewId1 and
        // getFeedViewId, then the cycle repeats.
        adViewId = when(adRequestCount % 3){
            0 -> AdIdHelper.getFeedViewId2()
            1 -> AdIdHelper.getFeedViewId1()
            else -> AdIdHelper.getFeedViewId()
        }
        adRequestCount++
        while (adLoadIndex in adContainers.indices && !AdLoadControl.canLoadAd(adContainers[adLoadIndex])) {
            // Skips containers that AdLoadControl reports as unable to take an ad.
            adLoadIndex++
        }
        // 下标越界时，找第一个空容器重新加载；都已有内容则归零
        if (adLoadIndex !in adContainers.indices) {
            // When the index is past the end, loading restarts at the first container without
            // children. If every container has content, the index goes back to 0 and the chain
            // stops until the next call, such as the next onResume.
            val freeIndex = adContainers.indexOfFirst { it.childCount <= 0 }
            if (freeIndex >= 0) {
                adLoadIndex = freeIndex
                loadFeedAd()
                return
            }
            adLoadIndex = 0
            return
        }
        val container = adContainers[adLoadIndex]

        // Watches for the ad view being added. The listener is removed after the first child, so
        // each container triggers at most one follow-up load.
        AdLoadControl.setHierarchyListener(container, object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                //广告渲染成功后300ms，去加载下一个广告
                handler?.postDelayed({
                    // The chained load is skipped while the page is hidden.
                    if (!isPageHidden()) {
                        loadFeedAd()
                    }
                }, 300L)
                // Advanced at once, before the delayed call runs, so that call targets the next
                // container.
                adLoadIndex++
                AdLoadControl.setHierarchyListener(container, null)
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {

            }
        })

        // The container is made visible before the presenter loads the ad and shows it into that
        // container.
        container.visibility = View.VISIBLE
        feedAdPresenter.loadAd(false, "30天天气", "", adViewId)
        feedAdPresenter.showAd(activity, container)
    }

    /**
     * 选择日期广播接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeatherItemClickEvent(event: SelectDateEvent) {
        // Handles a date pick from the day strip or an EventBus SelectDateEvent, and ignores a
        // zero time. Before daily data arrives, the date is only stored and the parameters
        // resynced, so the pick survives the first load. Picking the exact instant already
        // selected does nothing. A different instant on the same day still redraws.
        if (event.time == 0L) return
        if (weatherDays.isEmpty()) {
            selectCalendar.timeInMillis = event.time
            syncQueryParams()
            return
        }
        if (selectCalendar.timeInMillis == event.time) return
        selectCalendar.timeInMillis = event.time
        // Redraw order: strip highlight, hourly section (still showing the old hourly data),
        // detail card, lunar card. Fresh hourly data comes from the request below.
        refreshDayAdapter()
        updateDetailViews()
        updateDayDetail()
        updateLunarInfo()
        // 找到选中日期索引
        val index = run {
            val calendar = Calendar.getInstance()
            val format = SimpleDateFormat("yyyy-MM-dd")
            weatherDays.indices.firstOrNull { i ->
                calendar.time = format.parse(weatherDays[i].date)
                selectCalendar.isSameDay(calendar)
            } ?: -1
        }
        // Example: with the strip starting today, picking its third day gives index 2, so day "3"
        // is sent, with hour "72" when that day is 3 days from today counting both ends. A date
        // not in the list sends no hourly request.
        if (index in weatherDays.indices) {
            val now = Calendar.getInstance()
            val requestDay = now.daysUntil(selectCalendar) + 1
            mViewModel.requestWeatherHourData(day = (index + 1).toString(), hour = ((requestDay * 24).toString()),)
        }
    }

    /**
     * 关闭全屏广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseFullScreenVideoEvent(event: FullScreenVideoEvent) {
        // Maps a closed full-screen video to the matching unlock event; other types are ignored.
        if (event.type == FullScreenVideoEvent.TYPE_DAYS) {
            EventBus.getDefault().post(WeatherUnlockEvent(WeatherUnlockEvent.Type.UNLOCK_DAYS))
        } else if (event.type == FullScreenVideoEvent.TYPE_TREND) {
            EventBus.getDefault().post(WeatherUnlockEvent(WeatherUnlockEvent.Type.UNLOCK_TREND))
        }
    }

    /**
     * 天气解锁接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeatherUnlockEvent(event: WeatherUnlockEvent) {
        // All three handled types unlock both data and trend, recompute the limit from
        // unlockStatus, and redraw every section that depends on it. Only BUTTON_01 also runs the
        // callback set through setUnlockCallbackValue.
        when (event.type) {
            WeatherUnlockEvent.Type.UNLOCK_DAYS, WeatherUnlockEvent.Type.BUTTON_01, WeatherUnlockEvent.Type.UNLOCK_TREND -> {
                UnlockManager.unlockWeatherData()
                UnlockManager.unlockWeatherTrend()
                limitWeatherDay = createLimitCalendar()
                refreshDayAdapter()
                updateDetailViews()
                updateDayDetail()
                updateDaySummary()
                Toast.makeText(context, "解锁成功", Toast.LENGTH_SHORT).show()
                if (event.type == WeatherUnlockEvent.Type.BUTTON_01) {
                    unlockCallback?.invoke()
                }
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        // Pairs with the register call in initView, so no events arrive once the view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        pageResumed = false
    }

    /**
     * Each resume resyncs the city parameters, restarts the feed ad chain, logs the page visit,
     * and builds the news section once. It finally shows an interstitial when the stored switch is
     * 1 and PermissionUtil.canShow(19) allows it, checked right after markShown(19).
     */
    override fun onResume() {
        super.onResume()

        StatusBarHelper.setTransparent(activity)
        pageResumed = true
        syncQueryParams()
        loadFeedAd()
        EventTracker.getInstance().track(AppContext.instance.applicationContext, "ygtq_into_40Weatherpage")
        if (!AppContext.instance.isVip()) {
            RewardAdPresenter.getInstance(mActivity)
        }
        if (newsTypeIdsInt.isEmpty()) {
            initNewsSection()
        }
        PermissionUtil.markShown(19)
        if (MmkvStore.getInt("KEY_HOME_SECOND_AD_SWITCH", 0) == 1 && PermissionUtil.canShow(19)) {
            InterFullSinglePresenter.getInstance(requireActivity()).show(1015, requireActivity(), AdIdHelper.currentAdId())
        }

    }


    fun getScrollStateLive(): MutableLiveData<Boolean> = scrollableLiveData

    fun getHeaderVisible(): MutableLiveData<Boolean> = headerVisibleLiveData

    /**
     * The callback runs after a BUTTON_01 unlock; passing null clears it.
     */
    fun setUnlockCallbackValue(callback: (() -> Unit)?) {
        unlockCallback = callback
    }

    fun getDetachLive(): MutableLiveData<Boolean> = detachLiveData

    // 逐日界面构建日列表数据
    private fun buildDayItems(): List<WeatherDaysRecyclerAdapter2.WeatherDayItem> {
        // Builds one strip item per daily forecast, all parsed with the first bean's date pattern.
        // The item on selectCalendar's day is marked selected. The subtitle is month/day, so March
        // 7 gives "3/7".
        val result = mutableListOf<WeatherDaysRecyclerAdapter2.WeatherDayItem>()
        if (weatherDays.isEmpty()) return result
        val tmpFormat = SimpleDateFormat(weatherDays[0].dateFormat)
        val today = Calendar.getInstance()
        // One Calendar is reused for every entry; its millis are read into date before the next
        // parse overwrites it.
        val tmpCalendar = Calendar.getInstance()
        weatherDays.forEach {
            result.add(
                WeatherDaysRecyclerAdapter2.WeatherDayItem().apply {
                    tmpCalendar.time = tmpFormat.parse(it.date)
                    date = tmpCalendar.timeInMillis
                    // Relative words are used for today, tomorrow and yesterday. Other days use a
                    // weekday name: DAY_OF_WEEK runs from 1 (Sunday) to 7, so minus 1 gives a
                    // 0-based index starting at Sunday.
                    title = when {
                        today.isSameDay(tmpCalendar) -> "今天"
                        today.isTomorrow(tmpCalendar) -> "明天"
                        today.isYesterday(tmpCalendar) -> "昨天"
                        else -> WeekdayNames.getNames()[tmpCalendar.get(Calendar.DAY_OF_WEEK) - 1]
                    }
                    subTitle = "${tmpCalendar.get(Calendar.MONTH) + 1}/${tmpCalendar.get(Calendar.DAY_OF_MONTH)}"
                    val icon = resolveWeatherIcon(it.text_day, it.text_night)
                    this.icon = icon ?: WeatherIconMapper.getIcon("").icon
                    select = tmpCalendar.isSameDay(selectCalendar)
                }
            )
        }
        return result
    }

    // 逐日界面构建小时列表数据
    private fun buildHourItems(): List<WeatherHourRecyclerAdapter.WeatherHourBean2> {
        // Takes up to 24 entries from the selected day and the following day, in response order,
        // and skips entries on any other day. Example: with the 5th selected, 23:00 on the 5th and
        // 01:00 on the 6th both qualify.
        if (weatherHours.isEmpty()) return emptyList()
        val format = SimpleDateFormat(weatherHours[0].dateFormat)
        val items = weatherHours
        val now = Calendar.getInstance()
        val hourItems = mutableListOf<WeatherHourRecyclerAdapter.WeatherHourBean2>()
        val tmpCalendar = Calendar.getInstance()

        for (it in items) {
            if (hourItems.size >= 24) break
            tmpCalendar.time = format.parse(it.date)
            // 只取选中日期及其次日的数据
            if (!(selectCalendar.isSameDay(tmpCalendar) || selectCalendar.isTomorrow(tmpCalendar))) continue
            hourItems.add(WeatherHourRecyclerAdapter.WeatherHourBean2().apply {
                this@apply.detail = it.text
                this@apply.temperature = "${it.temp_fc}°"
                this@apply.wind = it.wind_dir
                this@apply.windLevel = it.wind_class
                this@apply.feelLike = it.feels_like
                // The entry at today's current hour is labelled 现在; other entries show their hour
                // followed by 时.
                time = if (now.isSameDay(tmpCalendar) && now.get(Calendar.HOUR_OF_DAY) == tmpCalendar.get(Calendar.HOUR_OF_DAY)) "现在" else "${tmpCalendar.get(Calendar.HOUR_OF_DAY)}时"
                // The hour's text is used for both the day and night lookups. When nothing maps,
                // the bean keeps its default icon.
                resolveWeatherIcon(it.text, it.text)?.let { v -> icon = v }
            })
        }
        return hourItems
    }

    // 根据选中日期查询空气质量
    private fun findAirQuality(date: Calendar): AirQualityBean? {
        // Linear scan using the first bean's date pattern. It returns the first entry on date's
        // day, or null when the list is empty or nothing matches.
        if (airQualityList.isEmpty()) return null
        val format = SimpleDateFormat(airQualityList[0].dateFormat)
        val tmpCalendar = Calendar.getInstance()
        for (it in airQualityList) {
            tmpCalendar.time = format.parse(it.date)
            if (date.isSameDay(tmpCalendar)) {
                return it
            }
        }
        return null
    }


    /**
     * 更新逐小时区域（超出开放天数时显示解锁区域）
     */
    private fun updateDetailViews() {
        // 选中日期是否在开放范围内
        val inRange = selectCalendar.isSameDay(limitWeatherDay) || selectCalendar.timeInMillis < limitWeatherDay.timeInMillis
        // Open range means any instant before limitWeatherDay or on its day. Example: with the
        // limit at 10:00 on the 5th, a selection at 15:00 on the 5th is later in millis but on the
        // same day, so it counts as open.
        if (inRange) {
            // 显示逐小时数据和日出日落
            val hourItems = buildHourItems()
            weatherHourAdapter.setBeans(hourItems)
            mDatabind.root.findViewById<TextView>(R.id.weather_sun_up_tv).text = this.sunriseTime
            mDatabind.root.findViewById<TextView>(R.id.weather_sun_down_tv).text = this.sunsetTime
            mDatabind.adContentLayout3.visibility = if (hourItems.isNotEmpty()) View.VISIBLE else View.GONE
            mDatabind.root.findViewById<View>(R.id.weather_hour_content_layout)?.visibility = View.VISIBLE
            // 隐藏广告布局，显示小时详情
            mDatabind.root.findViewById<View>(R.id.weather_ad_content_layout)?.visibility = View.GONE
            mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_feel_tv).text = "--"
            // Feels-like shows the first listed hour's value, or "--" when no hour qualifies.
            if (hourItems.isNotEmpty()) {
                mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_feel_tv).text = if (weatherHours.isEmpty()) "暂无数据" else hourItems[0].feelLike
            }

        } else {
            mDatabind.adContentLayout3.visibility = View.VISIBLE
            mDatabind.root.findViewById<View>(R.id.weather_hour_content_layout)?.visibility = View.GONE
            // 显示广告布局，隐藏天气数据
            mDatabind.root.findViewById<View>(R.id.weather_ad_content_layout)?.visibility = View.VISIBLE
            // The listener is set each time the locked state is drawn and routes to
            // ProxyClick.showUnlockAd.
            mDatabind.root.findViewById<View>(R.id.weather_ad_unlock_button).setOnClickListener {
                mDatabind.proxyClick?.showUnlockAd()
            }
        }
        // The title says 未来 only when the selected date is today.
        mDatabind.root.findViewById<TextView>(R.id.weather_hour_detail_title_tv)?.let {
            it.text = if (selectCalendar.isSameDay(Calendar.getInstance())) "未来24小时预报" else "24小时预报"
        }
    }


    /**
     * 刷新日期适配器
     */
    private fun refreshDayAdapter() {
        val items = buildDayItems()
        weatherDayAdapter.setList(items)
    }

    /**
     * 更新未来天气统计（降雨、高温、低温、降温、升温）
     */
    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun updateDaySummary() {
        // Scans the days after the first one; weatherDays[0] serves only as the baseline for the
        // first comparison. Each category counts matching days and records its first match as a
        // 月/日 label. Cooling and warming compare each day with the previous day in the list.
        if (weatherDays.isEmpty()) return
        // now is reused as scratch space: each first-match label overwrites its time with the
        // parsed date.
        val now = Calendar.getInstance()

        val year = SimpleDateFormat("yyyy-MM-dd")
        // 统计
        val rainDays = ArrayList<WeatherDayBean>()
        val highDays = ArrayList<WeatherDayBean>()
        val lowDays = ArrayList<WeatherDayBean>()
        val downDays = ArrayList<WeatherDayBean>()
        val upDays = ArrayList<WeatherDayBean>()
        var rainFirstDate = ""
        var highFirstDate = ""
        var lowFirstDate = ""
        var downFirstDate = ""
        var upFirstDate = ""
        var indexDay = weatherDays[0]
        // Example: lows of 20, 15 and 16 give one cooling day, the second (20 − 15 = 5 ≥ 4). The
        // third day compares with 15 and does not count.
        for (i in 1 until weatherDays.size) {
            val day = if (i < weatherDays.size) weatherDays[i] else return
            // A day counts as rainy when either its day or its night text contains 雨.
            val isRainOrSnow = day.text_day.contains("雨") || day.text_night.contains("雨")
            if (isRainOrSnow) {
                rainDays.add(day)
                if (rainFirstDate.isEmpty()) {
                    // Calendar months start at 0, so MONTH 5 with DATE 9 gives 6月9日 followed by
                    // the template's trailing character.
                    rainFirstDate = "${now.apply {
                        time = year.parse(day.date)
                    }[Calendar.MONTH]+1}月${now[Calendar.DATE]}日\u1433"
                }
            }
            // Heat means a high of 35 or more. 999999 is excluded.
            val isHigh = day.high >= 35 && day.high != 999999
            if (isHigh) {
                highDays.add(day)
                if (highFirstDate.isEmpty()) {
                    highFirstDate = "${now.apply {
                        time = year.parse(day.date)
                    }[Calendar.MONTH]+1}月${now[Calendar.DATE]}日\u1433"
                }
            }
            // Cold means a low of 14 or less. 999999 is excluded.
            val isLow = day.low <= 14 && day.low != 999999
            if (isLow) {
                lowDays.add(day)
                if (lowFirstDate.isEmpty()) {
                    lowFirstDate = "${now.apply {
                        time = year.parse(day.date)
                    }[Calendar.MONTH]+1}月${now[Calendar.DATE]}日\u1433"
                }
            }
            // 最低温比前一天低4度以上，算作降温
            val isDown = indexDay.low - day.low >= 4 && day.low != 999999
            if (isDown) {
                downDays.add(day)
                if (downFirstDate.isEmpty()) {
                    downFirstDate = "${now.apply {
                        time = year.parse(day.date)
                    }[Calendar.MONTH]+1}月${now[Calendar.DATE]}日\u1433"
                }
            }
            // 最高温比前一天高4度以上，算作升温
            val isUp = day.high - indexDay.high >= 4 && day.high != 999999
            if (isUp) {
                upDays.add(day)
                if (upFirstDate.isEmpty()) {
                    upFirstDate = "${now.apply {
                        time = year.parse(day.date)
                    }[Calendar.MONTH]+1}月${now[Calendar.DATE]}日\u1433"
                }
            }
            // The baseline moves forward after every day, whether or not that day matched.
            indexDay = day
        }
        // The binding's view names do not follow their content: feelTv and hpaTv hold the heat
        // figures, windTv and windLevelTv the cold ones, maxRhTv and visTv cooling, uvTv and
        // futureDescTv warming. Each cell shows a count and the first date, or "--" when there is
        // none.
        mDatabind.includeFutureDetail.tempTv.text = "${rainDays.size}天降雨"
        mDatabind.includeFutureDetail.descTv.text = if (rainDays.size >0 && rainFirstDate.isNotEmpty()) rainFirstDate else "--"
        mDatabind.includeFutureDetail.dayLayout.setOnClickListener { onRainDaysClick(rainDays, it) }

        mDatabind.includeFutureDetail.feelTv.text = "${highDays.size}天高温"
        mDatabind.includeFutureDetail.hpaTv.text = if (highDays.size >0 && highFirstDate.isNotEmpty()) highFirstDate else "--"
        mDatabind.includeFutureDetail.hourLayout.setOnClickListener { onHighDaysClick(highDays, it) }

        mDatabind.includeFutureDetail.windTv.text = "${lowDays.size}天低温"
        mDatabind.includeFutureDetail.windLevelTv.text = if (lowDays.size >0 && lowFirstDate.isNotEmpty()) lowFirstDate else "--"
        mDatabind.includeFutureDetail.windLayout.setOnClickListener { onLowDaysClick(lowDays, it) }

        mDatabind.includeFutureDetail.maxRhTv.text = "${downDays.size}天降温"
        mDatabind.includeFutureDetail.visTv.text = if(downDays.size >0 && downFirstDate.isNotEmpty())  downFirstDate else "--"
        mDatabind.includeFutureDetail.humidityLayout.setOnClickListener { onDownDaysClick(downDays, it) }

        mDatabind.includeFutureDetail.uvTv.text = "${upDays.size}天升温"
        mDatabind.includeFutureDetail.futureDescTv.text = if(upDays.size >0 && upFirstDate.isNotEmpty()) upFirstDate else "--"
        mDatabind.includeFutureDetail.uvLayout.setOnClickListener { onUpDaysClick(upDays, it) }
        // Tapping anywhere else on the card opens the full forecast page.
        mDatabind.includeFutureDetail.rootLayout.setOnClickListener {
            (mDatabind.proxyClick as ProxyClick).gotoWeatherTrendPage()
        }

    }

    /**
     * 更新选中日期的天气详情
     */
    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun updateDayDetail() {

        // 选中日期是否在开放范围内
        val inRange = selectCalendar.isSameDay(limitWeatherDay) || selectCalendar.timeInMillis < limitWeatherDay.timeInMillis
        // Outside the open range only the header bottom is hidden; the other texts keep their
        // previous values.
        if (!inRange) {
            mDatabind.clHeaderBottom.visibility = View.GONE
            return
        }
        mDatabind.clHeaderBottom.visibility = View.VISIBLE
        // With no daily data, the header stays visible with whatever texts it already had.
        if (weatherDays.isEmpty()) return
        val tmpCalendar = Calendar.getInstance()
        val dayForecast = SimpleDateFormat(weatherDays[0].dateFormat)
        val xdaysBean = weatherDays.find {
            tmpCalendar.time = dayForecast.parse(it.date)
            tmpCalendar.isSameDay(selectCalendar)
        }
        // 先填入占位文本
        mDatabind.includeDayDetail.descTv.text = "--"
        mDatabind.includeDayDetail.windTv.text = "暂无数据"
        mDatabind.includeDayDetail.temperatureTv.text = "---"
        mDatabind.includeDayDetail.feelTv.text = "--"
        mDatabind.includeDayDetail.maxRhTv.text = "--"
        mDatabind.includeDayDetail.pressureTv.text = "--"
        mDatabind.includeDayDetail.visTv.text = "--"
        mDatabind.includeDayDetail.windLevelTv.text = "--"
        mDatabind.includeDayDetail.uvTv.text = "--"
        mDatabind.includeDayDetail.iconIv.visibility = View.INVISIBLE

        if (xdaysBean != null) {
            // 标题
            mDatabind.includeDayDetail.descTv.text = if (xdaysBean.text_day == xdaysBean.text_night) xdaysBean.text_day else "${xdaysBean.text_day}转${xdaysBean.text_night}"
            resolveWeatherIcon(xdaysBean.text_day, xdaysBean.text_night)?.let {
                mDatabind.includeDayDetail.iconIv.apply {
                    setBackgroundResource(it)
                    visibility = View.VISIBLE
                }
                // selectedIndex receives the icon's resource id, not a list index, and only when
                // that id is non-zero.
                if (it != 0) {
                    mViewModel.selectedIndex.value = it
                }
            }
            // 气温区间
            mDatabind.includeDayDetail.windTv.text = if (xdaysBean.low != 999999 && xdaysBean.high != 999999) "${xdaysBean.low}/${xdaysBean.high}℃" else "暂无数据"
            // 空气标签
            val airQualityBean = findAirQuality(selectCalendar)
            // The air label's colour comes from AqiTable by aqi, with 0 when there is no entry.
            // The label is hidden when the selected day has no air entry.
            mDatabind.includeDayDetail.temperatureTv.apply {
                text = "空气" + (airQualityBean?.airLevel ?: "无")
                val builder = shapeDrawableBuilder
                builder.setSolidColor(Color.parseColor(AqiTable.getStyleForAqi(airQualityBean?.aqi ?: 0).color))
                builder.intoBackground()
                visibility = if (airQualityBean?.airLevel != null) View.VISIBLE else View.GONE
            }
            // 选中日期没有空气质量数据且有定位信息时，重新请求
            if (airQualityBean == null && mViewModel.hasLocation()) {
                // The observer redraws only when the new list contains the selected day, so this
                // request does not repeat itself through the observer.
                airQualityViewModel.requestAirQuality(mViewModel.areaCode.value ?: "",mViewModel.lonlat.value ?: "",mViewModel.day.value ?: "")
            }
            // 气压
            mDatabind.includeDayDetail.feelTv.text = if  ((xdaysBean.pressure) == "999999") "暂无数据" else "${xdaysBean.pressure}hpa"
            // 湿度
            mDatabind.includeDayDetail.maxRhTv.text = if ( (xdaysBean.maxrh) == "999999") "暂无数据" else "${xdaysBean.maxrh}%"
            // 风向
            mDatabind.includeDayDetail.pressureTv.text = if ((xdaysBean.wd_day) == "999999" || (xdaysBean.wd_night) == "999999") "暂无数据" else if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) in 6..18) "${xdaysBean.wd_day}" else "${xdaysBean.wd_night}"
            // 风力
            mDatabind.includeDayDetail.visTv.text = if ((xdaysBean.wc_day) == "999999" || (xdaysBean.wc_night) == "999999") "暂无数据" else if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) in 6..18) "${xdaysBean.wc_day}" else "${xdaysBean.wc_night}"
            // 紫外线
            mDatabind.includeDayDetail.windLevelTv.text = if ((xdaysBean.uv) == "999999") "暂无数据" else when (xdaysBean.uv) {
                "0" -> "最弱"
                "11" -> "最强"
                else -> "${xdaysBean.uv}"
            }
            // 能见度（米转千米或米）
            if ((xdaysBean.vis) == "999999") {
                mDatabind.includeDayDetail.uvTv.text = "暂无数据"
            } else {
                // Non-numeric visibility counts as 0 and shows "0m". From 1000 up, visibility is
                // shown in whole kilometres: 2500 gives "2km" and 800 gives "800m".
                val q = try { (xdaysBean.vis).toInt() } catch (_: Exception) { 0 }
                mDatabind.includeDayDetail.uvTv.text = if (q >= 1000) "${q / 1000}km" else "${q}m"
            }
        }
    }


    /**
     * 更新日历信息
     */
    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun updateLunarInfo(request: Boolean = true) {
        // 当前选择的年月
        val year = "${selectCalendar[Calendar.YEAR]}-${selectCalendar[Calendar.MONTH] + 1}"
        // With no data, or no entry for the selected day, the month is requested (unless this is
        // the answer to that request) and the current text is left unchanged.
        if (calendarDays.isEmpty()) {
            // The month is not zero-padded, so March is requested as "<year>-3".
            if (request) weatherCalendarViewModel.requestCalendarData(year)
            return
        }
        val format = SimpleDateFormat(calendarDays[0].dateFormat)
        val calendarDay = Calendar.getInstance()
        val selectedDay = calendarDays.find {
            calendarDay.time = format.parse(it.date)
            calendarDay.isSameDay(selectCalendar)
        }
        if (selectedDay == null) {
            if (request) weatherCalendarViewModel.requestCalendarData(year)
            return
        }
        // Texts change only after a match. Fitting and taboo lists are comma-separated in the data
        // and shown space-separated; an empty one shows 无.
        mDatabind.includeLunarCalendar.tvLunar.text = selectedDay.lunar
        // 干支与星期
        mDatabind.includeLunarCalendar.tvGanzhi.text = "${selectedDay.ganzhiYear} ${selectedDay.ganzhiMonth} ${selectedDay.ganzhiDay} ${selectedDay.weekday}"
        // 宜
        mDatabind.includeLunarCalendar.tvFitting.text = selectedDay.fitting?.replace(",", " ")?.ifEmpty { "无" }
        // 忌
        mDatabind.includeLunarCalendar.tvTaboo.text = selectedDay.taboo?.replace(",", " ")?.ifEmpty { "无" }
    }

    // 滚动状态
    private var scrollableLiveData = MutableLiveData<Boolean>(false)
    private var headerVisibleLiveData = MutableLiveData<Boolean>(false)

    // 统计项点击，打开趋势详情
    private fun onUpDaysClick(upDays: ArrayList<WeatherDayBean>, it: View?) {
        (mDatabind.proxyClick as ProxyClick).gotoWeatherTrendDetail(upDays, "升温日期")
    }
    /**
     * Like the other four summary handlers, this passes its own day group with a fixed title and
     * ignores the clicked view.
     */
    private fun onDownDaysClick(downDays: ArrayList<WeatherDayBean>, it: View?) {
        (mDatabind.proxyClick as ProxyClick).gotoWeatherTrendDetail(downDays, "降温日期")
    }
    private fun onLowDaysClick(lowDays: ArrayList<WeatherDayBean>, it: View?) {
        (mDatabind.proxyClick as ProxyClick).gotoWeatherTrendDetail(lowDays, "低温日期")
    }
    private fun onHighDaysClick(highDays: ArrayList<WeatherDayBean>, it: View?) {
        (mDatabind.proxyClick as ProxyClick).gotoWeatherTrendDetail(highDays, "高温日期")
    }
    private fun onRainDaysClick(rainDays: ArrayList<WeatherDayBean>, it: View?) {
        (mDatabind.proxyClick as ProxyClick).gotoWeatherTrendDetail(rainDays, "降雨日期")
    }
}
