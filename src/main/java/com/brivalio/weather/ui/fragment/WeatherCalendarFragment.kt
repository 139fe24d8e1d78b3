/*
 * Shows a month-paged calendar, the lunar details of the selected day, a short list of upcoming
 * holidays, and feed ads. The selected date lives in static state on WeatherCalendarViewModel.
 * Page swipes, item-click events, the date-picker dialog and the reset-to-today click all write
 * it, and the calendar observer in createObserver re-renders the lunar panel from it. Each page
 * change measures the new page and publishes its height through getHolidayCountLiveData, and
 * onPagerHeightChanged then animates the ViewPager2 to that height. initView must run
 * setupViewPager and create feedAdPresenter before onResume or any observer uses them. Scroll
 * start and end toggle panelHiddenLiveData, which slides adContentLayout2 out and back.
 */
package com.brivalio.weather.ui.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.ad.msdk.presenter.RewardAdPresenter
import com.garrilix.common.app.AppContext
import com.garrilix.common.app.appState
import com.garrilix.common.event.CalendarItemClickEvent
import com.garrilix.common.event.CalendarUnlockEvent
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.weather.ext.isSameDay
import com.brivalio.weather.model.bean.CalendarHolidayBean
import com.brivalio.weather.ui.adapter.CalendarViewPagerAdapter
import com.brivalio.weather.ui.adapter.HolidayRecyclerAdapter
import com.brivalio.weather.ui.customview.CustomNestedScrollView
import com.brivalio.weather.ui.dialog.SelectCalendarDialog
import com.brivalio.weather.utils.AdLoadControl
import com.brivalio.weather.utils.UnlockManager
import com.brivalio.weather.viewmodel.WeatherCalendarViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.FragmentCalendarBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdIdHelper
import unnamed.AdListener
import unnamed.AgreementStore
import unnamed.EventTracker
import unnamed.InsetHelper
import unnamed.CallbackHandler
import unnamed.MmkvStore
import unnamed.PermissionUtil
import unnamed.StatusBarHelper

class WeatherCalendarFragment : BaseDbFragment<WeatherCalendarViewModel, FragmentCalendarBinding>() {
    /**
     * Main-looper handler; loadFeedAd uses it to post its delayed reload.
     */
    private val mainHandler = CallbackHandler(Looper.getMainLooper()) { msg: Message? -> msg?.callback }

    /**
     * Holds the feed ad id chosen by the latest loadFeedAd rotation and passed to
     * feedAdPresenter.loadAd.
     */
    private var adViewId = ""
    /**
     * onAdEntryClick shows the interstitial only for "0". Any other value, including the ""
     * fallback from onCityChanged, shows the reward ad.
     */
    private var adType = "0"
    /**
     * Passed to UnlockManager.isCalendarUnlocked to choose which lunar layout is visible;
     * refreshed in onCityChanged.
     */
    private var userState = "0"

    val todayLiveData = MutableLiveData<Boolean>(false)
    /**
     * True while the nested scroll view is scrolling; its observer slides adContentLayout2 off
     * screen and back.
     */
    val panelHiddenLiveData = MutableLiveData<Boolean>(false)

    private lateinit var calendarPagerAdapter: CalendarViewPagerAdapter
    /**
     * Scratch list that updateHolidayList rebuilds and buildHolidayItems reads; it holds only the
     * current window of holidays.
     */
    private val holidayBeans = mutableListOf<CalendarHolidayBean>()
    private val holidayAdapter = HolidayRecyclerAdapter()
    private lateinit var feedAdPresenter: FeedAdPresenter
    private var popupView: BasePopupView? = null
    private var animator: ValueAnimator? = null
    /**
     * Seven labels indexed directly by the bean's weekday, with index 0 first, so weekday must be
     * in 0..6.
     */
    private val weekdayNames = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /**
     * Counts loadFeedAd calls; the count modulo 3 picks the ad id.
     */
    private var adRotateIndex = 0
    /**
     * Index of the ad container being filled. It moves past full containers and is reset to 0 once
     * it runs off the end.
     */
    private var adLoadIndex = 0
    /**
     * Set by scrollToDate when it changes page, so that onPageSelected keeps the exact day just
     * chosen instead of carrying the old day into the new month.
     */
    private var dateJumping = false

    /**
     * Maximum number of upcoming holidays shown.
     */
    private val holidayWindowSize = 4

