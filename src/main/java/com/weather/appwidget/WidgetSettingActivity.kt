/*
 * Lets the user configure one home-screen widget: it works out the widget type from the launching
 * intent, restores the saved transparency and city labels, and then takes a transparency and one
 * or two cities from the user. Seek-bar drags go into limitLiveData, whose observer previews the
 * alpha on the wallpaper image. cityNamesLiveData delivers the city names, and onCityListLoaded
 * matches them against the saved bean to fill the cityName/cityCode fields. On confirm, the save
 * method for that type merges these fields into the bean stored in MMKV, refreshes the widget and
 * returns RESULT_OK with the appWidgetId; every other exit keeps the preset RESULT_CANCELED.
 */
package com.weather.appwidget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.toast.u5df
import com.garrilix.common.app.getAppViewModel
import com.garrilix.common.appwidget.bean.DoubleCitySettingBean
import com.garrilix.common.appwidget.bean.MoreDaySettingBean
import com.garrilix.common.appwidget.bean.MoreHoursSettingBean
import com.garrilix.common.appwidget.bean.SimpleClockSettingBean
import com.garrilix.mvvm.base.BaseDbActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.weather.appwidget.databinding.ActivityWidgetSettingBinding
import unnamed.StatusBarHelper
import unnamed.ActivityUtils
import unnamed.MmkvStore

/**
 * 小部件设置页面
 * - 根据 widgetType / appWidgetId 确定小部件类型(简单时钟/双城市/多小时/多天)
 * - 设置背景透明度
 * - 选择城市并保存设置，触发小部件刷新
 **/
@Route(path = "/common/SettingWidgetActivity")
class WidgetSettingActivity : BaseDbActivity<WidgetSettingViewModel, ActivityWidgetSettingBinding>() {
    /**
     * Set once in onCreate from the explicit ordinal or the appWidgetId lookup; initProgress and
     * onCityListLoaded do nothing while it is null.
     */
    private var widgetType: WidgetType? = null
    /**
     * Read from the "is_widget_setting" extra; it only decides whether confirming shows the
     * success message.
     */
    private var isWidgetSetting: Boolean = false
    /**
     * Defaults to 0 when the extra is absent; it is echoed back in resultIntent for both the
     * cancelled and the OK result.
     */
    private var appWidgetId: Int = 0
    private var resultIntent: Intent? = null
    /**
     * Display names in the same order as mViewModel.selectCityList; a name's index here is used as
     * the index there to read its name and code.
     */
    private var cityList: MutableList<String> = mutableListOf()
    /**
     * The four city fields are filled from selectCityList, not from the label text, and each save
     * method stores them next to the shown label.
     */
    private var cityName = ""
    private var cityCode = ""
    private var secondCityName = ""
    private var secondCityCode = ""
    /**
     * Decides which label the shared city dialog writes to: true for the main city (fastClick),
     * false for the second city (secondClick).
     */
    private var mIstoChooseCity = true// 是否选择中心主要城市
    /**
     * -1 when the extra is missing; onCreate falls back to the appWidgetId lookup whenever
     * widgetTypeFromOrdinal returns null.
     */
    private var widgetTypeId = -1

