/*
 * Configures a home-screen widget's background transparency and one city, or two for the
 * double-city type, then saves the choice and asks the widget's service to refresh. onCreate reads
 * the launch extras, works out the widget type if none was passed, seeds the view model's count
 * with the stored alpha and starts loading cities. The count and cityNames observers drive the
 * preview and the city labels. The click handlers open a shared city dialog, with
 * isPrimarySelection telling its callback which label and id pair to update. Saving writes a
 * per-type bean under the same key the loaders read, refreshes the widget and returns RESULT_OK.
 */
package com.garrilix.common.appwidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.SeekBar
import androidx.core.os.bundleOf
import com.garrilix.common.R
import com.garrilix.common.app.AppContext
import com.garrilix.common.app.appViewModel
import com.garrilix.common.appwidget.action.WidgetCommonAction
import com.garrilix.common.appwidget.bean.DoubleCitySettingBean
import com.garrilix.common.appwidget.bean.MoreDaySettingBean
import com.garrilix.common.appwidget.bean.MoreHoursSettingBean
import com.garrilix.common.appwidget.bean.SimpleClockSettingBean
import com.garrilix.common.databinding.ActivityWidgetSettingBinding
import com.garrilix.common.helper.WidgetHelper
import com.garrilix.common.helper.SpeechHelper
import com.garrilix.mvvm.base.BaseDbActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import unnamed.ActivityUtils
import unnamed.MmkvStore
import unnamed.StatusBarHelper
import unnamed.ToastUtils

class WidgetSettingActivity : BaseDbActivity<WidgetSettingViewModel, ActivityWidgetSettingBinding>() {
    /**
     * Falls back to 0 when the extra is missing; it is echoed back to the caller in resultIntent.
     */
    private var appWidgetId = 0
    /**
     * Created once in onCreate and reused for both the cancel result and the OK result, so the
     * caller gets the widget id either way.
     */
    private var resultIntent: Intent? = null
    /**
     * Only decides whether a success toast is shown after saving.
     */
    private var isFromSettingIntent = false
    /**
     * Filled by loadCityList; a name's index in this list is used as the index into
     * mViewModel.cities, so the two are expected to line up.
     */
    private val cityNameList = mutableListOf<String>()

    /**
     * Primary city's lonlat; selectedCityKey holds its areacode. Both are written into the saved
     * bean.
     */
    private var selectedCityId: String = ""
    private var selectedCityKey: String = ""
    /**
     * Secondary city's lonlat and areacode, which are saved only by the double-city widget (type
     * 3).
     */
    private var secondaryCityId: String = ""
    private var secondaryCityKey: String = ""
    /**
     * Set by the click handlers just before the dialog opens, because one dialog callback serves
     * both city labels.
     */
    private var isPrimarySelection = true

