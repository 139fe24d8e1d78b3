/*
 * Shows a multi-month calendar of daily forecasts, a temperature chart, a five-category trend
 * summary and a detail panel for one selected day. A change to the view model's lonlat reaches
 * onCityChanged, which clears the cached lists and requests daily, hourly and air-quality data.
 * Each result refills one list, and refreshMonthView, refreshDayDetail and refreshTrendAd rebuild
 * the views from those lists and selectCalendar, the shared selection every render matches
 * against. Selection changes arrive as SelectDateEvent over EventBus, either from other views or
 * posted by this fragment after an arrow scroll. limitWeatherDay comes from UnlockManager's lock
 * state, decides which days show icons and details, and is recomputed and redrawn on unlock.
 */
package com.brivalio.weather.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.view.ShapeTextView
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.ad.msdk.presenter.RewardAdPresenter
import com.garrilix.ad.msdk.presenter.UnlockAdPresenter
import com.garrilix.common.app.AppContext
import com.garrilix.common.app.app
import com.garrilix.common.event.FullScreenVideoEvent
import com.garrilix.common.event.SelectDateEvent
import com.garrilix.common.event.WeatherUnlockEvent
import com.garrilix.common.model.bean.MainPollutionBean
import com.garrilix.common.model.weather.WeatherHourResultBean
import com.garrilix.common.model.weather.WeatherResultBean
import com.garrilix.common.network.ApiResult
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.brivalio.weather.ext.daysUntil
import com.brivalio.weather.ext.isSameDay
import com.brivalio.weather.model.bean.AirQualityBean
import com.brivalio.weather.model.bean.WeatherDayBean
import com.brivalio.weather.model.bean.WeatherHourBean
import com.brivalio.weather.ui.adapter.WeatherDaysRecyclerAdapter
import com.brivalio.weather.ui.adapter.WeatherMonthRecyclerAdapter
import com.brivalio.weather.ui.customview.WeatherChartView
import com.brivalio.weather.utils.AqiTable
import com.brivalio.weather.utils.UnlockManager
import com.brivalio.weather.utils.WeatherIconMapper
import com.brivalio.weather.utils.LunarCalendar
import com.brivalio.weather.viewmodel.AirQualityViewModel
import com.brivalio.weather.viewmodel.WeatherThirtyDaysViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.FragmentWeatherThirtyDaysBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdIdHelper
import unnamed.InsetHelper
import unnamed.StatusBarHelper
import unnamed.PermissionUtil
import unnamed.AgreementStore
import unnamed.MmkvStore
import unnamed.CallbackHandler
import unnamed.EventTracker

/**
 * 30天天气预报页：月历、温度趋势图与所选日期的天气详情
 */
class WeatherDaysFragment : BaseDbFragment<WeatherThirtyDaysViewModel, FragmentWeatherThirtyDaysBinding>() {

    // 是否由箭头按钮触发的滚动，是的情况下滚动结束后发送 SelectDateEvent
    private var isArrowScrolling = false
    /**
     * Holds one page per calendar month, each page being the day-cell list built by
     * createWeatherMonthBeans; the adapter position of its first attached child is what the arrow
     * handlers treat as the current month.
     */
    private lateinit var weatherMonthAdapter: WeatherMonthRecyclerAdapter
    private lateinit var weatherRecyclerView: RecyclerView
    private var tianQsUrl: String? = null
    /**
     * Last-update text from the daily result; refreshMonthView shows the part after the first
     * space, so "A B" shows "B" and a text without a space is shown whole.
     */
    private var publishDate = ""
    /**
     * The selected day; month cells, the chart and the detail panel all compare against it by
     * calendar day. It starts at today and is reset to today by refreshDateHeader.
     */
    private var selectCalendar: Calendar = Calendar.getInstance()
    /**
     * Key passed to UnlockManager.isLocked. It stays "0" until the first daily result replaces it
     * with the stored area code, so the createLimitCalendar call in initView uses "0".
     */
    private var areaCode = "0"
    /**
     * Hourly, daily and air-quality caches, filled by onHourlyLoaded, onWeatherLoaded and
     * onPollutionLoaded and all cleared together in onCityChanged so lookups never match data of
     * the previous location.
     */
    private val weatherHourList: MutableList<WeatherHourBean> = ArrayList(0)
    private val weatherDayList: MutableList<WeatherDayBean> = ArrayList(0)
    private val airQualityList: MutableList<AirQualityBean> = ArrayList(0)
    /**
     * Last day whose data is shown: now plus 4 days while locked, plus 100 otherwise. Later days
     * get the lock icon in the grid and a hidden detail panel.
     */
    private lateinit var limitWeatherDay: Calendar
    /**
     * Set from the hourly result's sunrise entry whose day matches selectCalendar, and left empty
     * when no entry matches.
     */
    private var sunriseTime: String? = null
    private var sunsetTime: String? = null
    private var cityCode: String? = null
    private var districtCode: String? = null
    /**
     * True between onResume and onPause; read by the unlock-state observer and the interstitial
     * check.
     */
    private var isOnResume = false
    /**
     * A plain instance owned by this fragment; its airQualityResult feeds onPollutionLoaded and
     * its requests come from the airQualityUnilt getter.
     */
    private val airQualityViewModel = AirQualityViewModel()

    override fun layoutId(): Int = R.layout.fragment_weather_thirty_days