    /**
     * Runs on every cityNamesLiveData emission, and names are appended rather than replaced, so
     * each emission adds to cityList.
     */
    private fun onCityListLoaded(names: List<String>) {
        // 初始化城市文案
        cityList.addAll(names)
        val type = widgetType ?: return

        // 主城市
        val primaryName = when (type) {
            WidgetType.SIMPLE_CLOCK -> BeanConverter.getSettingBean(type, SimpleClockSettingBean::class.java)?.cityShowName
            WidgetType.MORE_DAYS -> BeanConverter.getSettingBean(type, MoreDaySettingBean::class.java)?.cityShowName
            WidgetType.MORE_HOURS -> BeanConverter.getSettingBean(type, MoreHoursSettingBean::class.java)?.cityShowName
            WidgetType.DOUBLE_CITY -> BeanConverter.getSettingBean(type, DoubleCitySettingBean::class.java)?.cityShowName
        }
        // The saved label is kept only if it is non-empty and either the list is empty or it still
        // contains the label; otherwise the first city is shown, or "无" when there is none.
        // Example: saved "A" with list ["B","C"] shows "B". The click handlers and confirmClick
        // test for that "无" marker.
        mDatabind.cityText.text = primaryName.takeIf { !it.isNullOrEmpty() && (cityList.isEmpty() || it in cityList) } ?: cityList.firstOrNull() ?: "无"

        // 解析当前中心城市名，找到其在 cityList 的索引，
        // 在 selectCityList 拿到该城市的 cityCode 和 name
        // 找不到就使用 cityList 第一个
        if (mViewModel.selectCityList.isNotEmpty()) {
            // A saved name that is missing from cityList gives -1, which becomes 0, so the codes
            // come from the first selectable city, matching the label fallback above.
            val targetIndex = cityList.indexOf(primaryName).takeIf { it != -1 } ?: 0
            cityName = mViewModel.selectCityList[targetIndex].cityName
            cityCode = mViewModel.selectCityList[targetIndex].location.city.code
        }

        // 双城市同理
        if (widgetType == WidgetType.DOUBLE_CITY) {
            // The second city is resolved the same way from secondCityShowName, independently of
            // the main one, so both can fall back to the same first city.
            val secondName =
                BeanConverter.getSettingBean(type, DoubleCitySettingBean::class.java)?.secondCityShowName
            mDatabind.secondCityText.text = secondName.takeIf { !it.isNullOrEmpty() && (cityList.isEmpty() || it in cityList) } ?: cityList.firstOrNull() ?: "无"
            if (mViewModel.selectCityList.isNotEmpty()) {
                val targetIndex = cityList.indexOf(secondName).takeIf { it != -1 } ?: 0
                secondCityName = mViewModel.selectCityList[targetIndex].cityName
                secondCityCode = mViewModel.selectCityList[targetIndex].location.city.code
            }
        }
    }