    /**
     * Runs on each load-count change but does nothing while hidden. It re-reads the unlock type
     * and rate from app state, using "" when either is null, then re-renders the lunar panel.
     */
    private fun onCityChanged(cityCode: Int?) {
        if (isPageHidden()) return
        adType = appState().unlockAdTypeLiveData.value ?: ""
        userState = appState().unlockAdRateLiveData.value ?: ""
        updateLunarInfo()
    }


    /**
     * Expects "year-month-day" and reads all three parts. The month is parsed to an int, so
     * "2024-03-05" matches the page key "2024-3". The selection is stored before setCurrentItem so
     * that the page callback sees it.
     */
    private fun scrollToDate(dateStr: String) {
        val parts = dateStr.split("-")
        if (parts.size < 2) return
        val month = parts[1].toInt()
        val targetKey = "${parts[0]}-$month"
        for ((index, page) in calendarPagerAdapter.list.withIndex()) {
            if (page == targetKey) {
                // Only raised when the page really changes; staying on the same page fires no
                // selection callback that would clear it.
                dateJumping = index != mDatabind.calendarViewPager.viewPager.currentItem
                WeatherCalendarViewModel.setSelectedCalendar(WeatherCalendarViewModel.getSelectedCalendar().apply {
                    set(Calendar.YEAR, parts[0].toInt())
                    set(Calendar.MONTH, parts[1].toInt() - 1)
                    set(Calendar.DAY_OF_MONTH, parts[2].toInt())
                })
                // Jumps without smooth scrolling, so no intermediate page is selected along the
                // way.
                mDatabind.calendarViewPager.viewPager.setCurrentItem(index, false)
            }
        }
    }