    @SuppressLint("SimpleDateFormat")
    override fun createObserver() {
        // A lonlat change drives a full reload. The three data results each refill one list and
        // redraw, while the app-wide unlock stream only refreshes the header when the page is
        // visible and resumed.
        mViewModel.lonlat.observe(this) { this.onCityChanged(it) }
        mViewModel.dailyWeather.observe(this) { this.onWeatherLoaded(it) }
        mViewModel.hourWeather.observe(this) { this.onHourlyLoaded(it) }
        airQualityViewModel.airQualityResult.observe(this) { this.onPollutionLoaded(it) }
        app().unlockEvent.observeInFragment(this) { this.onWeatherUnlockStateChanged(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroyView, so the date, unlock and video subscribers
        // only run while this view exists.
        EventBus.getDefault().register(this@WeatherDaysFragment)
        // Computed here with areaCode still at its initial value and computed again on every daily
        // result.
        limitWeatherDay = createLimitCalendar()
        // Must be set before any click, because the private arrow, expand and trend listeners cast
        // proxyClick back to ProxyClick.
        mDatabind.proxyClick = ProxyClick()
        mDatabind.setViewModel(mViewModel)
        activity?.let {
            StatusBarHelper.setTransparent(it)
            // Pads the top container by the status-bar height, so content starts below the now
            // transparent status bar.
            InsetHelper.setTopPadding(mDatabind.flTranslucent, StatusBarHelper.getStatusBarHeight(it))
        }
        // Must run here, before onResume, because refreshDateHeader uses the lateinit
        // weatherRecyclerView.
        initMonthRecyclerView()
        mDatabind.root.findViewById<View?>(R.id.weather_right_arrow)
            ?.setOnClickListener { this.onRightArrowClick(it) }
        mDatabind.root.findViewById<View?>(R.id.weather_left_arrow)
            ?.setOnClickListener { this.onLeftArrowClick(it) }
        mDatabind.root.findViewById<View?>(R.id.weather_bottom_index)
            ?.setOnClickListener { this.onExpandClick(it) }
        // Calendar.MONTH is zero-based, hence the +1: MONTH 0 shows "1月".
        mDatabind.root.findViewById<TextView>(R.id.weather_month_tv).text = "${selectCalendar[Calendar.MONTH] + 1}月"
        mDatabind.root.findViewById<TextView>(R.id.weather_year_tv).text = "${selectCalendar[Calendar.YEAR]}年"
        RewardAdPresenter(activity)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this@WeatherDaysFragment)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        isOnResume = false
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.setLightMode(activity)
        isOnResume = true
        // On every resume, checks whether the stored city differs from what the view model holds
        // and reloads if so.
        refreshDateHeader()
        EventTracker.get().track(AppContext.instance.applicationContext, "ygtq_into_40Weatherpage")
        if (!AppContext.instance.isVip()) UnlockAdPresenter.getInstance(mActivity)
        scheduleInterstitialAd()
    }

    /**
     * Resets the selection to today and copies the app's stored area code, coordinates and city
     * name into the view model. This happens when there is no daily data yet, or when any of the
     * three differs from the view model. Area code and lonlat only count as changed when the
     * stored value is non-empty, while the city name, kept in mViewModel.day, is compared even
     * when empty. Assigning lonlat is what the createObserver observer reacts to with
     * onCityChanged.
     */
    private fun refreshDateHeader() {
        if (weatherDayList.isEmpty()
            || (mViewModel.areaCode.value != app().getWeatherAreaCode() && !app().getWeatherAreaCode().isNullOrEmpty())
            || (mViewModel.lonlat.value != app().getWeatherLonLat() && !app().getWeatherLonLat().isNullOrEmpty())
            || mViewModel.day.value != app().getWeatherCityName()
        ) {
            selectCalendar = Calendar.getInstance()
            mDatabind.root.findViewById<TextView>(R.id.weather_month_tv).text = "${selectCalendar[Calendar.MONTH] + 1}月"
            mDatabind.root.findViewById<TextView>(R.id.weather_year_tv).text = "${selectCalendar[Calendar.YEAR]}年"
            // Both arrows stay disabled until onWeatherLoaded recomputes them from the first
            // attached page.
            mDatabind.root.findViewById<View>(R.id.weather_right_arrow).isEnabled = false
            mDatabind.root.findViewById<View>(R.id.weather_left_arrow).isEnabled = false
            // Jumps back to the first month page, the one built from the earliest day in the list.
            weatherRecyclerView.scrollToPosition(0)
            mViewModel.areaCode.value = app().getWeatherAreaCode()
            mViewModel.lonlat.value = app().getWeatherLonLat()
            mViewModel.day.value = app().getWeatherCityName()
        }
    }

    /**
     * VIP users never see the interstitial. For others the check is posted 300 ms later on the
     * root view, so it runs after the resume has finished.
     */
    private fun scheduleInterstitialAd() {
        if (AppContext.instance.isVip()) return
        mDatabind.root.postDelayed({ this@WeatherDaysFragment.showInterstitialAd() }, 300L)
    }

    private fun showInterstitialAd() {
        if (isPageHidden() && isOnResume) return
        // Shows the ad when PermissionUtil.checkPermission(22) is false or when nothing has been
        // stored under KEY_30_DAY_WEATHER_AD yet. After showing, the current date string is stored
        // under that key.
        val requestInterval = !PermissionUtil.checkPermission(22) || TextUtils.isEmpty(MmkvStore.getString("KEY_30_DAY_WEATHER_AD", ""))
        if (requestInterval) {
            InterFullSinglePresenter.get(requireActivity()).showAd(1018, mActivity, AdIdHelper.currentAdId())
            MmkvStore.putString("KEY_30_DAY_WEATHER_AD", PermissionUtil.getCurrentDate())
        }
    }

    /**
     * Click handlers bound through the layout's proxyClick variable. The fragment's own private
     * listeners cast proxyClick back to this class and delegate here, so both paths share one
     * implementation.
     */
    inner class ProxyClick {

        fun onBackClick() { activity?.finish() }

        fun onUnlockClick() {
            UnlockAdPresenter.getInstance(activity).showAd(19100, activity)
            EventTracker.get().track(AppContext.instance.applicationContext, "ygtq_click_Unlockbutton")
        }

        fun onExpandClick() {

            // The month adapter only applies the new mode when it binds a page. Pages already on
            // screen have their inner adapters switched directly below, and requestLayout then
            // re-measures them.
            weatherMonthAdapter.selectable = !weatherMonthAdapter.selectable
            val adapterViewHolderLayoutManager = weatherRecyclerView.layoutManager
            if (adapterViewHolderLayoutManager != null) {
                val j = adapterViewHolderLayoutManager.childCount
                for (i in 0 until j) {
                    val view = adapterViewHolderLayoutManager.getChildAt(i)
                    if (view != null) {
                        // The cast holds as long as the month adapter creates only
                        // WeatherDaysViewHolder children.
                        val weatherDaysViewHolder = weatherRecyclerView.getChildViewHolder(view) as WeatherMonthRecyclerAdapter.WeatherDaysViewHolder
                        weatherDaysViewHolder.adapter.setSelectMode(weatherMonthAdapter.selectable)

                    }
                }
            }
            weatherRecyclerView.requestLayout()
            EventTracker.get().track(
                    AppContext.instance.applicationContext,
                    "ygtq_click_Weathermonth")

        }

        /**
         * Takes the adapter position of the first attached child as the current page. Example: at
         * position 2 it scrolls to 1, then enables the right arrow (1 < count - 1) and the left
         * arrow (1 > 0).
         */
        fun onPrevMonthClick() {
            if (weatherMonthAdapter.itemCount > 0) {
                var findFirstVisibleItemPosition = weatherRecyclerView.getChildAdapterPosition(weatherRecyclerView.getChildAt(0))
                if (findFirstVisibleItemPosition > 0) {
                    // Set before scrolling so the detach listener, which fires as the old page
                    // leaves, posts a SelectDateEvent for the newly shown month.
                    isArrowScrolling = (true)

                    // Pre-decrement, so the enable checks below use the new position.
                    weatherRecyclerView.scrollToPosition(--findFirstVisibleItemPosition)
                    mDatabind.root.findViewById<View>(R.id.weather_right_arrow)
                            .setEnabled((findFirstVisibleItemPosition < weatherMonthAdapter.itemCount - 1))
                    mDatabind.root.findViewById<View>(R.id.weather_left_arrow)
                            .setEnabled((findFirstVisibleItemPosition > 0))
                }
            }
        }

        /**
         * Mirrors onPrevMonthClick. With two pages, moving from 0 to 1 disables the right arrow,
         * because 1 < 1 is false.
         */
        fun onNextMonthClick() {
            if (weatherMonthAdapter.itemCount > 0) {
                var findFirstVisibleItemPosition = weatherRecyclerView.getChildAdapterPosition(weatherRecyclerView.getChildAt(0))
                if (findFirstVisibleItemPosition < (weatherRecyclerView.adapter?.itemCount ?: 0) - 1) {
                    isArrowScrolling = (true)

                    weatherRecyclerView.scrollToPosition(++findFirstVisibleItemPosition)
                    mDatabind.root.findViewById<View>(R.id.weather_right_arrow)
                            .setEnabled((findFirstVisibleItemPosition < weatherMonthAdapter.itemCount - 1))
                    mDatabind.root.findViewById<View>(R.id.weather_left_arrow)
                            .setEnabled((findFirstVisibleItemPosition > 0))
                }
            }
            // Tracked on every tap, including when there is no later page and nothing scrolls.
            EventTracker.get().track(
                    AppContext.instance.applicationContext,
                    "ygtq_click_NextMonthbutton")

        }

        /**
         * Does nothing until the agreement is accepted or when the list is empty. The day list
         * goes through the shared app().trendList holder, and only the title goes in the Bundle
         * under "cityName". The holder is filled before the start call so the trend page can read
         * it.
         */
        fun openDayTrend(weatherBeans: ArrayList<WeatherDayBean>, title: String) {
            if (!AgreementStore.isAgreed()) return
            if (weatherBeans.isEmpty()) return
            val fragment: Fragment = WeatherTrendFragment()
            val arguments = Bundle()
            arguments.putString("cityName", title)
            fragment.arguments = arguments
            app().trendList.setValue(weatherBeans)

            BaseReplaceFragmentActivity.start(fragment, activity)
        }
    }

    /**
     * Translates a closed full-screen video into a WeatherUnlockEvent, which onWeatherUnlockEvent
     * in this same fragment also receives. Video types other than the two handled here are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseFullScreenVideoEvent(event: FullScreenVideoEvent) {
        val type = event.type
        if (type == FullScreenVideoEvent.TYPE_DAYS) EventBus.getDefault().post(WeatherUnlockEvent(WeatherUnlockEvent.Type.UNLOCK_DAYS))
        else if (type == FullScreenVideoEvent.TYPE_TREND) EventBus.getDefault().post(WeatherUnlockEvent(WeatherUnlockEvent.Type.UNLOCK_TREND))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initMonthRecyclerView() {
        weatherMonthAdapter = WeatherMonthRecyclerAdapter()
        weatherRecyclerView = mDatabind.root.findViewById<RecyclerView>(R.id.weather_month_recycler_view)
        weatherRecyclerView.setAdapter(weatherMonthAdapter)
        // Consumes every ACTION_MOVE, so finger drags do not scroll the month list, and months
        // change only through the arrows and scrollToPosition.
        weatherRecyclerView.setOnTouchListener { v, event -> isMoveEvent(v, event) }
        weatherRecyclerView.setLayoutManager(object : LinearLayoutManager(context) {}.apply {
            orientation = LinearLayoutManager.HORIZONTAL //方向为水平滑动
        })
        // After scrollToPosition the old page detaches. If an arrow started the scroll, the new
        // first child's month is posted as the selection, and the flag is cleared so later
        // detaches for other reasons post nothing.
        weatherRecyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                if (weatherRecyclerView.childCount > 0 && isArrowScrolling) {
                    val weatherDaysViewHolder = weatherRecyclerView.getChildViewHolder(weatherRecyclerView.getChildAt(0))
                    // Posted through messageHandler on the main looper, so the event is sent after
                    // the current layout pass finishes rather than during it.
                    if (weatherDaysViewHolder is WeatherMonthRecyclerAdapter.WeatherDaysViewHolder) messageHandler.post { postSelectDate(weatherDaysViewHolder) }
                    isArrowScrolling = (false)
                }
            }

            // Sends the inner adapter's calendar time. onWeatherItemClickEvent drops it when it is
            // 0 or equal to the current selection.
            private fun postSelectDate(weatherDaysViewHolder: WeatherMonthRecyclerAdapter.WeatherDaysViewHolder) {
                EventBus.getDefault().post(
                    SelectDateEvent(weatherDaysViewHolder.adapter.calendar.timeInMillis)
                )
            }
        })
    }

    /**
     * Reading this property sends an air-quality request with the view model's current area code,
     * lonlat and day, each null becoming "". It yields Unit and is used as a bare statement in
     * onCityChanged and refreshDayDetail.
     */
    private val airQualityUnilt: Unit
        get() {
            val value = mViewModel.areaCode.value ?: ""
            val lonlat = mViewModel.lonlat.value ?: ""
            val day = mViewModel.day.value ?: ""
            airQualityViewModel.requestAirQuality(value, lonlat, day)
        }

    /**
     * Rebuilds every month page from weatherDayList and selectCalendar, then the chart, then the
     * publish label. An empty publishDate splits to one empty part and shows only "发布".
     */
    private fun refreshMonthView() {
        val adapterWeatherBeans = createWeatherMonthBeans()
        weatherMonthAdapter.setBeans(adapterWeatherBeans)
        setupTemperatureChart()
        mDatabind.root.findViewById<TextView>(R.id.weather_date_tv).text = "${publishDate.split(" ").toTypedArray()[if (publishDate.split(" ").toTypedArray().size <= 1) 0 else 1]}发布"
    }

    /**
     * Walks weatherDayList in order. The first day of a month not yet open creates that month's
     * grid without advancing i, so the next pass sees the same day in the now-matching month and
     * fills its cell. Leading blank cells follow the weekday of the 1st with Sunday first.
     * Example: a 31-day month whose 1st is a Wednesday (DAY_OF_WEEK 4) gets offset 3 and 34 cells,
     * and day 15 lands at 15 - 1 + 3 = 17.
     */
    private fun createWeatherMonthBeans(): List<List<WeatherDaysRecyclerAdapter.AdapterWeatherBean>> {
        val adapterWeatherBeans = ArrayList<List<WeatherDaysRecyclerAdapter.AdapterWeatherBean>>()
        if (weatherDayList.isEmpty()) return adapterWeatherBeans

        // The pattern of the first bean is used to parse every bean's date.
        val simpleDateFormat: DateFormat = SimpleDateFormat(weatherDayList[0].dateFormat)
        val now = Calendar.getInstance()
        // Tracks the year and month of the grid being filled. Because beanList starts empty, the
        // first day always takes the grid-creation path even if it is in the current month.
        val calendar = Calendar.getInstance()
        var beanList: ArrayList<WeatherDaysRecyclerAdapter.AdapterWeatherBean> = ArrayList(0)
        val date = Calendar.getInstance()
        var i = 0
        var offset = 0
        while (i < weatherDayList.size) {
            date.time = simpleDateFormat.parse(weatherDayList[i].date)
            if (calendar[Calendar.YEAR] == date[Calendar.YEAR] && calendar[Calendar.MONTH] == date[Calendar.MONTH] && beanList.size > 0) {
                // Only today and later days get a date, an icon and the dark text color. Earlier
                // days of the same month keep the grey cell values set below.
                if (now.isSameDay(date) || now.timeInMillis < date.timeInMillis) {
                    val adapterWeatherBean = beanList[date[Calendar.DATE] - 1 + offset]
                    // Days up to and including limitWeatherDay get the mapped weather icon and
                    // later days get the lock icon. A null mapping leaves the cell's icon
                    // unchanged.
                    val icon: Int? = if (date.isSameDay(limitWeatherDay) || date.timeInMillis < limitWeatherDay.timeInMillis) getWeatherIconRes(weatherDayList[i].text_day, weatherDayList[i].text_night)
                    else R.mipmap.icon_weather_lock
                    if (icon != null) adapterWeatherBean.icon = icon
                    adapterWeatherBean.date = date.timeInMillis
                    adapterWeatherBean.textColor = "#243E5C"
                }
                i++
                continue
            }
            // 进入新的月份：先生成整月的格子，当天的数据在下一轮循环中填入
            if (beanList.size > 0 && !adapterWeatherBeans.contains(beanList)) {
                adapterWeatherBeans.add(beanList)
            }
            calendar.time = date.time
            val temp = Calendar.getInstance()
            temp.time = date.time
            temp[Calendar.DATE] = 1
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so a month starting on a Sunday has no blank
            // cells and one starting on a Saturday has 6.
            offset = temp[Calendar.DAY_OF_WEEK] - 1
            val size = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + offset
            beanList = ArrayList(size)
            for (j in 0 until size) {
                // The second argument is j % 7, which is 0 for the first column of each week row.
                // Cells before offset stay as blank placeholders.
                val adapterWeatherBean = WeatherDaysRecyclerAdapter.AdapterWeatherBean(0, j % 7)
                if (j >= offset) {
                    // The first real cell, j == offset, becomes day 1.
                    temp[Calendar.DATE] = (j - offset + 1)
                    adapterWeatherBean.isValid = true
                    adapterWeatherBean.day = temp[Calendar.DATE]
                    val lunarParts = LunarCalendar(temp).lunarDay.split("月")
                    // Keeps the lunar text after "月", or the whole text when it has no "月".
                    adapterWeatherBean.lunar = if (lunarParts.size > 1) lunarParts[1] else lunarParts[0]
                    adapterWeatherBean.textColor = "#A9AFB5"
                    adapterWeatherBean.select = selectCalendar.isSameDay(temp)
                }
                beanList.add(adapterWeatherBean)
            }
        }
        // The loop only appends a grid when the next month starts, so the last month is appended
        // here.
        if (beanList.isNotEmpty() && !adapterWeatherBeans.contains(beanList)) {
            adapterWeatherBeans.add(beanList)
        }
        return adapterWeatherBeans
    }

    /**
     * Installs a tap listener that reuses one Calendar and one SimpleDateFormat across taps and
     * reapplies each tapped bean's own pattern. The initial selection scans every day without
     * breaking, so the last match wins. When the selected day is not in the list, the chart labels
     * and selected index stay unchanged.
     */
    private fun setupTemperatureChart() {
        if (weatherDayList.isEmpty()) return
        mDatabind.lineChartLayout.componentWeatherChartView.setSelectListener(object : WeatherChartView.OnSelectListener {

            private val calendar = Calendar.getInstance()
            private val dateFormat = SimpleDateFormat()
            override fun onDaySelected(weatherBean: WeatherDayBean) {
                dateFormat.applyPattern(weatherBean.dateFormat)
                calendar.time = dateFormat.parse(weatherBean.date)!!
                mDatabind.lineChartLayout.componentWeatherChartTemperatureTv.text = "${weatherBean.low}°~${weatherBean.high}°"
                // Identical day and night texts show once; otherwise they are joined as
                // "day转night".
                mDatabind.lineChartLayout.componentWeatherChartWeatherTv.text = if (weatherBean.text_day == weatherBean.text_night) weatherBean.text_day else "${weatherBean.text_day}转${weatherBean.text_night}"
                mDatabind.lineChartLayout.componentWeatherChartDateTv.text = "${calendar[Calendar.MONTH] + 1}月${calendar[Calendar.DATE]}日"
            }
        })
        mDatabind.lineChartLayout.componentWeatherChartView.setWeatherData(weatherDayList)
        val calendar = Calendar.getInstance()
        val dateFormat: DateFormat = SimpleDateFormat(weatherDayList[0].dateFormat)
        var selectIndex = -1
        for (i in weatherDayList.indices) {
            val bean = weatherDayList[i]
            calendar.time = dateFormat.parse(bean.date)!!
            if (selectCalendar.isSameDay(calendar)) {
                selectIndex = i
            }
        }
        if (selectIndex != -1) {
            val weatherBean = weatherDayList[selectIndex]
            mDatabind.lineChartLayout.componentWeatherChartTemperatureTv.text = "${weatherBean.low}°~${weatherBean.high}°"
            mDatabind.lineChartLayout.componentWeatherChartWeatherTv.text = if (weatherBean.text_day == weatherBean.text_night) weatherBean.text_day else "${weatherBean.text_day}转${weatherBean.text_night}"
            mDatabind.lineChartLayout.componentWeatherChartDateTv.text = "${selectCalendar[Calendar.MONTH] + 1}月${selectCalendar[Calendar.DATE]}日"
            mDatabind.lineChartLayout.componentWeatherChartView.setSelectIndex(selectIndex)
        }
    }

    private fun onRightArrowClick(view: View) { (mDatabind.proxyClick as ProxyClick).onNextMonthClick() }

    private fun onLeftArrowClick(view: View) { (mDatabind.proxyClick as ProxyClick).onPrevMonthClick() }

    private fun onExpandClick(view: View) { (mDatabind.proxyClick as ProxyClick).onExpandClick() }

    /**
     * Used by the RecyclerView touch listener; true means the event is consumed.
     */
    private fun isMoveEvent(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE) return true
        return false
    }

