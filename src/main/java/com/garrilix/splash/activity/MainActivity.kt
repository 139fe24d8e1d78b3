/*
 * Hosts the main screen: a pager driven by a bottom navigation bar with five tabs or four,
 * depending on showVideoTab. Taps on the bar and app-wide LiveData events from appViewModel both
 * move the pager and keep the selected menu item in step. They use page indexes that shift down by
 * one when the video page is absent. On creation the activity refreshes widgets, asks
 * settingViewModel for version info and initialises ads. The result is cached in the companion
 * updateInfo and shown as an update dialog once the main-guide flag is set or a notification event
 * arrives. The back key opens an exit-ad popup, and closing that popup exits the app.
 */
package com.garrilix.splash.activity

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.navigation.NavigationBarView
import com.garrilix.ad.msdk.presenter.AdInitializer
import com.garrilix.common.app.ActivityStackTracker
import com.garrilix.common.app.AppContext
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.helper.WidgetHelper
import com.garrilix.common.model.weather.NotifyBean
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.ext.setBottomNavigationItems
import com.garrilix.splash.R
import com.garrilix.splash.databinding.ActivityMainBinding
import com.garrilix.splash.viewmodel.MainViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.brivalio.weather.ext.initFivePagePager
import com.brivalio.weather.ext.initMainPager
import com.brivalio.weather.notify.NotificationUtils
import com.brivalio.weather.notify.WeatherNotifyHelper
import com.brivalio.weather.ui.dialog.AppUpdateDialog
import com.brivalio.weather.ui.dialog.ad.WebBackADDialog
import com.brivalio.weather.viewmodel.SettingViewModel
import unnamed.EventTracker
import unnamed.MmkvStore
import unnamed.NavigationTipHelper
import unnamed.NetworkInfoUtil
import unnamed.StatusBarHelper
import unnamed.UpdateManager

/**
 * Registered under this route path so it can be opened by path through ARouter rather than by
 * class reference.
 */
@Route(path = "/library_mvvm/MainActivity")
class MainActivity : BaseDbActivity<MainViewModel, ActivityMainBinding>() {

    companion object {
        /**
         * Kept in the companion, so the last fetched update info is shared by every instance in
         * the process and survives activity recreation; onNotificationToggled reads it to show a
         * dialog that handleUpdateInfo held back.
         */
        private var updateInfo: UpdateInfoBean? = null
    }

    /**
     * The menu is built once from this flag, and every page index used later branches on the same
     * value, so the two must agree.
     */
    private var showVideoTab = false
    /**
     * Set once the exit-ad dialog has been closed; from then on onKeyUp stops intercepting the
     * back key.
     */
    private var webExitAdShown = false
    /**
     * Kept so a second back press while the exit popup is visible does not open another one.
     */
    private var exitPopupView: BasePopupView? = null
    /**
     * True while an update dialog is open; loadSettings skips the version request during that
     * time.
     */
    private var updateDialogShowing = false

    /**
     * The last tab accepted while navigation was unlocked, used to detect a return to the main
     * tab.
     */
    private var currentNavigationItemId = R.id.navigation_main
    private val settingViewModel = SettingViewModel()
    /**
     * Created on the first download request only, so no UpdateManager exists unless the user
     * confirms an update.
     */
    private val managerLazy: Lazy<UpdateManager> = lazy {
        UpdateManager.create(this)
    }

