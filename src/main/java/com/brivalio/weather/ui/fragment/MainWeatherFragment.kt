/*
 * Shows a swipeable pager of per-city weather pages, with a background image and an animation
 * picked from the current condition string, plus speech, location and advert handling. City data
 * flows in a loop. A location fix or city change asks the view model for the selected cities. The
 * result is written to the database and read back by loadDbCities. setCityList then rebuilds the
 * fragment list and the parallel name, type and id lists that the page callback indexes. Most
 * behaviour is driven by events on the shared appViewModel, which createObserver wires up. The
 * flags set there and reset in onPause coordinate page selection after a rebuild.
 */
package com.brivalio.weather.ui.fragment

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SynthesizerListener
import com.garrilix.ad.msdk.presenter.ExpressAdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.app.AppContext
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.tq.VoiceListModel
import com.garrilix.common.model.AppConfigModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindViewPager2
import com.garrilix.mvvm.ext.init
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.brivalio.weather.ext.buildAddress
import com.brivalio.weather.ui.dialog.ChangeVoiceListDialog
import com.brivalio.weather.ui.dialog.ad.BannerADDialog
import com.brivalio.weather.utils.GeoDistance
import com.brivalio.weather.utils.SpeechHelper
import com.brivalio.weather.utils.LocationHelper
import com.brivalio.weather.utils.UnlockManager
import com.brivalio.weather.utils.WeatherIconMapper
import com.brivalio.weather.viewmodel.MainWeatherViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.FragmentMainWeatherBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.network.NetworkUtil

import unnamed.AdIdHelper
import unnamed.CitySelectEntity
import unnamed.MoRenResult
import unnamed.TimeFormatter
import unnamed.EventReporter
import unnamed.ImageLoader
import unnamed.InterFullAdListener
import unnamed.AppLog
import unnamed.MmkvStore
import unnamed.StatusBarHelper
import unnamed.InsetHelper

class MainWeatherFragment : BaseDbFragment<MainWeatherViewModel, FragmentMainWeatherBinding>() {

    /**
     * True while the top panel's slide animation runs; hideExpressAdEvent changes arriving
     * meanwhile are ignored and reconciled in onAnimationEnd.
     */
    private var animating = false
    /**
     * Set once the top banner dialog has been shown; showTopAdDialog returns early while it is
     * true, and only onDestroy clears it.
     */
    private var topAdShown = false
    /**
     * Set when an interstitial actually appears; from then on onResume returns at once for the
     * rest of this instance's life, including its offline check.
     */
    private var interAdShown = false
    /**
     * Set by cityChangedEvent so that the next setCityList reselects a page after the rebuild;
     * onPause clears it.
     */
    private var isUserSwitching = false
    /**
     * Last direction passed to slidePanel, compared with the live hideExpressAdEvent value after
     * each animation.
     */
    private var panelHidden = false
    /**
     * Marks that a speak request was made, so that a later stop event may offer the voice list.
     */
    private var shouldSpeak = false
    /**
     * Index handed to each new WeatherDetailFragment; after setCityList it equals the number of
     * pages built.
     */
    private var cityIndex = 0
    /**
     * Kept so that the dialog's shown state can be checked before show() is called.
     */
    private var topAdPopup: BasePopupView? = null
    /**
     * Value of addCityEvent, used by setCityList to jump to the last page after a rebuild; onPause
     * clears it.
     */
    private var hasDefaultCity = false
    /**
     * fragments, weatherCityNames, cityTypes and cityIds are parallel lists: entry i of each
     * describes pager page i, and all are refilled together in setCityList.
     */
    private var fragments = ArrayList<Fragment>()
    private var weatherCityNames = ArrayList<String>()
    private var cityTypes = ArrayList<Int>()
    private var cityIds = ArrayList<String>()
    /**
     * True when the stored list holds two or more cities; only then does scrolledEvent toggle
     * locationOk.
     */
    private var autoRefresh = true
    /**
     * Position from switchCityEvent to restore after a rebuild; -1 means none, and onPause
     * restores it to -1.
     */
    private var currentPosition = -1
    private var locationHelper = LocationHelper.getInstance(AppContext.mApp.applicationContext)
    private var currentCity = ""
    private var isFirstLoad = true
    /**
     * Read once when the fragment is created, so a value stored later by setCityList only takes
     * effect on a new instance.
     */
    private var isHaveLocation = MmkvStore.getBoolean("IS_HAVE_LOCATION")
    /**
     * City ids read from the database, in stored order, and compared with the network list in the
     * selectedCity observer.
     */
    private var cityIdList = ArrayList<Int>()
    /**
     * Lottie asset folder and file chosen by setWeatherBg; both empty means no animation.
     */
    private var weatherAnimFolder = ""
    private var weatherAnimFile = ""
    /**
     * Last condition applied, so that repeated weatherTypeEvent values do not restart the
     * cross-fade.
     */
    private var lastWeather = ""