    /**
     * Does nothing until the view model has a location. Clears the three caches, then requests 30
     * days of daily data, air quality and hourly data. The hourly day count is daysUntil + 1 with
     * 24 hours per day, so if daysUntil gives 2 the request is ("3", "72").
     */
    private fun onCityChanged(value: String) {
        if (!mViewModel.hasLocation()) return
        weatherDayList.clear()
        weatherHourList.clear()
        airQualityList.clear()
        mViewModel.requestWeatherData("30")
        airQualityUnilt
        val calendar = Calendar.getInstance()
        val i = calendar.daysUntil(selectCalendar) + 1
        mViewModel.requestWeatherHourData(i.toString(), (i * 24).toString())

    }

    /**
     * Ignored while the page is hidden. The codes and limitWeatherDay must be refreshed before
     * refreshMonthView, because the grid icons read the limit. Missing numeric fields become 0 and
     * missing texts "", and every bean is tagged with the "yyyy-MM-dd" pattern the lookups parse
     * with.
     */
    private fun onWeatherLoaded(it: WeatherResultBean.Result) {
        if (isPageHidden()) return
        cityCode = app().getWeatherLonLat()?: ""
        districtCode = app().getWeatherAreaCode()?: ""
        areaCode = app().getWeatherAreaCode()?: ""
        limitWeatherDay = createLimitCalendar()
        weatherDayList.clear()
        it.weather?.result?.daily_fcsts?.forEach { data ->
            val weatherDayBean = WeatherDayBean(
                data.date?: "", "yyyy-MM-dd", text_day = data.text_day?: "", text_night = data.text_night?: "",
                pop = data.pop?: 0, high = data.high?: 0, low = data.low?: 0, pressure = data.pressure?: "",
                maxrh = data.maxrh?:"", wd_day = data.wd_day?: "", wd_night = data.wd_night?: "", wc_day = data.wc_day?: "",
                wc_night = data.wc_night?: "", uv = data.uv?: "", vis = data.vis?: ""
            )
            weatherDayList.add(weatherDayBean)
        }
        publishDate = it.weather?.result?.last_update?:""
        tianQsUrl = it.tian_qs_url?:""
        refreshMonthView()
        refreshTrendAd()
        refreshDayDetail()
        // Arrow state is recomputed from the first attached page, after refreshDateHeader disabled
        // both arrows.
        if (weatherMonthAdapter.itemCount > 0) {
            val visiblePosition = weatherRecyclerView.getChildAdapterPosition(weatherRecyclerView.getChildAt(0))
            mDatabind.root.findViewById<View>(R.id.weather_right_arrow).isEnabled = (visiblePosition < weatherMonthAdapter.itemCount - 1)
            mDatabind.root.findViewById<View>(R.id.weather_left_arrow).isEnabled = (visiblePosition > 0)
        }

    }