    private val onNavigationItemSelectedListener = NavigationBarView.OnItemSelectedListener { item ->
        onBottomNavItemSelected(item)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupBottomNavigation() {
        // A null tint list lets the menu icons show their own drawable colours instead of one
        // shared tint.
        mDatabind.bottomNavigation.itemIconTintList = null
        // Pager pages and menu items must match: with the video tab there are five pages, 0 to 4,
        // and navigation_third exists; without it there are four pages and navigation_third is
        // never added.
        if (showVideoTab) {
            mDatabind.viewPager.initFivePagePager(this)
            mDatabind.bottomNavigation.let {
                val menu = it.menu
                menu.add(
                    Menu.NONE,
                    R.id.navigation_main,
                    Menu.NONE,
                    resources.getString(R.string.main_navigation_main)
                )
                menu.add(
                    Menu.NONE,
                    R.id.navigation_second,
                    Menu.NONE,
                    resources.getString(R.string.main_navigation_second)
                )
                menu.add(
                    Menu.NONE,
                    R.id.navigation_third,
                    Menu.NONE,
                    resources.getString(R.string.main_navigation_third)
                )
                menu.add(
                    Menu.NONE,
                    R.id.navigation_four,
                    Menu.NONE,
                    resources.getString(R.string.main_navigation_four)
                )
                menu.add(
                    Menu.NONE,
                    R.id.navigation_five,
                    Menu.NONE,
                    resources.getString(R.string.main_navigation_five)
                )
                // Icons are looked up by the ids just added, so each findItem here must match an
                // add call above.
                menu.findItem(R.id.navigation_main).icon =
                    resources.getDrawable(R.drawable.bottom_navigation_main, null)
                menu.findItem(R.id.navigation_second).icon =
                    resources.getDrawable(R.drawable.bottom_navigation_second, null)
                menu.findItem(R.id.navigation_third).icon =
                    resources.getDrawable(R.drawable.bottom_navigation_third, null)
                menu.findItem(R.id.navigation_four).icon =
                    resources.getDrawable(R.drawable.bottom_navigation_four, null)
                menu.findItem(R.id.navigation_five).icon =
                    resources.getDrawable(R.drawable.bottom_navigation_five, null)
                it.setBottomNavigationItems(
                    R.id.navigation_main,
                    R.id.navigation_second,
                    R.id.navigation_third,
                    R.id.navigation_four,
                    R.id.navigation_five
                )
            }
        } else {
            mDatabind.viewPager.initMainPager(this)
            mDatabind.bottomNavigation.let {
                val menu = it.menu
                menu.add(
                    Menu.NONE,
                    R.id.navigation_main,
                    Menu.NONE,
                    resources.getString(R.string.main_navigation_main)
                )
                menu.add(
                    Menu.NONE,
                    R.id.navigation_second,
                    Menu.NONE,
                    resources.getString(R.string.main_navigation_second)
                )
                menu.add(
                    Menu.NONE,
                    R.id.navigation_four,
                    Menu.NONE,
                    resources.getString(R.string.main_navigation_four)
                )
                menu.add(
                    Menu.NONE,
                    R.id.navigation_five,
                    Menu.NONE,
                    resources.getString(R.string.main_navigation_five)
                )
                menu.findItem(R.id.navigation_main).icon =
                    resources.getDrawable(R.drawable.bottom_navigation_main, null)
                menu.findItem(R.id.navigation_second).icon =
                    resources.getDrawable(R.drawable.bottom_navigation_second, null)
                menu.findItem(R.id.navigation_four).icon =
                    resources.getDrawable(R.drawable.bottom_navigation_four, null)
                menu.findItem(R.id.navigation_five).icon =
                    resources.getDrawable(R.drawable.bottom_navigation_five, null)
                it.setBottomNavigationItems(
                    R.id.navigation_main,
                    R.id.navigation_second,
                    R.id.navigation_four,
                    R.id.navigation_five
                )
            }
        }
        mDatabind.bottomNavigation.setOnItemSelectedListener(onNavigationItemSelectedListener)
    }

    /**
     * Reaches into the bar's view tree: child 0 is cast to the menu view, and position indexes its
     * item views in menu order. With showVideoTab, position 2 is the video item; a different child
     * layout would make these casts throw ClassCastException.
     */
    private fun getBottomNavItemView(position: Int): View {
        val itemView = mDatabind.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        return itemView.getChildAt(position) as BottomNavigationItemView
    }

    /**
     * Maps the tapped item to a pager page and logs a tracking event; returning true lets the bar
     * show the item as selected, and false is returned for any other id.
     */
    private fun onBottomNavItemSelected(item: MenuItem): Boolean {
        // Swiping is turned off on every tab change, so pages change only through the bar.
        disableViewPagerInput()
        val handled = when (item.itemId) {
            R.id.navigation_main -> {
                mDatabind.viewPager.setCurrentItem(0, false)
                EventTracker.getInstance()
                    .trackEvent(AppContext.instance.applicationContext, "ygtq_into_Weatherpage")
                true
            }

            R.id.navigation_second -> {
                mDatabind.viewPager.setCurrentItem(1, false)
                EventTracker.getInstance()
                    .trackEvent(AppContext.instance.applicationContext, "ygtq_into_30Weatherpage")
                true
            }

            R.id.navigation_third -> {
                mDatabind.viewPager.setCurrentItem(2, false)
                EventTracker.getInstance()
                    .trackEvent(AppContext.instance.applicationContext, "ygtq_into_videopage")
                true
            }

            // Page index depends on the layout: navigation_four is page 3 with the video tab and
            // page 2 without it, and navigation_five is likewise page 4 or page 3.
            R.id.navigation_four -> {
                if (showVideoTab) {
                    mDatabind.viewPager.setCurrentItem(3, false)
                } else {
                    mDatabind.viewPager.setCurrentItem(2, false)
                }
                EventTracker.getInstance()
                    .trackEvent(AppContext.instance.applicationContext, "ygtq_into_calendarpage")
                true
            }

            R.id.navigation_five -> {
                if (showVideoTab) {
                    mDatabind.viewPager.setCurrentItem(4, false)
                } else {
                    mDatabind.viewPager.setCurrentItem(3, false)
                }
                EventTracker.getInstance()
                    .trackEvent(AppContext.instance.applicationContext, "ygtq_into_toolpage")
                true
            }

            else -> false
        }
        // While navigation is locked the page still switches, but currentNavigationItemId keeps
        // its old value and no return event is sent. When unlocked, going from navigation_four to
        // navigation_main sets returnToMainTabLive to true, while tapping main when already on
        // main sends nothing.
        if (!AppContext.instance.isNavigationLocked()) {
            // Notify when switching back to the main tab from another tab
            if (currentNavigationItemId != R.id.navigation_main && item.itemId == R.id.navigation_main) {
                appViewModel().returnToMainTabLive.value = true
            }
            currentNavigationItemId = item.itemId
        }
        return handled
    }

    /**
     * Writes only while the flag is still enabled, so repeated calls from tab changes and onResume
     * change nothing.
     */
    private fun disableViewPagerInput() {
        if (mDatabind.viewPager.isUserInputEnabled)
            mDatabind.viewPager.isUserInputEnabled = false
    }

    /**
     * Driven by fourthTabLive, and the Int payload is ignored; setting selectedItemId also fires
     * the item listener, which sets the page again and logs that tab's event.
     */
    private fun onSelectFourthTab(it: Int?) {
        if (showVideoTab) {
            mDatabind.viewPager.setCurrentItem(3, false)
        } else {
            mDatabind.viewPager.setCurrentItem(2, false)
        }
        mDatabind.bottomNavigation.selectedItemId = R.id.navigation_four
    }

    /**
     * Shows the tip only when the video tab exists and the stored IS_SHOW_VIDEO_TAB flag is true;
     * in the five-item bar, position 2 is the video item.
     */
    private fun onVideoTabChanged(it: Boolean?) {
        if (showVideoTab && MmkvStore.getBoolean("IS_SHOW_VIDEO_TAB")) {
            NavigationTipHelper.showVideoTip(getBottomNavItemView(2), this)
        }
    }

    /**
     * Null payloads are ignored; otherwise the notification content is replaced with the new data.
     */
    private fun onWeatherNotifyChanged(it: NotifyBean?) {
        if (it != null) {
            showWeatherNotification(it)
        }
    }


    /**
     * Runs on every notificationLive emission, whatever its value. It opens the system
     * notification settings if notifications are off, then retries the update dialog with the
     * cached updateInfo, which handleUpdateInfo skips while the guide flag is unset.
     */
    private fun onNotificationToggled(it: Boolean?) {
        //权限去授权
        if (!NotificationUtils.isNotificationEnabled(this)) {
            NotificationUtils.openNotificationSettings(this)
        }
        checkAndShowUpdate(updateInfo)
    }

    /**
     * The Boolean payload is ignored; position 2 is the video item with five tabs and
     * navigation_four with four.
     */
    private fun onGuideTipChanged(it: Boolean?) {
        NavigationTipHelper.showGuideTip(getBottomNavItemView(2), this)
    }

    /**
     * Registers every app-wide event handler; the update info observer listens to
     * settingViewModel, whose request loadSettings starts from onCreate.
     */
    override fun createObserver() {
        appViewModel().fourthTabLive.observeInActivity(this@MainActivity) { onSelectFourthTab(it) }
        appViewModel().secondTabLive.observeInActivity(this@MainActivity) { onSelectSecondTab(it) }
        appViewModel().firstTabLive.observeInActivity(this@MainActivity) { onFirstTabEvent(it) }
        appViewModel().guideTipLive.observeInActivity(this@MainActivity) { onGuideTipChanged(it) }
        appViewModel().videoTabLive.observeInActivity(this@MainActivity) { onVideoTabChanged(it) }
        appViewModel().notificationLive.observeInActivity(this@MainActivity) { onNotificationToggled(it) }
        appViewModel().notifyBeanEvent.observeInActivity(this@MainActivity) { onWeatherNotifyChanged(it) }
        settingViewModel.updateInfo.observe(this@MainActivity) { handleUpdateInfo(it) }
    }

    /**
     * Intercepts only back-key releases: the first one opens the exit-ad popup and consumes the
     * event, and after the popup has been closed the method returns false without calling super.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                return if (!webExitAdShown) {
                    showWebExitAd()
                    true
                } else {
                    false
                }
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    private fun showWebExitAd() {
        // Stops a second popup from opening while one is visible.
        if (exitPopupView != null && exitPopupView?.isShow == true) {
            return
        }
        val builder = XPopup.Builder(this)
        builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
        builder.ఆ(false)
        builder.dismissOnBackPressed(false)
        builder.dismissOnTouchOutside(false)
        // The close callback marks the ad as shown and schedules the app exit.
        val exitDialog = WebBackADDialog(this) {
            webExitAdShown = true
            // Exit the app shortly after the dialog is closed
            mDatabind.root.postDelayed({
                ActivityStackTracker.getInstance().exitApp()
            }, 150L)
        }
        builder.asCustom(exitDialog)
        exitDialog.show()
        // Stored so the guard above can tell whether the popup is still showing.
        exitPopupView = exitDialog
    }

    private fun showWeatherNotification(data: NotifyBean) {
        WeatherNotifyHelper.getInstance(this).updateContent(data)
    }

    /**
     * Builds the bottom bar and clears the app icon badge; if the main-guide flag is already set,
     * it opens the system notification settings when notifications are disabled.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        StatusBarHelper.setTransparent(this)
        setupBottomNavigation()
        clearBadgeNumber()
        if (MmkvStore.getBoolean("KEY_WEATHER_SET_MAIN_GUIDE")) {
            if (!NotificationUtils.isNotificationEnabled(this)) {
                NotificationUtils.openNotificationSettings(this)
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_main

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        WeatherNotifyHelper.getInstance(this).refreshNotification()
    }

    /**
     * After super.onCreate it refreshes home-screen widgets, starts the version request whose
     * result arrives in handleUpdateInfo, and then initialises ads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WidgetHelper.refreshAllWidgets(this)
        loadSettings()
        AdInitializer.initAd(this)
    }

    private fun clearBadgeNumber() {
        // Resets the launcher badge count to 0 through the push library.
        JPushInterface.setBadgeNumber(this, 0)
    }

    private fun loadSettings() {
        // Skipped while an update dialog is open, so a second dialog is not stacked on top of it.
        if (updateDialogShowing) {
            return
        }
        settingViewModel.requestNewVersion()
    }

    /**
     * Caches the result for later retries; the dialog appears now only if the main-guide flag is
     * set, and otherwise onNotificationToggled can show it later.
     */
    private fun handleUpdateInfo(bean: UpdateInfoBean?) {
        updateInfo = bean
        if (MmkvStore.getBoolean("KEY_WEATHER_SET_MAIN_GUIDE", false)) {
            checkAndShowUpdate(updateInfo)
        }
    }

    /**
     * Requires both a version code that differs from the installed one and a non-empty download
     * link; an equal version code or an empty link means no update.
     */
    private fun isVersionUpdateRequired(bean: UpdateInfoBean): Boolean {
        return bean.version != NetworkInfoUtil.getVersionCode()
                && !TextUtils.isEmpty(bean.link)
    }

    private fun checkAndShowUpdate(bean: UpdateInfoBean?) {
        // forceUpdateLive is published before any check, so observers receive null when there is
        // no info, and they receive 2 even though no dialog is shown for that type.
        val forceType = bean?.is_force
        appViewModel().forceUpdateLive.value = forceType
        // Type 2 never shows a dialog here; type 1 or any other value shows one, provided an
        // update is required.
        if (bean == null || !isVersionUpdateRequired(bean) || forceType == 2) {
            return
        }
        updateDialogShowing = true
        // A forced update (type 1) cannot be dismissed
        val dismissible = forceType != 1
        val builder = XPopup.Builder(this)
        builder.dismissOnTouchOutside(dismissible)
        builder.dismissOnBackPressed(dismissible)
        // The callback clears updateDialogShowing whether or not the user confirmed; only a
        // confirmation starts the download.
        val updateDialog = AppUpdateDialog(this, bean) { confirmed ->
            if (confirmed) {
                downloadUpdateApk(bean)
            }
            updateDialogShowing = false
        }
        builder.asCustom(updateDialog)
        updateDialog.show()
    }

    private fun downloadUpdateApk(bean: UpdateInfoBean?) {
        val manager = getManager()
        // If a download is already running, it is left alone and this request is dropped.
        if (manager.isDownloading()) {
            return
        }
        // The file name is the app name followed by the version name and .apk; a version name of
        // 3.2 gives the app name plus 3.2.apk.
        manager.setFileName(
            AppContext.instance.getString(com.brivalio.weather.ygtq.R.string.app_name) + "${bean?.versionname}.apk"
        )
        manager.setDownloadUrl(bean?.link)
        manager.setIconRes(com.brivalio.weather.ygtq.R.mipmap.ic_launcher)
        // An empty or null MD5 is passed as an empty string.
        manager.setMd5(if (TextUtils.isEmpty(bean?.apkMd5)) "" else bean?.apkMd5)
        manager.start()
    }

    private fun getManager(): UpdateManager = managerLazy.value

    /**
     * The Boolean payload is ignored; position 1 is navigation_second in both layouts.
     */
    private fun onFirstTabEvent(it: Boolean?) {
        NavigationTipHelper.showFirstTabTip(getBottomNavItemView(1), this)
    }

    /**
     * The Int payload is ignored; page 1 is navigation_second in both layouts, and setting
     * selectedItemId also runs the item listener.
     */
    private fun onSelectSecondTab(it: Int?) {
        mDatabind.viewPager.setCurrentItem(1, false)
        mDatabind.bottomNavigation.selectedItemId = R.id.navigation_second
    }

    /**
     * Swiping is turned off again on every resume, so pages change only through the bottom bar.
     */
    override fun onResume() {
        super.onResume()
        disableViewPagerInput()
    }
}