    /**
     * Speech callbacks: only completion and progress do work; the other overrides are required by
     * the interface and left empty.
     */
    private val speechListener = object : SynthesizerListener {
        override fun onCompleted(error: SpeechError?) {
            if (error != null) {
                Log.d("onSpeakProgress", "onSpeakProgress: ${error.errorCode}")
            }
        }

        // Progress callbacks close to the end schedule stopSpeaking, which stops synthesis after a
        // delay and signals that speaking ended.
        override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
            if (MmkvStore.getString("IFLY_CLOUD_VOICE_NAME", "aisxping") == "aisxping" && percent >= 99) {
                stopSpeaking()
            } else if (percent >= 98) {
                stopSpeaking()
            }
            Log.d("onSpeakProgress", "onSpeakProgress: $percent")
        }

        override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
        }

        override fun onSpeakBegin() {
        }

        override fun onSpeakPaused() {
        }

        override fun onSpeakResumed() {
        }
    }

    private val locationListener = object : BDAbstractLocationListener() {
        override fun onLocDiagnosticMessage(p0: Int, p1: Int, p2: String?) {
            super.onLocDiagnosticMessage(p0, p1, p2)
        }

        // Each fix stops further updates and records the success time. The default city is
        // replaced only when there is no stored latitude or the device moved more than 200 m.
        // Example: with stored coordinates 150 m away, no request is made, but the stored pair is
        // still overwritten with the new fix.
        override fun onReceiveLocation(location: BDLocation?) {
            if (location != null) {
                val realCity = location.buildAddress()
                locationHelper.stopLocation()
                MmkvStore.putLong("LOCATION_SUCCESS_TIME", System.currentTimeMillis())
                val distance = GeoDistance.distanceMeters(
                    location.latitude, location.longitude,
                    MmkvStore.getDouble("LAST_LOCATION_LATITUDE"),
                    MmkvStore.getDouble("LAST_LOCATION_LONGITUDE")
                )
                AppLog.d("checkLocation", "定位相同：$currentCity, $realCity")
                if (realCity.isNullOrEmpty()) {
                    onStop()
                } else if (MmkvStore.getDouble("LAST_LOCATION_LATITUDE") <= 0.0 || distance > 200.0) {
                    currentCity = realCity
                    // Its result reaches the defaultCityResult observer, which saves currentCity
                    // and fires cityChangedEvent to reload the list.
                    mViewModel.requestSetDefCity(
                        location.city, realCity, location.addrStr,
                        "${location.longitude},${location.latitude}"
                    )
                    AppLog.d("checkLocation", "定位不同：$currentCity, $realCity")
                }
                AppLog.d("checkLocation", "与上次定位距离：${distance}米")
                // Saved after the comparison, so the next fix is measured against this one.
                MmkvStore.putDouble("LAST_LOCATION_LONGITUDE", location.longitude)
                MmkvStore.putDouble("LAST_LOCATION_LATITUDE", location.latitude)
            }
        }
    }

    /**
     * Reads the saved city selection on a background coroutine and fills cityIdList for the
     * network comparison. It also publishes whether there are two or more cities through
     * locationOk. setCityList is run on the main thread because it touches views. Any exception
     * falls back to requesting the selection from the view model.
     */
    private fun loadDbCities() {
        GlobalScope.launch {
            try {
                val citySelectList = DatabaseManager.database().citySelectDao().queryAll()
                cityIdList.clear()
                for (item in citySelectList[0].cities) {
                    cityIdList.add(item.id)
                }
                mViewModel.requestCitySelect()
                Log.d("getDataBaseSelectCity", "DB: ${citySelectList[0].cities.size}")
                Log.d("getDataBaseSelectCity", "ID: $cityIdList")
                if (citySelectList.isEmpty()) {
                    mViewModel.requestCitySelect()
                } else {
                    // Example: one saved city gives false, which stops scrolledEvent from toggling
                    // locationOk.
                    autoRefresh = citySelectList[0].cities.size >= 2
                    mViewModel.locationOk.postValue(autoRefresh)
                    withContext(Dispatchers.Main) {
                        setCityList(citySelectList[0].cities)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mViewModel.requestCitySelect()
                Log.d("getDataBaseSelectCity", "exception: ${e.message}")
            }
        }
    }

    /**
     * Maps a condition string to a background drawable and, for most groups, a Lottie folder and
     * file pair. A string that matches no group keeps the default drawable and gets no animation.
     * Both animation fields are cleared first, so a group that sets none leaves the animation
     * cancelled in updateWeatherAnim.
     */
    private fun setWeatherBg(weather: String) {
        var picResId = R.drawable.pic_main_weather_qingtian
        weatherAnimFolder = ""
        weatherAnimFile = ""
        when (weather) {
            "雷阵雨伴有冰雹", "雷阵雨" -> {
                picResId = R.drawable.pic_main_weather_leizhenyu
                weatherAnimFolder = "main_weather_leiyu"
                weatherAnimFile = "main_weather_leiyu.json"
            }

            "暴雨到大暴雨", "中雨", "冻雨", "大雨", "小雨", "暴雨", "阵雨", "大暴雨", "雨夹雪",
            "多云转小雨", "中到大雨", "大到暴雨", "小到中雨", "特大暴雨", "大暴雨到特大暴雨" -> {
                picResId = R.drawable.pic_main_weather_xiayu
                // Within the rain group, the intensity picks one of three animations; the strings
                // that pair rain with another condition, like the one listed after the snow mix,
                // get the rain image with no animation.
                when (weather) {
                    "中雨", "中到大雨" -> {
                        weatherAnimFolder = "main_weather_zhongyu"
                        weatherAnimFile = "main_weather_zhongyu.json"
                    }

                    "小雨", "阵雨", "雨夹雪", "小到中雨" -> {
                        weatherAnimFolder = "main_weather_xiaoyu"
                        weatherAnimFile = "main_weather_xiaoyu.json"
                    }

                    "暴雨到大暴雨", "冻雨", "大雨", "暴雨", "大暴雨", "大到暴雨", "特大暴雨", "大暴雨到特大暴雨" -> {
                        weatherAnimFolder = "main_weather_dayu"
                        weatherAnimFile = "main_weather_dayu.json"
                    }
                }
            }

            "晴", "夜间晴", "多云转晴" -> {
                picResId = R.drawable.pic_main_weather_qingtian
                // The hour comes back as a two-digit string, so toInt turns "07" into 7.
                val hour: String = TimeFormatter.format(System.currentTimeMillis(), "HH")
                // the sunny animation only plays during daytime
                if (hour.toInt() in 6 until 18) {
                    weatherAnimFolder = "main_weather_qingtian"
                    weatherAnimFile = "main_weather_qingtian.json"
                }
            }

            "阴", "大风" -> {
                picResId = R.drawable.pic_main_weather_yintian
                // Both strings share one image, but only the first gets an animation.
                if (weather == "阴") {
                    weatherAnimFolder = "main_weather_yintian"
                    weatherAnimFile = "main_weather_yintian.json"
                }
            }

            "雪", "中雪", "大雪", "小雪", "暴雪", "阵雪", "多云转小雪", "中到大雪", "大到暴雪", "小到中雪", "弱高吹雪" -> {
                picResId = R.drawable.pic_main_weather_xiaxue
                weatherAnimFolder = "main_weather_xiaxue"
                weatherAnimFile = "main_weather_xiaxue.json"
            }

            "雾", "大雾", "浓雾", "轻雾", "强浓雾", "龙卷风", "夜间有雾", "晴天有雾", "特强浓雾" -> {
                picResId = R.drawable.pic_main_weather_dawu
                weatherAnimFolder = "main_weather_dawu"
                weatherAnimFile = "main_weather_dawu.json"
            }

            "多云", "夜间有云" -> {
                picResId = R.drawable.pic_main_weather_duoyun
                weatherAnimFolder = "main_weather_duoyun"
                weatherAnimFile = "main_weather_duoyun.json"
            }

            "霾", "扬沙", "浮尘", "中度霾", "严重霾", "沙尘暴", "重度霾", "夜间有霾", "强沙尘暴", "晴天有霾" -> {
                picResId = R.drawable.pic_main_weather_shachenbao
                weatherAnimFolder = "main_weather_shachenbao"
                weatherAnimFile = "main_weather_shachenbao.json"
            }
        }
        // The front image switches at once. The second image keeps the old picture while
        // weatherTypeEvent fades it out over 1.8 s, and it receives the new one after 2 s, once it
        // is already transparent.
        ImageLoader.loadImage(activity, picResId, mDatabind.ivWeatherBg)
        GlobalScope.launch(Dispatchers.Main) {
            delay(2000)
            ImageLoader.loadImage(activity, picResId, mDatabind.ivWeatherBg2)
        }
        updateWeatherAnim()
        // Only the first page's background is stored, and initWeatherBg shows it on the next start
        // before any weather arrives.
        if (mDatabind.vpWeather.currentItem == 0) {
            MmkvStore.putInt("WEATHER_MAIN_FIRST_CITY_BG", picResId)
        }
    }

    /**
     * Asks for the voice list only until the voice dialog has been shown once; showVoiceDialog
     * clears the flag.
     */
    private fun playVoiceIfFirst() {
        if (MmkvStore.getBoolean("IS_FIRST_PLAY_CLOUD_VOICE", true)) {
            mViewModel.requestVoiceList()
        }
    }

    /**
     * Shows the stored first-page background on both layers, then fades the second layer out over
     * 2 s so that later cross-fades start from a transparent top layer.
     */
    private fun initWeatherBg() {
        val bg = MmkvStore.getInt("WEATHER_MAIN_FIRST_CITY_BG", R.drawable.pic_main_weather_qingtian)
        ImageLoader.loadImage(activity, bg, mDatabind.ivWeatherBg)
        ImageLoader.loadImage(activity, bg, mDatabind.ivWeatherBg2)
        val alpha = ObjectAnimator.ofFloat(mDatabind.ivWeatherBg2, "alpha", 1.0f, 0.0f)
        alpha.duration = 2000L
        alpha.start()
    }

    /**
     * Loads the express ad into the top panel and attaches a listener to the panel's shared view
     * property animator, so every later slidePanel animation reports its start and end here.
     */
    private fun showExpressAd() {
        val express = mDatabind.flWeatherTop
        val presenter = ExpressAdPresenter(mActivity)
        presenter.setAdPosition(0, "首页")
        presenter.showAd(express, mActivity)
        mDatabind.flWeatherTop.animate().setListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                animating = false
            }

            override fun onAnimationEnd(animation: Animator) {
                animating = false
                // A hide or show request that arrived while animating was skipped by the
                // hideExpressAdEvent observer; it is applied here. A null value is treated as
                // hide.
                if (appViewModel.hideExpressAdEvent.value != panelHidden) {
                    slidePanel(appViewModel.hideExpressAdEvent.value ?: true)
                }
            }

            override fun onAnimationStart(animation: Animator) {
                animating = true
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Clears the first-play flag before showing the dialog, so the voice list dialog appears at
     * most once; its callback opens VoiceListFragment.
     */
    private fun showVoiceDialog(voices: List<VoiceListModel.Result.Data>) {
        MmkvStore.putBoolean("IS_FIRST_PLAY_CLOUD_VOICE", false)
        val builder = XPopup.Builder(mActivity)
        builder.ᓧ(true)
        val dialog: BasePopupView = ChangeVoiceListDialog(mActivity, voices) {
            BaseReplaceFragmentActivity.start(VoiceListFragment(), mActivity)
        }
        builder.asCustom(dialog)
        dialog.show()
    }

    /**
     * Slides the panel left by its own width to hide it, or back to 0 to show it, over 1000 ms.
     * Because animate() returns the same animator, the duration set on the first call applies to
     * the translation on the second call.
     */
    private fun slidePanel(hide: Boolean) {
        val panel = mDatabind.flWeatherTop
        panelHidden = hide
        if (hide) {
            panel.animate().setDuration(1000L)
            panel.animate().translationX(-panel.width.toFloat())
        } else {
            panel.animate().setDuration(1000L)
            panel.animate().translationX(0f)
        }
    }

    /**
     * cityIndex increases with each call, so each page receives its position when it is built.
     */
    private fun addWeatherFragment(id: String, address: String, name: String, type: Int) {
        fragments.add(WeatherDetailFragment.newInstance(id, address, name, type, cityIndex))
        cityIndex++
    }

    /**
     * Plays the chosen animation only while the fragment is resumed. playAnimation is skipped when
     * the view is already running. errorShown follows whether an animation is active.
     */
    private fun updateWeatherAnim() {
        if (!TextUtils.isEmpty(weatherAnimFolder) && !TextUtils.isEmpty(weatherAnimFile) && isResumed) {
            mViewModel.errorShown.value = true
            mDatabind.lottieLoading.setImageAssetsFolder(weatherAnimFolder)
            mDatabind.lottieLoading.setAnimation(weatherAnimFile)
            if (!mDatabind.lottieLoading.isAnimating) {
                mDatabind.lottieLoading.playAnimation()
            }
        } else {
            mViewModel.errorShown.value = false
            mDatabind.lottieLoading.cancelAnimation()
        }
    }

    /**
     * Runs after every list rebuild. The page callback reads weatherCityNames and cityTypes by
     * page index, so those lists must already match fragments.
     */
    private fun initViewPager() {
        activity?.let { mDatabind.vpWeather.init(it, fragments) }
        mDatabind.magicIndicator.bindViewPager2(mDatabind.vpWeather, fragments) { page ->
            if (weatherCityNames[page].length > 8) {
                var name = weatherCityNames[page].substring(0, 8) + ".."
                if (!MmkvStore.getBoolean("IS_WEATHER_BIG_TYPEFACE")) {
                    name = when (weatherCityNames[page].length) {
                        9 -> weatherCityNames[page].substring(0, 9)
                        10 -> weatherCityNames[page].substring(0, 10)
                        else -> weatherCityNames[page].substring(0, 10) + ".."
                    }
                }
                mViewModel.cityName.value = name
            } else {
                mViewModel.cityName.value = weatherCityNames[page]
            }
            appViewModel.cityNameEvent.value = weatherCityNames[page]
            // Page 0 is treated as the location city.
            appViewModel.setLocationCityFlag(page == 0)
            appViewModel.setWeatherCityName(mViewModel.cityName.value ?: "")
            // type 1 marks the located city
            mViewModel.cityPickerShown.value = cityTypes[page] == 1
        }
        mDatabind.vpWeather.isUserInputEnabled = true
        // Keeps one page on each side of the current one alive.
        mDatabind.vpWeather.offscreenPageLimit = 1
    }

    /**
     * Replaces every stored selection row with a single entity built from the network list. It
     * then reloads it through loadDbCities, so the pager is always built from what the database
     * holds.
     */
    private fun saveDataBaseSelectCity(data: List<MoRenResult.MoRenItem>) {
        GlobalScope.launch {
            val entity = CitySelectEntity(data)
            try {
                val saved = DatabaseManager.database().citySelectDao().queryAll()
                val size = saved.size
                for (i in 0 until size) {
                    DatabaseManager.database().citySelectDao().delete(saved[i])
                }
                DatabaseManager.database().citySelectDao().insert(entity)
                loadDbCities()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs on the main thread after 500 ms, so the LiveData value can be set directly, then offers
     * the voice list on first use.
     */
    private fun stopSpeaking() {
        GlobalScope.launch(Dispatchers.Main) {
            delay(500)
            appViewModel.speakEndEvent.value = true
            SpeechHelper.stop()
            playVoiceIfFirst()
        }
    }

    /** Same rule as WeatherDetailFragment: unlocked only with the config switch on. */
    private fun isTrendUnlocked(): Boolean {
        if (!AppConfigModel.mAppConfigBean.isGjJlspSwitch()) return false
        return UnlockManager.isWeatherTrendUnlocked(MmkvStore.getString("WEATHER_TREND_UN_LOCK_TYPE", "0"))
    }

    /**
     * Registers before starting, so the first fix reaches locationListener; onStop undoes both.
     */
    private fun startLocation() {
        locationHelper.registerListener(locationListener)
        locationHelper.startLocation()
    }

    /**
     * The interval argument is not read. The first call ever only clears IS_FIRST_LOCATION. Later
     * calls need a saved located city and start location at most once per fragment instance.
     */
    private fun showAdIfReady(interval: Int) {
        if (MmkvStore.getBoolean("IS_FIRST_LOCATION", true)) {
            MmkvStore.putBoolean("IS_FIRST_LOCATION", false)
            return
        }
        if (!isHaveLocation) {
            return
        }
        if (isFirstLoad) {
            checkLocationPermission()
            isFirstLoad = false
            MmkvStore.putLong("LOCATION_SUCCESS_TIME", System.currentTimeMillis())
        }
    }

    /**
     * Location starts only with fine location granted and KEY_WEATHER_SET_MAIN_GUIDE set.
     * currentCity is first seeded from the last saved city name.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                mActivity, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (MmkvStore.getBoolean("KEY_WEATHER_SET_MAIN_GUIDE")) {
                currentCity = MmkvStore.getString("sp_save_location_city")
                startLocation()
                Log.d("checkLocation", "checkLocation: 开始定位")
            }
        }
    }

    /**
     * Rebuilds all parallel page lists from scratch and resets cityIndex. A located entry
     * (isDingWei 1) with a non-empty detailed address shows that address instead of the city name.
     * It also records that a located city exists.
     */
    private fun setCityList(results: List<MoRenResult.MoRenItem>) {
        fragments.clear()
        weatherCityNames.clear()
        cityTypes.clear()
        cityIds.clear()
        cityIndex = 0
        val size = results.size
        for (index in 0 until size) {
            if (!TextUtils.isEmpty(results[index].detailDizhi) && results[index].isDingWei == 1) {
                appViewModel.locationNameEvent.value = results[0].name
                weatherCityNames.add(results[index].detailDizhi)
                MmkvStore.putBoolean("IS_HAVE_LOCATION", true)
            } else {
                weatherCityNames.add(results[index].name)
            }
            // Reads the first daily forecast of each city, so every item must carry at least one
            // forecast.
            cityIds.add(results[index].wenDu.dailyFcsts[0].codeDay)
            cityTypes.add(results[index].isDingWei)
            addWeatherFragment(
                results[index].wenDu.location.areacode,
                results[index].name,
                results[index].lonlat,
                results[index].isDingWei
            )
        }
        initViewPager()
        // In a switch flow, a pending switchCityEvent position is applied first. An add-city flag
        // then overrides it with cityIndex, which now equals the page count. ViewPager2 clamps
        // that to the last page, the newest city.
        if (isUserSwitching && currentPosition != -1) {
            mDatabind.vpWeather.setCurrentItem(currentPosition, false)
        }
        if (isUserSwitching && hasDefaultCity) {
            mDatabind.vpWeather.setCurrentItem(cityIndex, false)
        }
    }

    /**
     * Builds the top-anchored banner dialog, at most once per instance until onDestroy. topAdShown
     * is set by the dialog's callback and again after show(), so repeated resumes do not stack
     * dialogs.
     */
    private fun showTopAdDialog() {
        if (topAdShown) return
        val builder = XPopup.Builder(mActivity)
        builder.popupAnimation(PopupAnimation.TranslateFromTop)
        builder.popupPosition(PopupPosition.Top)
        builder.ఆ(false)
        builder.ၔ(false)
        builder.ܟ(true)
        builder.ስ(true)
        builder.ᅟ(true)
        builder.ᓧ(true)
        val dialog: BasePopupView = BannerADDialog(mActivity, "天气首页") {
            topAdShown = true
        }
        builder.asCustom(dialog)
        topAdPopup = dialog
        topAdPopup?.let {
            if (!it.isShow) {
                it.show()
                topAdShown = true
            }
        }
    }

    /**
     * Observers registered here drive almost everything: view model results feed the city loop,
     * and appViewModel events from the detail pages control refresh, scrolling, speech, background
     * and panel state.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.voiceList.observe(viewLifecycleOwner) {
            // Shows the dialog only for a non-empty list and only while the first-play flag is
            // still set.
            if (!it.isEmpty() && MmkvStore.getBoolean("IS_FIRST_PLAY_CLOUD_VOICE", true)) {
                showVoiceDialog(it)
            }
        }
        appViewModel.cityListChangedEvent.observeInFragment(this) {
            if (mViewModel.weatherVisible.value != it) {
                mViewModel.weatherVisible.value = it
            }
        }
        // The value is ignored; each change re-checks the network and swaps the refresh icon,
        // setting the offline toast when there is no connection.
        mViewModel.voiceLoading.observe(viewLifecycleOwner) {
            if (NetworkUtil.isNetworkAvailable(mActivity)) {
                ImageLoader.loadImage(mActivity, R.drawable.ic_main_refresh_weather, mDatabind.ivRefreshStatus)
            } else {
                ImageLoader.loadImage(
                    mActivity, R.drawable.ic_main_refresh_fail_weather, mDatabind.ivRefreshStatus
                )
                mViewModel.toastMessage.value = "当前网络不可用 请稍后重试"
            }
        }
        appViewModel.hideExpressAdEvent.observeInFragment(this) {
            // A hidden panel or one mid-animation skips the request; showExpressAd's end listener
            // reconciles it later.
            if (mDatabind.flWeatherTop.isShown && !animating) {
                slidePanel(it ?: true)
            }
        }
        appViewModel.weatherTypeEvent.observeInFragment(this) {
            // Fades the lottie view in while the top background layer fades out over 1.8 s;
            // setWeatherBg swaps the images underneath.
            if (!TextUtils.isEmpty(it) && lastWeather != it) {
                val fadeOut = ObjectAnimator.ofFloat(mDatabind.ivWeatherBg2, "alpha", 1.0f, 0.0f)
                fadeOut.duration = 1800L
                fadeOut.start()
                val fadeIn = ObjectAnimator.ofFloat(mDatabind.lottieLoading, "alpha", 0.0f, 1.0f)
                fadeIn.duration = 1800L
                fadeIn.start()
                setWeatherBg(it)
                lastWeather = it
            }
        }
        appViewModel.refreshFinishEvent.observeInFragment(this) {
            if (mDatabind.refreshLayout.isRefreshing) {
                mDatabind.refreshLayout.finishRefresh()
                // Resets voiceLoading only when the toast still holds the offline message set by
                // the voiceLoading observer.
                if (mViewModel.toastMessage.value == "当前网络不可用 请稍后重试") {
                    mViewModel.voiceLoading.value = false
                }
            }
        }
        appViewModel.refreshFailEvent.observeInFragment(this) {
            if (mDatabind.refreshLayout.isRefreshing) {
                mDatabind.refreshLayout.finishRefresh(1000, false, false)
            }
        }
        // voiceLoading is set at once and cleared after 2 s; postValue is used because that
        // coroutine runs off the main thread.
        appViewModel.refreshTipEvent.observeInFragment(this) {
            mViewModel.toastMessage.value = it
            mViewModel.voiceLoading.value = true
            GlobalScope.launch {
                delay(2000)
                mViewModel.voiceLoading.postValue(false)
            }
        }
        appViewModel.titleLabelEvent.observeInFragment(this) {
            mViewModel.refreshing.value = it
        }
        appViewModel.enableScrollEvent.observeInFragment(this) {
            mDatabind.vpWeather.isUserInputEnabled = it
            mDatabind.refreshLayout.setEnableRefresh(it)
        }
        appViewModel.enableRefreshEvent.observeInFragment(this) {
            mDatabind.refreshLayout.setEnableRefresh(it)
        }
        // true means the detail page has scrolled: the detail header is hidden, locationOk follows
        // only when there are two or more cities, and the loading state is cleared.
        appViewModel.scrolledEvent.observeInFragment(this) {
            mViewModel.detailVisible.value = !it
            if (autoRefresh) {
                mViewModel.locationOk.value = !it
            }
            if (it) {
                mViewModel.voiceLoading.value = false
            }
        }
        appViewModel.cityWeatherEvent.observeInFragment(this) {
            ImageLoader.loadImage(activity, WeatherIconMapper.getIcon(it).icon, mDatabind.ivWeatherIcon)
        }
        // Marks a switch flow and clears cityIdList, so the next selectedCity result is always
        // saved and the pager is rebuilt.
        appViewModel.cityChangedEvent.observeInFragment(this) {
            isUserSwitching = it
            cityIdList.clear()
            mViewModel.requestCitySelect()
            appViewModel.cityListChangedEvent.postValue(true)
        }
        appViewModel.speakWeatherEvent.observeInFragment(this) {
            if (!TextUtils.isEmpty(it)) {
                shouldSpeak = true
                SpeechHelper.speak(
                    it, MmkvStore.getString("IFLY_CLOUD_VOICE_NAME", "aisxping"), speechListener, true
                )
            }
        }
        appViewModel.stopSpeakEvent.observeInFragment(this) {
            SpeechHelper.stop()
            // The voice list is offered only when the fragment is resumed and a speak was
            // requested.
            if (isResumed && shouldSpeak) {
                playVoiceIfFirst()
            }
        }
        // A network result is saved only when its id list differs from the database one in content
        // or order; for example [3, 5] against [5, 3] triggers a save. An empty cityIdList always
        // saves.
        mViewModel.selectedCity.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                if (cityIdList.isNotEmpty()) {
                    val netIds = ArrayList<Int>()
                    for (item in result.moRenList) {
                        netIds.add(item.id)
                    }
                    Log.d("getDataBaseSelectCity", "NET_ID: $netIds")
                    if (cityIdList != netIds) {
                        saveDataBaseSelectCity(result.moRenList)
                    }
                } else {
                    saveDataBaseSelectCity(result.moRenList)
                }
            }
        }
        // While a switch flow is active, the position is only stored, because setCityList will
        // apply it after the rebuild.
        appViewModel.switchCityEvent.observeInFragment(this) {
            currentPosition = it
            if (!isUserSwitching) {
                mDatabind.vpWeather.currentItem = it
            }
        }
        appViewModel.addCityEvent.observeInFragment(this) {
            hasDefaultCity = it
        }
        // Persists the located city name, then fires cityChangedEvent so the list reloads with the
        // new default city.
        mViewModel.defaultCityResult.observe(viewLifecycleOwner) {
            MmkvStore.putString("sp_save_location_city", currentCity)
            appViewModel.cityChangedEvent.value = true
            locationHelper.stopLocation()
        }
    }

    /**
     * Loads cities first so the pager can fill, initialises speech, then runs the one-time
     * location check. The top express ad is shown only when needsLocation is true.
     */
    override fun initData() {
        loadDbCities()
        SpeechHelper.init(activity, true)
        showAdIfReady(30)
        if (mViewModel.needsLocation.value == true) {
            showExpressAd()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setClickProxy(ClickHandler())
        initWeatherBg()
        activity?.let {
            StatusBarHelper.setTransparent(it)
            InsetHelper.setTopPadding(mDatabind.flTranslucent, StatusBarHelper.getStatusBarHeight(it))
        }
        // Signals the detail pages to reload. finishRefresh(6000) closes the spinner after 6 s
        // unless refreshFinishEvent or refreshFailEvent close it sooner.
        mDatabind.refreshLayout.setOnRefreshListener {
            appViewModel.pullRefreshEvent.value = true
            mDatabind.refreshLayout.finishRefresh(6000)
            if (!NetworkUtil.isNetworkAvailable(mActivity)) {
                mViewModel.voiceLoading.value = true
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_main_weather
    }

    override fun onDestroy() {
        super.onDestroy()
        SpeechHelper.destroy()
        topAdShown = false
    }

    /**
     * Clears the switch-flow state, so a position or add-city request only applies to a rebuild
     * that happens while the fragment is visible.
     */
    override fun onPause() {
        super.onPause()
        isUserSwitching = false
        hasDefaultCity = false
        currentPosition = -1
    }

    /**
     * Requires needsLocation and the guide flag. Otherwise the only work left is the offline
     * check.
     */
    override fun onResume() {
        super.onResume()
        if (interAdShown) {
            return
        }
        if (mViewModel.needsLocation.value == true) {
            if (MmkvStore.getBoolean("KEY_WEATHER_SET_MAIN_GUIDE") && isResumed) {
                // The interval is in hours, default 2. Example: with a stored time T, the next
                // interstitial is allowed from T + 7,200,000 ms. Before that, the banner dialog is
                // shown instead.
                val intervalHours = MmkvStore.getInt("IS_SHOW_MAIN_WEATHER_AD", 2)
                if (MmkvStore.getLong("MAIN_WEATHER_AD_TIME") + intervalHours * 60 * 60 * 1000
                    <= System.currentTimeMillis()
                ) {
                    // The time is stored before the ad loads, so a failed load still waits a full
                    // interval.
                    MmkvStore.putLong("MAIN_WEATHER_AD_TIME", System.currentTimeMillis())
                    if (isResumed && !isTrendUnlocked()) {
                        InterFullSinglePresenter.getInstance(mActivity).showAd(
                            1012,
                            object : InterFullAdListener {
                                private var isAdShow = false

                                // The banner follows only an interstitial that actually showed,
                                // and not once trend viewing is unlocked.
                                override fun onAdClose() {
                                    if (isTrendUnlocked()) {
                                        return
                                    }
                                    if (isAdShow) {
                                        showTopAdDialog()
                                    }
                                }

                                // Preloads the next ad id, and interAdShown stops onResume from
                                // running this flow again.
                                override fun onAdShow() {
                                    isAdShow = true
                                    InterFullSinglePresenter.getInstance(mActivity)
                                        .preload(AdIdHelper.nextAdId())
                                    interAdShown = true
                                }

                                override fun onAdError() {
                                }
                            },
                            mActivity,
                            AdIdHelper.currentAdId()
                        )
                    }
                } else if (!isTrendUnlocked() && isResumed) {
                    showTopAdDialog()
                }
            }
        }
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            mViewModel.voiceLoading.value = true
        }
    }

    /**
     * Stops location updates whenever the fragment leaves the screen, so fixes only arrive while
     * it is visible.
     */
    override fun onStop() {
        locationHelper.unregisterListener(locationListener)
        locationHelper.stopLocation()
        super.onStop()
    }

    /**
     * Click proxy bound into the layout; its methods are called by the data-binding click
     * handlers.
     */
    inner class ClickHandler {
        /**
         * Leaves the detail state: the pager swipe and pull-to-refresh are re-enabled, the
         * refreshing header is cleared, and the click is reported.
         */
        fun onBackClick() {
            appViewModel.backWeatherEvent.value = true
            mViewModel.refreshing.value = false
            mDatabind.vpWeather.isUserInputEnabled = true
            mDatabind.refreshLayout.setEnableRefresh(true)
            EventReporter.getInstance()
                .onEvent(AppContext.mApp.applicationContext, "ygtq_click_Returningweatherbutton")
        }

        /**
         * Opens CityManageFragment in a replace-fragment activity and reports the click.
         */
        fun onAirQualityClick() {
            BaseReplaceFragmentActivity.start(CityManageFragment(), activity)
            EventReporter.getInstance()
                .onEvent(AppContext.mApp.applicationContext, "ygtq_click_Airquality")
        }
    }
}