    /**
     * Replaces the list wholesale; a missing date becomes "0", a missing level "无" and a missing
     * aqi 0. The detail panel is only redrawn when the selected day has an entry.
     */
    private fun onPollutionLoaded(it: ApiResult<*>) {
        airQualityList.clear()
        val result = it.data as MainPollutionBean.Result?
        result?.air?.aqi_daily_fcsts?.forEach { airQuality ->
            airQualityList.add(
                AirQualityBean(
                airQuality.date?: "0", "yyyy-MM-dd", airQuality.aqi_level?: "无", aqi = airQuality.aqi?: 0))
        }
        if (airQualityList.isNotEmpty()) { if (findAirQuality(selectCalendar) != null) refreshDayDetail() }
    }

    /**
     * Ignored while hidden. Hourly beans use the "yyyy-MM-dd HH:mm:ss" pattern, and sunrise and
     * sunset are cleared first so a selected day without an entry leaves them empty.
     */
    private fun onHourlyLoaded(it: WeatherHourResultBean.Result) {
        if (isPageHidden()) return
        weatherHourList.clear()
        it.weatherHour?.result?.hourly_fcsts?.forEach { hourly ->
            weatherHourList.add(
                WeatherHourBean(
                    hourly.data_time?: "", "yyyy-MM-dd HH:mm:ss", text = hourly.text?: "",
                    temp_fc = hourly.temp_fc?: "", wind_dir = hourly.wind_dir?: "", wind_class = hourly.wind_class?: "", feels_like = hourly.feels_like?: "")
            )
        }
        sunriseTime = ""
        sunsetTime = ""
        it.extension?.sunrises?.let {  sunrises ->
            val sunriseSunsetFormat = SimpleDateFormat("yyyy-MM-dd")
            val date = Calendar.getInstance()
            for (sunrise in sunrises) {
                date.time = sunriseSunsetFormat.parse(sunrise!!.data_time)
                if (selectCalendar.isSameDay(date)) {
                    sunriseTime = sunrise.sunrise?: ""
                    sunsetTime = sunrise.sunset?: ""
                    break
                }
            }
        }
        // Redraws only when an hour entry falls on the selected day.
        if (weatherHourList.isNotEmpty()) if (findHourWeather(selectCalendar) != null) refreshDayDetail()
    }