    /**
     * lineView opens the picker for the main city and panelLayout the picker for the second city;
     * both share showSelectCityDialog.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //添加OnClickListener监听
        mDatabind.backButton.setOnClickListener { backClick(it) }
        mDatabind.cancelText.setOnClickListener { closeClick(it) }
        mDatabind.lineView.setOnClickListener { fastClick(it) }
        mDatabind.panelLayout.setOnClickListener { secondClick(it) }
        mDatabind.confirmText.setOnClickListener { confirmClick(it) }
        // Zero animation ids suppress the window transition when this activity opens.
        overridePendingTransition(0, 0)

    }

    override fun layoutId(): Int {
        return R.layout.activity_widget_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While the guide flag is true, which is also the default when it is unset, the app is
        // restarted instead, and onCreate returns before any widget state is read.
        val isShowGuide = MmkvStore.getBoolean("KEY_SHOW_GUIDE", true)
        if (isShowGuide) {
            ActivityUtils.restartApp(this)
            finish()
            return
        }
        StatusBarHelper.setTransparent(this)
        isWidgetSetting = intent.getBooleanExtra("is_widget_setting", false)
        widgetTypeId = intent.getIntExtra("widget_type", -1)
        appWidgetId = intent.getIntExtra("appWidgetId", 0)
        // The cancelled result carrying the widget id is set up front, so back, cancel or an early
        // finish all report cancellation; only confirmClick replaces it with RESULT_OK.
        resultIntent = Intent()
        resultIntent!!.putExtra("appWidgetId", appWidgetId)
        setResult(Activity.RESULT_CANCELED, resultIntent)
        // 优先使用显式传入的 widgetType，其次通过 appWidgetId 解析
        widgetType = AppWidgetHelper.widgetTypeFromOrdinal(widgetTypeId) ?: AppWidgetHelper.getWidgetTypeById(appWidgetId)
        if (widgetType == null) {
            finish()
        }
        //进来先初始化一下开始的进度
        initProgress()
        bindViewModel()
    }

    private fun backClick(v: View) {
        finish()
    }

    private fun fastClick(v: View) {
        mIstoChooseCity = true
        // 是否有可选城市（用空标记判断）
        if (TextUtils.equals(mDatabind.cityText.getText(), "无")) {
            ActivityUtils.restartApp(this)
        } else {
            showSelectCityDialog()
        }
    }

    private fun secondClick(v: View) {
        mIstoChooseCity = false
        // 是否有可选城市（用空标记判断）
        if (TextUtils.equals(mDatabind.cityText.getText(), "无")) {
            ActivityUtils.restartApp(this)
        } else {
            showSelectCityDialog()
        }
    }

    private fun showSelectCityDialog() {
        // 底部上弹的城市选择对话框
        val builder = XPopup.Builder(this)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .స(false)
        // The dialog preselects the current label of whichever city is being edited. Its callback
        // maps the picked name to the same index in selectCityList to take the name and code,
        // using index 0 when the name is absent.
        val selectCityDialog =
            SelectCityDialog(this, cityList, if (mIstoChooseCity) mDatabind.cityText.text.toString() else mDatabind.secondCityText.text.toString(), { city: String ->
                if (mIstoChooseCity) {
                    mDatabind.cityText.text = city
                    val index = cityList.indexOf(city).takeIf { it != -1 } ?: 0
                    val cityOption = mViewModel.selectCityList[index]
                    cityName = cityOption.cityName
                    cityCode = cityOption.location.city.code
                } else {
                    mDatabind.secondCityText.text = city
                    val index = cityList.indexOf(city).takeIf { it != -1 } ?: 0
                    val cityOption = mViewModel.selectCityList[index]
                    secondCityName = cityOption.cityName
                    secondCityCode = cityOption.location.city.code
                }
            }
            )
        // asCustom applies the builder's bottom-slide animation settings to the dialog, so it runs
        // before show().
        builder.asCustom(selectCityDialog)
        selectCityDialog.show()
    }

    override fun createObserver() {
        //拖动条透明度改变监听
        mDatabind.alphaSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user are forwarded, so progress set from code does not post
                // the value again.
                if (fromUser) {
                    // postValue delivers later on the main thread, so limitLiveData.value can lag
                    // the bar briefly.
                    mViewModel.limitLiveData.postValue(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        //监听拖动条的值改变
        mViewModel.limitLiveData.observe(this) { onAlphaChanged(it) }
        mViewModel.cityNamesLiveData.observe(this) { onCityListLoaded(it) }
    }

    private fun bindViewModel() {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setType(widgetType)
        // City names come back later through cityNamesLiveData, which createObserver routes to
        // onCityListLoaded.
        mViewModel.loadCityList()
    }

    //关闭界面
    private fun closeClick(v: View) {
        finish()
    }

    //应用
    private fun confirmClick(v: View) {
        // With no cities nothing can be saved: the app is restarted and the activity closes with
        // the preset cancelled result.
        if (TextUtils.equals(mDatabind.cityText.text, "无")) {
            ActivityUtils.restartApp(this)
            u5df.Ȉ("请在app先添加地区城市")
            finish()
            return
        }
        val type = widgetType
        if (type != null) {
            // The exhaustive when picks the save method whose MMKV key and bean class match the
            // type.
            when (type) {
                WidgetType.SIMPLE_CLOCK -> saveSimpleClockSetting()
                WidgetType.DOUBLE_CITY -> saveDoubleCitySetting()
                WidgetType.MORE_DAYS -> saveMoreDaySetting()
                WidgetType.MORE_HOURS -> saveMoreHoursSetting()
            }
            if (isWidgetSetting) {
                u5df.Ȉ(getString(R.string.setting_success))
            }
            // Runs after the save, so the widget redraws from the newly stored bean.
            AppWidgetHelper.updateWidgetSafely(type)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * 读取上次保存的透明度初始化进度，没有则为 50
     */
    private fun initProgress() {
        val type = widgetType ?: return
        // 从不同的设置模型里拿上一次的透明度
        val settingLimit = when (type) {
            WidgetType.SIMPLE_CLOCK -> BeanConverter.getSettingBean(type, SimpleClockSettingBean::class.java)?.alpha
            WidgetType.DOUBLE_CITY -> BeanConverter.getSettingBean(type, DoubleCitySettingBean::class.java)?.alpha
            WidgetType.MORE_HOURS -> BeanConverter.getSettingBean(type, MoreHoursSettingBean::class.java)?.alpha
            WidgetType.MORE_DAYS -> BeanConverter.getSettingBean(type, MoreDaySettingBean::class.java)?.alpha
        }
        // Example: a saved alpha of 30 restores 30; a missing bean or null alpha gives 50. Posting
        // it also drives the preview through onAlphaChanged.
        mViewModel.limitLiveData.postValue(settingLimit ?: 50)
    }