    /**
     * Finds the selected day in the cached month data, keyed "year-month" with no zero padding,
     * and fills the four lunar text views. If that month has no cached beans, neither the text nor
     * the locked/unlocked visibility changes.
     */
    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun updateLunarInfo() {
        val calendar = WeatherCalendarViewModel.getSelectedCalendar()
        val key = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}"
        val result = WeatherCalendarViewModel.getCalendarCache()[key]
        if (result?.beanList?.isNotEmpty() == true) {
            Calendar.getInstance().let { cal ->
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                // Bean dates are parsed as yyyy-MM-dd and compared with the selection by day only.
                // If no bean matches, the texts keep their old values, but the visibility below
                // still updates.
                result?.beanList?.find { r ->
                    cal.time = sdf.parse(r.date)
                    cal.isSameDay(calendar)
                }?.let { r ->
                    mDatabind.root.findViewById<TextView>(R.id.lunar_calendar_title_tv).text = r.lunar ?: ""
                    mDatabind.root.findViewById<TextView>(R.id.lunar_calendar_detail_tv).text = buildString {
                        append(r.ganzhiYear ?: "").append(' ')
                        append(r.ganzhiMonth ?: "").append(' ')
                        append(r.ganzhiDay ?: "").append(' ')
                        append(weekdayNames[r.weekday])
                    }
                    // The comma-separated list is shown space-separated. An empty value gets the
                    // placeholder, while a null leaves the text empty.
                    mDatabind.root.findViewById<TextView>(R.id.lunar_calendar_easy_detail_tv).text = r.fitting?.replace(",", " ")?.ifEmpty { "无" }
                    mDatabind.root.findViewById<TextView>(R.id.lunar_calendar_hard_detail_tv).text = r.taboo?.replace(",", " ")?.ifEmpty { "无" }
                }
                // Unlocked shows the full detail layout and hides the teaser text; locked does the
                // reverse.
                if (UnlockManager.isCalendarUnlocked(userState)) {
                    mDatabind.lunarCalendarView.linearLayout.visibility = View.VISIBLE
                    mDatabind.lunarCalendarView.detailText.visibility = View.GONE
                } else {
                    mDatabind.lunarCalendarView.linearLayout.visibility = View.GONE
                    mDatabind.lunarCalendarView.detailText.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * Ignores null lists and hidden states; otherwise rebuilds the holiday window from the view
     * model's list.
     */
    private fun onHolidayListChanged(holidays: List<*>?) {
        if (holidays == null || isPageHidden()) return
        updateHolidayList()
    }

    /**
     * Builds one page key per month, from 2021-1 through December of the current year plus 7. In
     * 2025 that gives 12 years, or 144 pages, and a page index of (year - 2021) * 12 + month - 1.
     */
    private fun setupViewPager() {
        val calendar = Calendar.getInstance()
        val pages = mutableListOf<String>()
        for (y in 2021..calendar.get(Calendar.YEAR) + 7) {
            for (m in 1..12) pages.add("$y-$m")
        }
        mDatabind.calendarViewPager.viewPager.apply {
            calendarPagerAdapter = CalendarViewPagerAdapter(pages, this@WeatherCalendarFragment)
            adapter = calendarPagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val sel = WeatherCalendarViewModel.getSelectedCalendar()
                    // A swipe keeps the day of month but clamps it to the new month's length.
                    // Setting the day to 1 first stops Calendar from rolling over: Jan 31 moved to
                    // Feb would otherwise become early March. Swiping from Jan 31 to 2024-2 gives
                    // minOf(31, 29), which is Feb 29.
                    if (!dateJumping) {
                        calendarPagerAdapter.list[position].split("-").let {
                            val day = sel.get(Calendar.DAY_OF_MONTH)
                            sel.set(Calendar.DAY_OF_MONTH, 1)
                            sel.set(Calendar.YEAR, it[0].toInt())
                            sel.set(Calendar.MONTH, it[1].toInt() - 1)
                            sel.set(Calendar.DAY_OF_MONTH, minOf(day, sel.getActualMaximum(Calendar.DAY_OF_MONTH)))
                        }
                        WeatherCalendarViewModel.setSelectedCalendar(sel)
                    }
                    // Cleared on every selection, so only the page change triggered by
                    // scrollToDate skips the clamping above.
                    dateJumping = false
                    mDatabind.calendarTitleText.text = "${sel.get(Calendar.YEAR)}年${sel.get(Calendar.MONTH) + 1}月"

                    // FragmentStateAdapter tags each page fragment with "f" + its item id
                    childFragmentManager.findFragmentByTag("f$position")?.view?.let { pageView ->
                        pageView.measure(
                            View.MeasureSpec.makeMeasureSpec(pageView.width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        // Publishes only when the height differs from the pager's current layout
                        // height; the observer of this live data animates the pager.
                        if (this@apply.layoutParams.height != pageView.measuredHeight) {
                            WeatherCalendarViewModel.getHolidayCountLiveData().value = pageView.measuredHeight
                        }
                    }
                }
            })
            setPageTransformer { page: View, position: Float -> }
            // Keeps one page on each side of the current page created.
            offscreenPageLimit = 1
        }

        // Starts on today. The adapter was just set and currentItem is 0, so dateJumping becomes
        // true unless today falls in January 2021.
        scrollToDate("${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)}")
    }

    /**
     * Cancels any running height animation, so the newest target wins. It then animates the layout
     * height from the current height to the target over 300 ms and rebinds the current page after
     * this frame.
     */
    private fun onPagerHeightChanged(height: Int?) {
        if (height == null || isPageHidden()) return
        val viewPager2 = mDatabind.calendarViewPager.viewPager
        animator?.let {
            if (it.isRunning) it.cancel()
        }
        mDatabind.calendarViewPager.viewPager.post {
            notifyCurrentPageChanged()
        }
        // The height is the laid-out height, which is 0 if the pager has not been laid out yet.
        animator = ValueAnimator.ofInt(viewPager2.height, height).apply {
            duration = 300
            addUpdateListener { valueAnimator -> onPagerAnimationUpdate(viewPager2, valueAnimator) }
        }
        animator?.start()
    }

    @SuppressLint("SetTextI18n")
    private fun updateHolidayList() {
        val holidays = mViewModel.getHolidayList() ?: return
        holidayBeans.clear()
        var startIdx = holidays.indexOfFirst { (it.diff_day ?: -1) >= 0 }
        val limit = minOf(holidays.size - 1, startIdx + holidayWindowSize - 1)
        while (startIdx >= 0 && startIdx <= limit) {
            holidays[startIdx].let { src ->
                holidayBeans.add(
                    CalendarHolidayBean(
                        startDate = src.date_t ?: "",
                        holidayName = src.desc_jie ?: "",
                        weekDay = src.weekday ?: "",
                        holidayRange = "", holidayLength = "", holidayDetail = "",
                        holidayLunar = src.lunar ?: "",
                        diffDay = src.diff_day ?: -1
                    )
                )
            }
            startIdx++
        }
        val items = buildHolidayItems()
        holidayAdapter.setList(items)
        // A separate ArrayList copy is published to app state, not the list handed to the adapter.
        appState().listEvent.value = ArrayList(items)
    }

    /**
     * Converts each windowed bean into an adapter item by parsing its start date with the bean's
     * own date pattern. A single SimpleDateFormat and Calendar are reused across the loop; a date
     * that does not match its pattern makes parse throw ParseException.
     */
    private fun buildHolidayItems(): List<HolidayRecyclerAdapter.HolidayBean> {
        val sdf = SimpleDateFormat()
        val cal = Calendar.getInstance()
        val items = ArrayList<HolidayRecyclerAdapter.HolidayBean>(holidayBeans.size)
        var i = 0
        val len = holidayBeans.size
        while (i < len) {
            val bean = holidayBeans[i]
            sdf.applyPattern(bean.dateFormat)
            cal.time = sdf.parse(bean.startDate)
            items.add(
                HolidayRecyclerAdapter.HolidayBean(
                    holiday = bean.holidayName,
                    year = cal.get(Calendar.YEAR),
                    month = cal.get(Calendar.MONTH) + 1,
                    day = cal.get(Calendar.DAY_OF_MONTH),
                    lunar = "农历${bean.holidayLunar}",
                    howManyDays = bean.diffDay
                )
            )
            i++
        }
        return items
    }

    /**
     * Reassigning the same layoutParams object triggers a new layout, so each animated height
     * takes effect frame by frame.
     */
    private fun onPagerAnimationUpdate(viewPager2: ViewPager2, valueAnimator: ValueAnimator) {
        (viewPager2.layoutParams).apply {
            height = valueAnimator.animatedValue.toString().toInt()
        }
        viewPager2.layoutParams = viewPager2.layoutParams
    }

    /**
     * Rebinds only the month page now on screen.
     */
    private fun notifyCurrentPageChanged() {
        calendarPagerAdapter.notifyItemChanged(mDatabind.calendarViewPager.viewPager.currentItem)
    }

    /**
     * Returns at once for ad-free users. Successive calls rotate the ad id through first, second,
     * then default, and repeat. It skips containers that AdLoadControl refuses, loads into the
     * first one it accepts, and chains the next load once an ad view is added to that container.
     */
    private fun loadFeedAd() {
        if (AppContext.instance.isAdFree()) return
        val idx = adRotateIndex;
        adRotateIndex++
        adViewId = when (idx % 3) {
            0 -> AdIdHelper.getFeedViewId1()
            1 -> AdIdHelper.getFeedViewId2()
            else -> AdIdHelper.getFeedViewId()
        }
        val containers = arrayOf(mDatabind.adContentLayout1)
        while (adLoadIndex in containers.indices && !AdLoadControl.canLoadAd(containers[adLoadIndex])) adLoadIndex++
        if (adLoadIndex in containers.indices) {
            containers[adLoadIndex].let { adContainer ->
                AdLoadControl.setHierarchyListener(adContainer, object : ViewGroup.OnHierarchyChangeListener {
                    override fun onChildViewAdded(parent: View, child: View) {
                        val container = adContainer
                        // Detaches itself first, so one ad insertion chains only one reload.
                        AdLoadControl.setHierarchyListener(container, null)
                        mainHandler.postDelayed({
                            if (isPageHidden()) return@postDelayed
                            // With a single container, the chained call finds index 1 out of range
                            // and resets it to 0. It also advances adRotateIndex, so the next
                            // onResume uses the following ad id.
                            adLoadIndex++
                            loadFeedAd()
                        }, 300)
                    }

                    override fun onChildViewRemoved(parent: View?, child: View?) {}
                })
                adContainer.visibility = View.VISIBLE
                // Load then show into the chosen container; the string arguments are passed
                // through unchanged.
                feedAdPresenter.loadAd(false, "日历", "", adViewId)
                feedAdPresenter.show(activity, adContainer)
            }
        } else {
            adLoadIndex = 0
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun createObserver() {
        WeatherCalendarViewModel.getLoadCountLiveData().observe(this, Observer { count: Int? ->
            onCityChanged(count)
        }
        )
        WeatherCalendarViewModel.observeCalendar(
            this
        ) { calendar: Calendar? ->
            if (calendar == null || isPageHidden()) return@observeCalendar
            mViewModel.getLoadingState().value = calendar.isSameDay(Calendar.getInstance())
            updateLunarInfo()
        }
        WeatherCalendarViewModel.getHolidayLiveData().observe(this, Observer { calenderList: List<*>? ->
            onHolidayListChanged(calenderList)
        }
        )

        // Closure-captured flags that outlive this method. animationStarted blocks a new slide
        // while one runs, and panelHidden records the target of the last slide started.
        var animationStarted = false
        var panelHidden = false

        fun startPanelAnimation(hide: Boolean) {
            panelHidden = hide
            mDatabind.adContentLayout2.let {
                // Sliding by the panel's full width moves it completely off the left edge.
                if (hide) it.animate().setDuration(1000) //动画时长1秒
                    .translationX(-it.width.toFloat())
                else it.animate().setDuration(1000).translationX(0f)
            }
        }

        // View.animate() returns the same animator object on each call, so this listener also sees
        // the later slides started by startPanelAnimation.
        mDatabind.adContentLayout2.animate()
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    animationStarted = true
                }

                // If the live data changed during the slide, a catch-up slide starts toward the
                // latest value. For example, a scroll that starts and ends within one second
                // finishes hiding, sees false, and slides back.
                override fun onAnimationEnd(animation: Animator?) {
                    animationStarted = false
                    if (panelHiddenLiveData.value != panelHidden) {
                        startPanelAnimation(panelHiddenLiveData.value ?: true)
                    }
                }

                // A cancel only clears the flag; unlike a normal end, it starts no catch-up slide.
                override fun onAnimationCancel(animation: Animator?) {
                    animationStarted = false
                }

                override fun onAnimationRepeat(animation: Animator?) {}
            })
        panelHiddenLiveData.observe(this, object : Observer<Boolean?> {
            override fun onChanged(hide: Boolean?) {
                // Starts a slide only when the panel is shown and idle; otherwise onAnimationEnd
                // reconciles with the latest value.
                if (mDatabind.adContentLayout2.isShown && !animationStarted)
                    startPanelAnimation(hide ?: true)
            }
        })

        WeatherCalendarViewModel.getHolidayCountLiveData().observe(
            this
        ) { integer: Int? ->
            onPagerHeightChanged(integer)
        }
    }

    /**
     * Registers for EventBus (undone in onDestroyView) and binds the click handler, view model and
     * fragment to the layout. setupViewPager must run before anything uses calendarPagerAdapter.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mDatabind.proxyClick = ProxyClick()
        mDatabind.setViewModel(mViewModel)
        mDatabind.setFragment(this)

        activity?.let {
            StatusBarHelper.setTransparent(it)
            InsetHelper.setTopPadding(mDatabind.flTranslucent, StatusBarHelper.getStatusBarHeight(it))
        }

        setupViewPager()

        val rvHolidays = mDatabind.root.findViewById<RecyclerView>(R.id.holiday_calendar_content_recycle)
        rvHolidays.adapter = holidayAdapter
        rvHolidays.layoutManager = LinearLayoutManager(context)

        val currentDay = Calendar.getInstance()
        // Same today flag that the calendar observer writes, seeded for the initial selection.
        mViewModel.getLoadingState().value = WeatherCalendarViewModel.getSelectedCalendar().isSameDay(currentDay)
        // Created here because loadFeedAd, first called from onResume, needs it.
        feedAdPresenter = FeedAdPresenter(getActivity())
        mDatabind.calendarNestedScrollView.onStateScrollListener = object : CustomNestedScrollView.OnStateScrollListener {
            override fun onScrollStart() {
                panelHiddenLiveData.value = true
            }

            override fun onScrollEnd() {
                panelHiddenLiveData.value = false
            }

        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_calendar
    }


    /**
     * A timeMillis of 0 is ignored. The shared selected Calendar is changed in place and then
     * stored again, and the panel is re-rendered only when the time actually differs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalendarItemClickEvent(event: CalendarItemClickEvent) {
        if (event.timeMillis != 0L) {
            val currentCal = WeatherCalendarViewModel.getSelectedCalendar()
            if (currentCal.getTimeInMillis() != event.timeMillis) {
                currentCal.setTimeInMillis(event.timeMillis)
                WeatherCalendarViewModel.setSelectedCalendar(currentCal)
                updateLunarInfo()
            }
        }
    }

    /**
     * Records the unlock, re-renders the lunar panel, then opens the lunar interpretation page
     * through the same handler as the click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalendarUnlockEvent(event: CalendarUnlockEvent) {
        if (event.unlocked) {
            UnlockManager.unlockCalendar()
            updateLunarInfo()
            mDatabind.proxyClick?.onLunarClick()
        }
    }

    /**
     * Unregistering matches initView. The dialog is dismissed and dropped so the next picker click
     * builds a new one.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        if (popupView?.isShow == true) popupView?.dismiss()
        popupView = null
        super.onDestroyView()
    }

    /**
     * Holiday data is requested only while the list is still null. Every resume restarts the ad
     * chain and logs the page visit. The interstitial additionally needs the stored switch to be 1
     * and PermissionUtil.canShow(20) to pass.
     */
    override fun onResume() {
        super.onResume()
        StatusBarHelper.setTransparent(activity)
        if (mViewModel.getHolidayList() == null) mViewModel.requestHolidayData()
        loadFeedAd()
        EventTracker.get().track(AppContext.instance.applicationContext, "ygtq_into_calendarpage")
        PermissionUtil.markShown(20)
        if (MmkvStore.getInt("KEY_HOME_SECOND_AD_SWITCH", 0) == 1) {
            if (PermissionUtil.canShow(20)) {
                InterFullSinglePresenter.getInstance(requireActivity()).showAd(
                    1016, requireActivity(), AdIdHelper.currentAdId()
                )
            }
        }
    }

    /**
     * Bound to the layout through mDatabind.proxyClick. Every handler except onResetToToday
     * returns early until AgreementStore reports agreement.
     */
    inner class ProxyClick {
        fun onAdEntryClick() {
            if (!AgreementStore.isAgreed()) return
            // For "0", CalendarUnlockEvent is posted only if the interstitial was actually shown
            // and the page is still visible when it closes.
            when (adType) {
                "0" -> {
                    InterFullSinglePresenter.getInstance(mActivity).showAdWithListener(
                        1009,
                        object : AdListener {
                            private var adShown = false
                            override fun onAdShow() { adShown = true }
                            override fun onAdClose() {
                                if (!isPageHidden() && adShown)
                                    EventBus.getDefault().post(CalendarUnlockEvent(true))
                            }
                            override fun onAdError() {}
                        },
                        this@WeatherCalendarFragment.mActivity,
                        AdIdHelper.currentAdId()
                    )
                }
                "1" -> RewardAdPresenter.obtain(activity).show(
                    19200,
                    activity
                )
                else -> RewardAdPresenter.obtain(activity).show(
                    19200,
                    activity
                )
            }
        }

        /**
         * Does nothing when today is already selected; otherwise scrollToDate moves both the page
         * and the selection.
         */
        fun onResetToToday() {
            val selected = WeatherCalendarViewModel.getSelectedCalendar()
            val today = Calendar.getInstance()
            if (today.isSameDay(selected)) return
            scrollToDate("${today.get(Calendar.YEAR)}-${today.get(Calendar.MONTH) + 1}-${today.get(Calendar.DAY_OF_MONTH)}")
        }

        fun onSolarTermClick() {
            if (!AgreementStore.isAgreed()) return
            BaseReplaceFragmentActivity.start(
                CalendarSolarTermFragment(), activity
            )
        }

        fun onLunarClick() {
            if (!AgreementStore.isAgreed()) return
            BaseReplaceFragmentActivity.start(CalendarLunarInterpretFragment(), activity)
        }

        /**
         * Builds the picker once, with the same year range as the pager pages, and sends the
         * picked date to scrollToDate. Later clicks reuse it, dismiss it if it is showing, and
         * re-seed it with the current selection before showing it again.
         */
        fun onCalendarPickerClick() {
            if (!AgreementStore.isAgreed()) return
            val now = Calendar.getInstance()
            val selected = WeatherCalendarViewModel.getSelectedCalendar()
            if (popupView == null) {
                val builder = XPopup.Builder(activity)
                val dialog = SelectCalendarDialog(
                    mActivity,
                    2021..now.get(Calendar.YEAR) + 7,
                    selected.get(Calendar.YEAR),
                    selected.get(Calendar.MONTH) + 1,
                    selected.get(Calendar.DAY_OF_MONTH)
                ) { dateStr: String -> scrollToDate(dateStr) }
                builder.asCustom(dialog)
                popupView = dialog
            }
            popupView.let { dialog ->
                if (dialog == null) return@let
                if (dialog.isShow) dialog.dismiss()
                if (dialog is SelectCalendarDialog) dialog.setSelectedDate(
                    selected.get(Calendar.YEAR),
                    selected.get(Calendar.MONTH) + 1,
                    selected.get(Calendar.DAY_OF_MONTH)
                )
                dialog.show()
            }
        }
    }
}