    /**
     * Time 0 is ignored. Without daily data only refreshDateHeader runs, and with an empty list it
     * sets the selection back to today and pushes the stored location again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeatherItemClickEvent(event: SelectDateEvent) {
        if (event.time == 0L) return
        if (weatherDayList.isEmpty()) {
            selectCalendar.timeInMillis = event.time
            refreshDateHeader()
        }
        else if (selectCalendar.timeInMillis != event.time) {
        selectCalendar.timeInMillis = event.time
        refreshMonthView()
        refreshDayDetail()
        // Finds the selected day's index in the daily list. Its index + 1 becomes the first hourly
        // argument, so the fourth entry requests "4", while the hour count still comes from
        // daysUntil.
        var selectIndex = -1
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        for (i in weatherDayList.indices) {
            val bean = weatherDayList[i]
            calendar.time = dateFormat.parse(bean.date)!!
            if (selectCalendar.isSameDay(calendar)) {
                selectIndex = i
                break
            }
        }
        if (selectIndex in 0..weatherDayList.lastIndex) {
            val calendar = Calendar.getInstance()
            val i = calendar.daysUntil(selectCalendar) + 1
            mViewModel.requestWeatherHourData((selectIndex + 1).toString(), (i * 24).toString())
        }
        // Scrolls to the month page holding the selected day, or to page 0 when no cell matches.
        weatherRecyclerView.scrollToPosition(findPositionForTime(selectCalendar.timeInMillis))
        mDatabind.root.findViewById<TextView>(R.id.weather_month_tv).text = "${selectCalendar[Calendar.MONTH] + 1}月"
        mDatabind.root.findViewById<TextView>(R.id.weather_year_tv).text = "${selectCalendar[Calendar.YEAR]}年" }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeatherUnlockEvent(event: WeatherUnlockEvent) {
        when (event.type) {
            WeatherUnlockEvent.Type.UNLOCK_DAYS, WeatherUnlockEvent.Type.UNLOCK_TREND -> {
                UnlockManager.unlockWeatherData()
                UnlockManager.unlockWeatherTrend()
                limitWeatherDay = createLimitCalendar()
                refreshMonthView()
                refreshDayDetail()
                refreshTrendAd()
                Toast.makeText(context, "解锁成功", Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

    /**
     * The event value is not used; refreshes the header only while visible and resumed.
     */
    private fun onWeatherUnlockStateChanged(unlockEvent: Int?) {
        if (isVisible && isOnResume) refreshDateHeader()
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun refreshDayDetail() {
        if (selectCalendar.isSameDay(limitWeatherDay) || selectCalendar.timeInMillis < (limitWeatherDay.timeInMillis)) mDatabind.root.findViewById<View>(R.id.weather_day_content_layout).visibility = View.VISIBLE
        else {
            mDatabind.root.findViewById<View>(R.id.weather_day_content_layout).visibility = View.GONE
            return
        }
        if (weatherDayList.isEmpty()) return
        val tempCal = Calendar.getInstance()
        val dateFormat = SimpleDateFormat(weatherDayList[0].dateFormat)
        var findWeatherDay: WeatherDayBean? = null
        for (bean in weatherDayList) {
            tempCal.time = dateFormat.parse(bean.date)
            if (selectCalendar.isSameDay(tempCal)) {
                findWeatherDay = bean
                break
            }
        }
        mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_date_tv).text = "${selectCalendar[Calendar.MONTH] + 1}月${selectCalendar[Calendar.DAY_OF_MONTH]}日"
        mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_desc_tv).text = "--"
        mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_temperature_tv).text = "暂无数据"
        mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_rain_tv).text = "降水概率0%"
        mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_air_tv).text = "无"
        mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_hpa_tv).text = "--"
        mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_maxrh_tv).text = "--"
        mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_wind_tv).text = "--"
        mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_wind_level_tv).text = "--"
        mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_uv_tv).text = "--"
        mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_vis_tv).text = "--"

        mDatabind.root.findViewById<ImageView>(R.id.weather_day_detail_icon_iv).visibility = View.INVISIBLE
        if (findWeatherDay == null) return
        mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_desc_tv).text = if (findWeatherDay.text_day == findWeatherDay.text_night) findWeatherDay.text_day else "${findWeatherDay.text_day}转${findWeatherDay.text_night}"
        var weatherRes = getWeatherIconRes(findWeatherDay.text_day, findWeatherDay.text_night)
        if (weatherRes != null) {
            val iconView = mDatabind.root.findViewById<ImageView>(R.id.weather_day_detail_icon_iv)
            iconView.setBackgroundResource(weatherRes)
            iconView.visibility = View.VISIBLE
        }
        // The value 999999 in low or high shows the placeholder; low 12 and high 20 show "12/20℃".
        mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_temperature_tv).text = if (findWeatherDay.low == 999999 || findWeatherDay.high == 999999) "暂无数据" else "${findWeatherDay.low}/${findWeatherDay.high}℃"
        mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_rain_tv).text = if (findWeatherDay.pop == 999999) "降水概率0%" else "降水概率${findWeatherDay.pop}%"
        val airQualityBean = findAirQuality(selectCalendar)
        val shapeTextView = mDatabind.root.findViewById<ShapeTextView?>(R.id.weather_day_detail_air_tv)
        if (shapeTextView != null) {
            shapeTextView.text = airQualityBean?.airLevel ?: "无"
            val builder = shapeTextView.shapeDrawableBuilder
            // The color comes from AqiTable for the day's aqi, or for 0 when there is no entry.
            builder.setSolidColor(Color.parseColor(AqiTable.getStyleForAqi(airQualityBean?.aqi ?: 0).color))
            builder.intoBackground()
            shapeTextView.visibility = if (airQualityBean?.airLevel == null) View.INVISIBLE else View.VISIBLE
        }
        val airTitleTv = mDatabind.root.findViewById<View?>(R.id.weather_day_detail_air_title_tv)
        if (airTitleTv != null) airTitleTv.visibility = if (airQualityBean?.airLevel == null) View.INVISIBLE else View.VISIBLE
        // No air entry for this day: reading airQualityUnilt sends a fresh request.
        if (airQualityBean == null) airQualityUnilt
        val weatherHourBean = findHourWeather(selectCalendar)
        mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_feel_tv).text = weatherHourBean?.feels_like ?: "暂无数据"
        if (weatherHourBean == null) {
            // No hourly entry for this day: requests daysUntil + 1 days, same as onCityChanged.
            val calendar = Calendar.getInstance()
            val i = (calendar.daysUntil(selectCalendar) + 1)
            mViewModel.requestWeatherHourData(i.toString(), (i * 24).toString())
        }
        mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_hpa_tv).text = if (findWeatherDay.pressure == "999999") "暂无数据" else String.format("%shpa", findWeatherDay.pressure)
        mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_maxrh_tv).text = if (findWeatherDay.maxrh == "999999") "暂无数据" else String.format("%s%%", findWeatherDay.maxrh)
        // Hours 6 through 18 inclusive use the day wind, so 18:59 shows day and 19:00 night.
        mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_wind_tv).text = if (findWeatherDay.wd_day == "999999" || findWeatherDay.wd_night == "999999") "暂无数据" else { if (Calendar.getInstance()[Calendar.HOUR_OF_DAY] in 6..18) findWeatherDay.wd_day else findWeatherDay.wd_night }
        mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_wind_level_tv).text = if (findWeatherDay.wc_day == "999999" || findWeatherDay.wc_night == "999999") "暂无数据" else { if (Calendar.getInstance()[Calendar.HOUR_OF_DAY] in 6..18) findWeatherDay.wc_day else findWeatherDay.wc_night }
        // "0" and "11" map to the weakest and strongest words; other values are shown as given.
        mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_uv_tv).text = if (findWeatherDay.uv == "999999") "暂无数据" else when (findWeatherDay.uv) { "0" -> "最弱" ; "11" -> "最强" ; else -> findWeatherDay.uv }
        // Visibility is in meters with integer division: 15000 shows "15km", 1500 shows "1km", 800
        // shows "800m", and non-numeric text shows "0m".
        mDatabind.root.findViewById<TextView>(R.id.weather_day_detail_vis_tv).text = if (findWeatherDay.vis == "999999") "暂无数据" else { val vis = try { findWeatherDay.vis.toInt() } catch (ignored: Exception) { 0 }; if (vis >= 1000) "${vis / 1000}km" else "${vis}m" }
    }

    /**
     * Returns the index of the month page holding a cell dated on the given day. The inner break
     * only stops scanning that page, so a later matching page would win. It returns 0 for time 0
     * or no match, and only today-or-later cells carry a date that can match.
     */
    private fun findPositionForTime(time: Long): Int {
        if (time == 0L) return 0
        val adapterWeatherBeanList = weatherMonthAdapter.getBeans()
        var position = 0

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val dayCalendar = Calendar.getInstance()
        adapterWeatherBeanList.forEachIndexed { i, adapterWeatherBeans ->
            for (adapterWeatherBean in adapterWeatherBeans) {
                dayCalendar.timeInMillis = adapterWeatherBean.date
                if (dayCalendar.isSameDay(calendar)) {
                    position = i
                    break
                }
            }
        }
        return position
    }

    /**
     * Returns the first hourly entry on the same calendar day as time, or null; every entry is
     * parsed with the first entry's pattern.
     */
    private fun findHourWeather(time: Calendar): WeatherHourBean? {
        if (weatherHourList.isEmpty()) return null
        val dateFormat: SimpleDateFormat = SimpleDateFormat(weatherHourList[0].dateFormat)
        val calendar = Calendar.getInstance()
        var result: WeatherHourBean? = null
        for (weatherHourBean in weatherHourList) {
            calendar.time = dateFormat.parse(weatherHourBean.date)!!
            if (time.isSameDay(calendar)) {
                result = weatherHourBean
                break
            }
        }
        return result
    }

    /**
     * Same lookup as findHourWeather, over the air-quality list.
     */
    private fun findAirQuality(time: Calendar): AirQualityBean? {
        if (airQualityList.isEmpty()) return null
        val dateFormat: SimpleDateFormat = SimpleDateFormat(airQualityList[0].dateFormat)
        val calendar = Calendar.getInstance()
        var result: AirQualityBean? = null
        for (airQualityBean in airQualityList) {
            calendar.setTime(dateFormat.parse(airQualityBean.date))
            if (time.isSameDay(calendar)) {
                result = airQualityBean
                break
            }
        }
        return result
    }

    /**
     * Keeps the current time of day and moves the date forward 4 days while UnlockManager reports
     * areaCode locked, 100 otherwise.
     */
    private fun createLimitCalendar(): Calendar {
        val instance = Calendar.getInstance()
        instance.add(Calendar.DAY_OF_YEAR, if (UnlockManager.isLocked(areaCode)) 4 else 100)
        return instance
    }

    /**
     * While locked, shows the unlock overlay and skips the statistics. Otherwise it compares each
     * day from index 1 with the previous one: rain when either text contains "雨", hot when high ≥
     * 35, cold when low ≤ 14, a drop when low fell by 4 or more, a rise when high rose by 4 or
     * more. Example: previous low 20 and current low 15 counts as a drop. Day 0 only serves as the
     * first previous day.
     */
    private fun refreshTrendAd() {
        if (UnlockManager.isLocked(areaCode)) {
            mDatabind.root.findViewById<View>(R.id.weather_trend_ad_content_layout).visibility = View.VISIBLE
            mDatabind.root.findViewById<View>(R.id.weather_trend_ad_unlock_button).setOnClickListener { this.onUnlockClick(it) }
            return
        } else mDatabind.root.findViewById<View>(R.id.weather_trend_ad_content_layout).visibility = View.GONE
        if (weatherDayList.isEmpty()) return

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        var previous = weatherDayList[0]
        val listRainDays = ArrayList<WeatherDayBean>()
        val listHighDays = ArrayList<WeatherDayBean>()
        val listLowDays = ArrayList<WeatherDayBean>()
        var rainDate = ""
        var highDate = ""
        var lowDate = ""
        var upDate = ""
        var downDate = ""
        val listDownDays = ArrayList<WeatherDayBean>()
        val listUpDays = ArrayList<WeatherDayBean>()
        val size = weatherDayList.size
        for (i in 1 until size) {
            if (i >= weatherDayList.size) return
            val weatherBean = weatherDayList[i]

            if (weatherBean.text_day.contains("雨") || weatherBean.text_night.contains("雨")) {
                listRainDays.add(weatherBean)
                if (rainDate.isEmpty()) {
                    calendar.time = simpleDateFormat.parse(weatherBean.date)
                    // Only the first day of each category gets a date label, built as month/day
                    // followed by a marker character.
                    rainDate = "${calendar[Calendar.MONTH] + 1}月${calendar[Calendar.DAY_OF_MONTH]}日\u1433"
                }
            }
            if (weatherBean.high >= 35 && weatherBean.high != 999999) {
                listHighDays.add(weatherBean)
                if (highDate.isEmpty()) {
                    calendar.time = simpleDateFormat.parse(weatherBean.date)
                    highDate = "${calendar[Calendar.MONTH] + 1}月${calendar[Calendar.DAY_OF_MONTH]}日\u1433"
                }
            }
            if (weatherBean.low <= 14 && weatherBean.low != 999999) {
                listLowDays.add(weatherBean)
                if (lowDate.isEmpty()) {
                    calendar.time = simpleDateFormat.parse(weatherBean.date)
                    lowDate = "${calendar[Calendar.MONTH] + 1}月${calendar[Calendar.DAY_OF_MONTH]}日\u1433"
                }
            }
            if ((previous.low - weatherBean.low) >= 4
                    && weatherBean.low != 999999) {
                // 降温
                listDownDays.add(weatherBean)
                if (downDate.isEmpty()) { calendar.time = simpleDateFormat.parse(weatherBean.date); downDate = "${calendar[Calendar.MONTH] + 1}月${calendar[Calendar.DAY_OF_MONTH]}日\u1433" } }
            if ((weatherBean.high - previous.high) >= 4
                    && weatherBean.high != 999999) {
                // 升温
                listUpDays.add(weatherBean)
                if (upDate.isEmpty()) { calendar.time = simpleDateFormat.parse(weatherBean.date); upDate = "${calendar[Calendar.MONTH] + 1}月${calendar[Calendar.DAY_OF_MONTH]}日\u1433" } }
            previous = weatherBean
        }
        // Each count is shown, and the tap listener captures this refresh's list and passes it to
        // openDayTrend.
        mDatabind.root.findViewById<TextView>(R.id.weather_future_rain_days_tv).text = "${listRainDays.size}天降雨"
        mDatabind.root.findViewById<TextView>(R.id.weather_future_rain_date_tv).text = if (listRainDays.size > 0 && rainDate.isNotEmpty()) rainDate else "--"
        mDatabind.root.findViewById<View?>(R.id.weather_day_detail_1)?.setOnClickListener { this.onRainDaysClick(listRainDays, it) }
        mDatabind.root.findViewById<TextView>(R.id.weather_future_high_days_tv).text = "${listHighDays.size}天高温"
        mDatabind.root.findViewById<TextView>(R.id.weather_future_high_date_tv).text = if (listHighDays.size > 0 && highDate.isNotEmpty()) highDate else "--"
        mDatabind.root.findViewById<View?>(R.id.weather_day_detail_2)?.setOnClickListener { this.onHighDaysClick(listHighDays, it) }
        mDatabind.root.findViewById<TextView>(R.id.weather_future_low_days_tv).text = "${listLowDays.size}天低温"
        mDatabind.root.findViewById<TextView>(R.id.weather_future_low_date_tv).text = if (listLowDays.size > 0 && lowDate.isNotEmpty()) lowDate else "--"
        mDatabind.root.findViewById<View?>(R.id.weather_day_detail_3)?.setOnClickListener { this.onLowDaysClick(listLowDays, it) }
        mDatabind.root.findViewById<TextView>(R.id.weather_future_down_days_tv).text = "${listDownDays.size}天降温"
        mDatabind.root.findViewById<TextView>(R.id.weather_future_down_date_tv).text = if (listDownDays.size > 0 && downDate.isNotEmpty()) downDate else "--"
        mDatabind.root.findViewById<View?>(R.id.weather_day_detail_4)?.setOnClickListener { this.onDownDaysClick(listDownDays, it) }
        mDatabind.root.findViewById<TextView>(R.id.weather_future_up_days_tv).text = "${listUpDays.size}天升温"
        mDatabind.root.findViewById<TextView>(R.id.weather_future_up_date_tv).text = if (listUpDays.size > 0 && upDate.isNotEmpty()) upDate else "--"
        mDatabind.root.findViewById<View?>(R.id.weather_day_detail_5)?.setOnClickListener { this.onUpDaysClick(listUpDays, it) }

    }

    private fun onUnlockClick(view: View) { mDatabind.proxyClick?.onUnlockClick() }

    private fun onRainDaysClick(rainDays: ArrayList<WeatherDayBean>, view: View) { (mDatabind.proxyClick as ProxyClick).openDayTrend(rainDays, "降雨日期") }

    private fun onHighDaysClick(highDays: ArrayList<WeatherDayBean>, view: View) { (mDatabind.proxyClick as ProxyClick).openDayTrend(highDays, "高温日期") }

    private fun onLowDaysClick(lowDays: ArrayList<WeatherDayBean>, view: View) { (mDatabind.proxyClick as ProxyClick).openDayTrend(lowDays, "低温日期") }
    private fun onDownDaysClick(downDays: ArrayList<WeatherDayBean>, view: View) { (mDatabind.proxyClick as ProxyClick).openDayTrend(downDays, "降温日期") }
    private fun onUpDaysClick(upDays: ArrayList<WeatherDayBean>, view: View) { (mDatabind.proxyClick as ProxyClick).openDayTrend(upDays, "升温日期") }

    companion object {

        /**
         * Tries the whole day text, then the part after "到" (so "A到B" tries "B"), then the same
         * two steps on the night text. It returns null when nothing maps, and callers keep their
         * current icon.
         */
        fun getWeatherIconRes(day: String, night: String): Int? {
            var res = WeatherIconMapper.getIcon(day)?.icon
            if (res == null) {
                // Index 1 is the text between the first and second "到".
                val splitDay = day.split("到").toTypedArray()
                if (splitDay.size > 1) res = WeatherIconMapper.getIcon(splitDay[1])?.icon
            }
            if (res == null) {
                res = WeatherIconMapper.getIcon(night)?.icon
                if (res == null) {
                    val splitNight = night.split("到")
                    if (splitNight.size > 1) res = WeatherIconMapper.getIcon(splitNight[1])?.icon
                }
            }
            return res
        }
    }

    /**
     * Main-looper handler used by the detach listener's post. As a property initializer it is set
     * during construction, before initView runs.
     */
    private var messageHandler = CallbackHandler(Looper.getMainLooper()) { msg: Message? -> this.handleMessage(msg) }

    private fun handleMessage(msg: Message?) {
        msg?.callback
    }

}