    // region 保存每类小部件的设置

    private fun saveSimpleClockSetting() {
        // An existing bean is read first so its other stored fields survive the save; when none
        // exists, a fresh bean is built from the current values.
        var clockSettingBean = MmkvStore.getParcelable(
            "key_simple_clock_widget_setting_info",
            SimpleClockSettingBean::class.java
        )
        if (clockSettingBean == null) {
            clockSettingBean = SimpleClockSettingBean(
                mViewModel.limitLiveData.value,
                mDatabind.cityText.text?.toString(),
                cityName,
                cityCode
            )
        } else {
            clockSettingBean.alpha = mViewModel.limitLiveData.value
            clockSettingBean.cityName = cityName
            clockSettingBean.cityCode = cityCode
            // When the shown city changes, the cached weather text of the old city is blanked so
            // the widget does not show it under the new name.
            if (!TextUtils.equals(clockSettingBean.cityShowName, mDatabind.cityText.text)) {
                clockSettingBean.weatherDesc = ""
                clockSettingBean.temperature = ""
                clockSettingBean.temperatureRange = ""
            }
            clockSettingBean.cityShowName = mDatabind.cityText.text?.toString()
        }
        MmkvStore.putParcelable(
            "key_simple_clock_widget_setting_info",
            clockSettingBean
        )
    }

    /**
     * Same merge as the clock setting, but a city change also clears three cached hourly slots,
     * the bean's hour list and the app-wide hourly events, then calls WidgetRefresher.refresh().
     */
    private fun saveMoreHoursSetting() {
        var settingBean = MmkvStore.getParcelable(
            "key_more_hours_widget_setting_info",
            MoreHoursSettingBean::class.java
        )
        if (settingBean == null) {
            settingBean = MoreHoursSettingBean(
                mViewModel.limitLiveData.value,
                mDatabind.cityText.text?.toString(),
                cityName,
                cityCode
            )
        } else {
            settingBean.alpha = mViewModel.limitLiveData.value
            settingBean.cityName = cityName
            settingBean.cityCode = cityCode
            if (!TextUtils.equals(settingBean.cityShowName, mDatabind.cityText.text)) {
                settingBean.weatherDesc = ""
                settingBean.temperature = ""
                settingBean.temperatureRange = ""
                settingBean.firstWeather = ""
                settingBean.firstIcon = 0
                settingBean.firstTemperature = 0
                settingBean.secondWeather = ""
                settingBean.secondIcon = 0
                settingBean.secondTemperature = 0
                settingBean.thirdWeather = ""
                settingBean.thirdIcon = 0
                settingBean.thirdTemperature = 0
                settingBean.hourWeatherList?.clear()
                // These app-wide events are shared outside this screen, so clearing them drops
                // their hourly data for every observer.
                getAppViewModel().hourlyWeatherEvent.value?.clear()
                (getAppViewModel().hourWeatherListEvent.value)?.clear()
                WidgetRefresher.refresh()
            }
            settingBean.cityShowName = mDatabind.cityText.text?.toString()
        }
        MmkvStore.putParcelable("key_more_hours_widget_setting_info", settingBean)
    }