    /**
     * Stays -1 until onCreate resolves it. Types 2, 3 and 4 each have their own storage key, and
     * every other value uses the more-day key.
     */
    private var widgetType = -1

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.ivClose.setOnClickListener { finish() }
        mDatabind.ibBack.setOnClickListener { finish() }
        mDatabind.clPrimaryCity.setOnClickListener { onPrimaryCityClicked() }
        mDatabind.clSecondaryCity.setOnClickListener { onSecondaryCityClicked() }
        mDatabind.tvSave.setOnClickListener { onSaveClicked() }
    }

    override fun layoutId(): Int = R.layout.activity_widget_setting

    override fun createObserver() {
        mDatabind.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set from code is ignored here, so only a user drag posts a new count.
                if (fromUser) {
                    mViewModel.count.postValue(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        // Fires for the stored value seeded in onCreate as well as for drags, so the preview
        // starts at the saved transparency.
        mViewModel.count.observe(this) { value -> updateBackgroundAlpha(value) }
        mViewModel.cityNames.observe(this) { cityNames -> loadCityList(cityNames) }
    }

    private fun updateBackgroundAlpha(value: Int) {
        // Seek bar progress is a percentage, background alpha is 0..255
        val alpha = (value * 255 / 100)
        mDatabind.ivPreviewBackground.background.alpha = alpha
    }

    /**
     * Shows the saved city for the current widget type and resolves its lonlat and areacode from
     * the view model's cities.
     */
    private fun loadCityList(cityNames: List<String>) {
        cityNameList.addAll(cityNames)
        // These keys are the ones the save methods write, so a city saved earlier is read back
        // here.
        val city: String? = when (widgetType) {
            2 -> {
                MmkvStore.getParcelable("key_simple_clock_widget_setting_info", com.garrilix.common.appwidget.bean.SimpleClockSettingBean::class.java)?.city
            }
            3 -> {
                MmkvStore.getParcelable("key_double_city_widget_setting_info", DoubleCitySettingBean::class.java)?.city
            }
            4 -> {
                MmkvStore.getParcelable("key_more_hours_widget_setting_info", MoreHoursSettingBean::class.java)?.city
            }
            else -> {
                MmkvStore.getParcelable("key_more_day_widget_setting_info", MoreDaySettingBean::class.java)?.city
            }
        }

        // The stored city wins while it is still listed; with none stored or it no longer
        // listed, the first listed city is shown, and with no cities at all the placeholder
        // text is shown. The save and click handlers treat that placeholder as having no city.
        mDatabind.tvPrimaryCity.text = if (city != null && !TextUtils.isEmpty(city) && (cityNameList.isEmpty() || cityNameList.contains(city))) {
            city
        } else if (cityNameList.isNotEmpty()) cityNameList[0] else "无"

        if (mViewModel.cities.isNotEmpty()) {
            // indexOf gives -1 for a null or unlisted city, and index 0 is then used, which
            // matches the first-city text fallback above. For example, with names [A, B] and B
            // stored, index 1 selects cities[1].
            var selectedIndex = cityNameList.indexOf(city)
            if (selectedIndex == -1) selectedIndex = 0
            selectedCityId = mViewModel.cities[selectedIndex].lonlat
            selectedCityKey = mViewModel.cities[selectedIndex].wenDu.location.areacode
        }

        // Only the double-city widget has a second city. It follows the same fallback rules, so
        // with nothing stored both labels start on the first listed city.
        if (widgetType == 3) {
            val secondCity = MmkvStore.getParcelable("key_double_city_widget_setting_info", DoubleCitySettingBean::class.java)?.secondCity
            mDatabind.tvSecondaryCity.text = if (secondCity != null && !TextUtils.isEmpty(secondCity) && (cityNameList.isEmpty() || cityNameList.contains(secondCity))) {
                secondCity
            } else if (cityNameList.isNotEmpty()) cityNameList[0] else "无"
            if (mViewModel.cities.isNotEmpty()) {
                var selectedIndex = cityNameList.indexOf(secondCity)
                if (selectedIndex == -1) selectedIndex = 0
                secondaryCityId = mViewModel.cities[selectedIndex].lonlat
                secondaryCityKey = mViewModel.cities[selectedIndex].wenDu.location.areacode
            }
        }
    }

    /**
     * Opens a bottom-sliding city picker, preselecting the label being edited, and on a pick
     * updates that label and its lonlat and areacode by list index.
     */
    private fun showSelectCityDialog() {
        // Takes the current label text, which can be the placeholder, and passes it as the
        // preselected place.
        val place = if (isPrimarySelection) {
            mDatabind.tvPrimaryCity.text.toString()
        } else {
            mDatabind.tvSecondaryCity.text.toString()
        }
        val builder = XPopup.Builder(this)
        builder.popupAnimation(PopupAnimation.TranslateFromBottom)
        builder.ఆ(false)
        val popup: BasePopupView = SelectCityDialog(
            this,
            cityNameList,
            place
        ) {
            if (isPrimarySelection) {
                mDatabind.tvPrimaryCity.setText(it)
                // If the picked name is not found, index 0 is used, mirroring loadCityList.
                val options = cityNameList.indexOf(it)
                val selectedIdx = if (options != -1) {
                    options
                } else {
                    0
                }
                selectedCityId = mViewModel.cities[selectedIdx].lonlat
                selectedCityKey = mViewModel.cities[selectedIdx].wenDu.location.areacode
            } else {
                mDatabind.tvSecondaryCity.setText(it)
                // Same lookup as the primary branch, but it updates the secondary label and ids.
                val options = cityNameList.indexOf(it)
                val selectedIdx = if (options != -1) {
                    options
                } else {
                    0
                }
                secondaryCityId = mViewModel.cities[selectedIdx].lonlat
                secondaryCityKey = mViewModel.cities[selectedIdx].wenDu.location.areacode
            }
        }
        // The popup is attached to the builder's configuration before show() is called.
        builder.asCustom(popup)
        popup.show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setTransparent(this)
        isFromSettingIntent = intent.getBooleanExtra("is_widget_setting", false)
        widgetType = intent.getIntExtra("widget_type", -1)
        appWidgetId = intent.getIntExtra("appWidgetId", 0)
        resultIntent = Intent()
        resultIntent!!.putExtra("appWidgetId", appWidgetId)
        // Marking the result as cancelled up front means that closing with the X or back button,
        // both of which only call finish, reports a cancel.
        setResult(Activity.RESULT_CANCELED, resultIntent)
        // No type passed in: resolve it from the widget's provider
        if (widgetType == -1) {
            val appWidgetManager = AppWidgetManager.getInstance(this)
            val info = appWidgetManager?.getAppWidgetInfo(appWidgetId)
            val compName = info?.provider
            // A provider that matches none of the four, or missing widget info, is treated as type
            // 1.
            widgetType = if (compName == getProvider(1)) {
                1
            } else if (compName == getProvider(2)) {
                2
            } else if (compName == getProvider(3)) {
                3
            } else if (compName == getProvider(4)) {
                4
            } else {
                1
            }
        }

        // Seeds count with the stored bgAlpha, or 50 when there is no bean or no alpha. The count
        // observer then updates the preview.
        when (widgetType) {
            2 -> {
                MmkvStore.getParcelable(
                    "key_simple_clock_widget_setting_info",
                    com.garrilix.common.appwidget.bean.SimpleClockSettingBean::class.java
                )?.let {
                    mViewModel.count.postValue(it.bgAlpha ?: 50)
                } ?: mViewModel.count.postValue(50)
            }
            3 -> {
                MmkvStore.getParcelable("key_double_city_widget_setting_info", DoubleCitySettingBean::class.java)?.let {
                    mViewModel.count.postValue(it.bgAlpha ?: 50)
                } ?: mViewModel.count.postValue(50)
            }
            4 -> {
                MmkvStore.getParcelable("key_more_hours_widget_setting_info", MoreHoursSettingBean::class.java)?.let {
                    mViewModel.count.postValue(it.bgAlpha ?: 50)
                } ?: mViewModel.count.postValue(50)
            }
            else -> {
                MmkvStore.getParcelable("key_more_day_widget_setting_info", MoreDaySettingBean::class.java)?.let {
                    mViewModel.count.postValue(it.bgAlpha ?: 50)
                } ?: mViewModel.count.postValue(50)
            }
        }
        // Binds the view model and type to the layout. loadCities comes last, and its result
        // reaches loadCityList through the cityNames observer.
        mDatabind.vm = mViewModel
        mDatabind.type = widgetType
        mViewModel.loadCities()
    }

    private fun onPrimaryCityClicked() {
        isPrimarySelection = true
        // The placeholder means no city is available, so the app is restarted instead of opening
        // an empty picker.
        if (TextUtils.equals(mDatabind.tvPrimaryCity.text, "无")) {
            ActivityUtils.restartApp(this)
        } else {
            showSelectCityDialog()
        }
    }

    private fun onSecondaryCityClicked() {
        // Marks the secondary label as the target before the same placeholder check and dialog as
        // the primary handler.
        isPrimarySelection = false
        if (TextUtils.equals(mDatabind.tvPrimaryCity.text, "无")) {
            ActivityUtils.restartApp(this)
        } else {
            showSelectCityDialog()
        }
    }

    /**
     * Loads or creates the more-day bean. A new bean takes the alpha, city name, lonlat and
     * areacode. An existing one has those overwritten and its cached forecast cleared when the
     * city name changed.
     */
    private fun saveMoreDaySetting() {
        var bean = MmkvStore.getParcelable(
            "key_more_day_widget_setting_info", MoreDaySettingBean::class.java
        )
        if (bean == null) {
            bean = MoreDaySettingBean(
                mViewModel.count.getValue(),
                mDatabind.tvPrimaryCity.text?.toString(),
                selectedCityId,
                selectedCityKey
            )
        } else {
            bean.bgAlpha = mViewModel.count.getValue()
            bean.lonlat = selectedCityId
            bean.areacode = selectedCityKey
            // City changed: drop the cached weather of the old city
            if (!TextUtils.equals(bean.city, mDatabind.tvPrimaryCity.text)) {
                bean.weatherTip = ""
                bean.bobaotext = ""
                bean.hourWeather = ""
                bean.hourTempFc = ""
                bean.todayWeather = ""
                bean.todayLow = 0
                bean.todayHigh = 0
                bean.tomorrowWeather = ""
                bean.tomorrowHigh = 0
                bean.tomorrowLow = 0
                bean.twoDayWeather = ""
                bean.twoDayHigh = 0
                bean.twoDayLow = 0
                // Stops speech that could still be reading the old city's forecast text.
                SpeechHelper.stopSpeaking()
            }
            bean.city = mDatabind.tvPrimaryCity.text?.toString()
        }
        MmkvStore.putParcelable("key_more_day_widget_setting_info", bean)
    }

    /**
     * Same load-or-create pattern as the more-day save. On a city change it also clears the bean's
     * hourly array and the app-wide hourly weather events, so no old hourly data stays on show.
     */
    private fun saveMoreHoursSetting() {
        var bean = MmkvStore.getParcelable(
            "key_more_hours_widget_setting_info", MoreHoursSettingBean::class.java
        )
        if (bean == null) {
            bean = MoreHoursSettingBean(
                mViewModel.count.getValue(),
                mDatabind.tvPrimaryCity.text?.toString(),
                selectedCityId,
                selectedCityKey
            )
        } else {
            bean.bgAlpha = mViewModel.count.getValue()
            bean.lonlat = selectedCityId
            bean.areacode = selectedCityKey
            // City changed: drop the cached weather of the old city
            if (!TextUtils.equals(bean.city, mDatabind.tvPrimaryCity.text)) {
                bean.bobaotext = ""
                bean.hourWeather = ""
                bean.hourTempFc = ""
                bean.todayWeather = ""
                bean.todayLow = 0
                bean.todayHigh = 0
                bean.tomorrowWeather = ""
                bean.tomorrowHigh = 0
                bean.tomorrowLow = 0
                bean.twoDayWeather = ""
                bean.twoDayHigh = 0
                bean.twoDayLow = 0
                bean.hourWeatherArr?.clear()
                appViewModel().hourlyWeatherEvent.value?.clear()
                appViewModel().hourWeatherListEvent.value?.clear()
                SpeechHelper.stopSpeaking()
            }
            bean.city = mDatabind.tvPrimaryCity.text?.toString()
        }
        MmkvStore.putParcelable("key_more_hours_widget_setting_info", bean)
    }

    /**
     * Compares each city separately. For example, if only the second city changed, just the
     * second* fields are reset and the primary forecast is kept.
     */
    private fun saveDoubleCitySetting() {
        var bean = MmkvStore.getParcelable("key_double_city_widget_setting_info", DoubleCitySettingBean::class.java)
        if (bean == null) {
            bean = DoubleCitySettingBean(
                mViewModel.count.getValue(),
                mDatabind.tvPrimaryCity.text?.toString(),
                selectedCityId,
                selectedCityKey,
                mDatabind.tvSecondaryCity.text?.toString(),
                secondaryCityId,
                secondaryCityKey
            )
        } else {
            bean.bgAlpha = mViewModel.count.getValue()
            bean.lonlat = selectedCityId
            bean.areacode = selectedCityKey
            bean.secondLonlat = secondaryCityId
            bean.secondAreacode = secondaryCityKey
            if (!TextUtils.equals(bean.city, mDatabind.tvPrimaryCity.text)) {
                bean.hourWeather = ""
                bean.hourTemperature = ""
                bean.aqi = 0
                bean.todayWeather = ""
                bean.todayHigh = ""
                bean.todayLow = ""
            }
            bean.city = mDatabind.tvPrimaryCity.text?.toString()
            if (!TextUtils.equals(bean.secondCity, mDatabind.tvSecondaryCity.text)) {
                bean.secondHourWeather = ""
                bean.secondHourTemperature = ""
                bean.secondAqi = 0
                bean.secondTodayWeather = ""
                bean.secondTodayHigh = ""
                bean.secondTodayLow = ""
            }
            bean.secondCity = mDatabind.tvSecondaryCity.text?.toString()
        }
        // Writes under the key that loadCityList and onCreate read for type 3.
        MmkvStore.putParcelable("key_double_city_widget_setting_info", bean!!)
    }

    /**
     * Simple clock bean: on a city change only the tip and hourly fields are reset, since that is
     * all it caches here.
     */
    private fun saveSimpleClockSetting() {
        var bean = MmkvStore.getParcelable(
            "key_simple_clock_widget_setting_info", com.garrilix.common.appwidget.bean.SimpleClockSettingBean::class.java
        )
        if (bean == null) {
            bean = com.garrilix.common.appwidget.bean.SimpleClockSettingBean(
                mViewModel.count.getValue(),
                mDatabind.tvPrimaryCity.text?.toString(),
                selectedCityId,
                selectedCityKey
            )
        } else {
            bean.bgAlpha = mViewModel.count.getValue()
            bean.lonlat = selectedCityId
            bean.areacode = selectedCityKey
            if (!TextUtils.equals(bean.city, mDatabind.tvPrimaryCity.text)) {
                bean.weatherTip = ""
                bean.hourWeather = ""
                bean.hourTempFc = ""
            }
            bean.city = mDatabind.tvPrimaryCity.text?.toString()
        }
        MmkvStore.putParcelable("key_simple_clock_widget_setting_info", bean)
    }

    /**
     * Saves the bean for the current type, refreshes that widget type through its service, and
     * returns RESULT_OK with the widget id.
     */
    private fun onSaveClicked() {
        // With no city available, it restarts the app and finishes without setting RESULT_OK, so
        // the result stays cancelled.
        if (TextUtils.equals(mDatabind.tvPrimaryCity.text, "无")) {
            ActivityUtils.restartApp(this)
            ToastUtils.showToast("请在app先添加地区城市")
            this@WidgetSettingActivity.finish()
            return
        }

        // The same type-to-key mapping as loadCityList and onCreate, with any other value saved as
        // more-day.
        when (widgetType) {
            2 -> saveSimpleClockSetting()
            3 -> saveDoubleCitySetting()
            4 -> saveMoreHoursSetting()
            else -> saveMoreDaySetting()
        }

        if (isFromSettingIntent) {
            ToastUtils.showToast(getString(R.string.setting_success))
        }

        val widgetIds = WidgetHelper.getWidgetIds(AppContext.mApp,
            getProvider(widgetType)
        )
        if (widgetIds?.size!! >= 0) {
            // Starts the service for this widget type with the refresh action flag set, so the
            // widgets redraw with the new settings.
            WidgetHelper.startWidgetService(
                this@WidgetSettingActivity,
                getServiceClass(widgetType),
                bundleOf(WidgetCommonAction.ACTION_CLICK_REFRESH.action to true)
            )
        }

        // Replaces the earlier cancel result. resultIntent still carries the appWidgetId put in
        // onCreate.
        setResult(Activity.RESULT_OK, resultIntent)
        this@WidgetSettingActivity.finish()
    }

}