    /**
     * Same merge as the hourly setting; a city change also blanks updateTime but leaves the
     * app-wide hourly events alone.
     */
    private fun saveMoreDaySetting() {
        var settingBean = MmkvStore.getParcelable(
            "key_more_day_widget_setting_info",
            MoreDaySettingBean::class.java
        )
        if (settingBean == null) {
            settingBean = MoreDaySettingBean(
                mViewModel.limitLiveData.value,
                mDatabind.cityText.text?.toString(),
                cityName,
                cityCode
            )
        } else {
            settingBean.alpha = mViewModel.limitLiveData.value
            settingBean.cityName = cityName
            settingBean.cityCode = cityCode
            if (!TextUtils.equals(settingBean.cityShowName, mDatabind.cityText.text)) {
                settingBean.updateTime = ""
                settingBean.weatherDesc = ""
                settingBean.temperature = ""
                settingBean.temperatureRange = ""
                settingBean.firstWeather = ""
                settingBean.firstIcon = 0
                settingBean.firstTemperature = 0
                settingBean.secondWeather = ""
                settingBean.secondIcon = 0
                settingBean.secondTemperature = 0
                settingBean.thirdWeather = ""
                settingBean.thirdIcon = 0
                settingBean.thirdTemperature = 0
                WidgetRefresher.refresh()
            }
            settingBean.cityShowName = mDatabind.cityText.text?.toString()
        }
        MmkvStore.putParcelable("key_more_day_widget_setting_info", settingBean)
    }

    /**
     * Both cities are merged, and each city's cached weather is cleared only when its own label
     * changed, so changing only the second city keeps the first city's data.
     */
    private fun saveDoubleCitySetting() {
        var settingBean = MmkvStore.getParcelable(
            "key_double_city_widget_setting_info",
            DoubleCitySettingBean::class.java
        )
        if (settingBean == null) {
            settingBean = DoubleCitySettingBean(
                mViewModel.limitLiveData.value,
                mDatabind.cityText.text?.toString(),
                cityName,
                cityCode,
                mDatabind.secondCityText.text?.toString(),
                secondCityName,
                secondCityCode
            )
        } else {
            settingBean.alpha = mViewModel.limitLiveData.value
            settingBean.cityName = cityName
            settingBean.cityCode = cityCode
            // The second name and code are overwritten on every save, whether or not the second
            // label changed.
            settingBean.secondCityName = secondCityName
            settingBean.secondCityCode = secondCityCode
            if (!TextUtils.equals(settingBean.cityShowName, mDatabind.cityText.text)) {
                settingBean.weatherDesc = ""
                settingBean.temperature = ""
                settingBean.weatherIcon = 0
                settingBean.temperatureRange = ""
                settingBean.airQuality = ""
                settingBean.updateTime = ""
            }
            settingBean.cityShowName = mDatabind.cityText.text?.toString()
            if (!TextUtils.equals(settingBean.secondCityShowName, mDatabind.secondCityText.text)) {
                settingBean.secondWeatherDesc = ""
                settingBean.secondTemperature = ""
                settingBean.secondWeatherIcon = 0
                settingBean.secondTemperatureRange = ""
                settingBean.secondAirQuality = ""
                settingBean.secondUpdateTime = ""
            }
            settingBean.secondCityShowName = mDatabind.secondCityText.text?.toString()
        }
        MmkvStore.putParcelable("key_double_city_widget_setting_info", settingBean)
    }
    // endregion

    private fun onAlphaChanged(value: Int) {
        // 预览背景透明度，0~100 换算为 0~255
        val alpha = value * 255 / 100
        // The background drawable is changed in place, and !! requires the layout to give
        // wallpaperImage a background.
        mDatabind.wallpaperImage.background!!.setAlpha(alpha)
    }
}
