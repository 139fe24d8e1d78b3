/*
 * Shows a rain-forecast screen: a Baidu map with a marker at the current coordinates, a popup card
 * with the nowcast message, a two-hour rain curve, and current and two-day weather. initView
 * starts the rain request, parses the coordinates into position, sets up the map and binds the
 * buttons. The result comes back through rainTendencyResult. showRainData fills the views and
 * stores nowcast, which showInfoPopup then reads for the card text. The popup can be reopened from
 * the position button or by tapping the marker. The map view follows the activity's resume, pause
 * and destroy calls.
 */
package com.brivalio.weather.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ZoomControls
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.bean.RainTendencyBean
import com.garrilix.common.model.bean.Realtime
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.AirQualityViewModel2
import com.garrilix.common.network.Status
import com.garrilix.mvvm.base.BaseDbActivity
import com.brivalio.weather.utils.AqiTable
import com.brivalio.weather.utils.WeatherIconMapper
import com.brivalio.weather.viewmodel.RainTendencyViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.ActivityRainTendencyBinding
import com.brivalio.weather.ygtq.databinding.PopwindowRainInfoBinding
import me.hgj.jetpackmvvm.ext.view.invisible
import unnamed.AgreementStore
import unnamed.InsetHelper
import unnamed.StatusBarHelper
import unnamed.DensityUtils
import unnamed.BindingAdapters.setSingleClick

/**
 * 降雨时段预测 Activity
 *
 * 显示地图和两小时降雨曲线图
 */
@Route(path = "/weather_ygtq/RainTendencyActivity")
class RainTendencyActivity : BaseDbActivity<RainTendencyViewModel, ActivityRainTendencyBinding>(), AirQualityViewModel2 {

    /**
     * Stays null until setupMap runs. position holds the coordinate cached by parsePosition, used
     * for centring, the marker and the popup anchor.
     */
    private var map: BaiduMap? = null
    private var position: LatLng? = null

    /**
     * The most recently shown popup, kept so the close animation's end callback can hide this
     * exact window.
     */
    private var infoWindow: InfoWindow? = null

    /**
     * Used twice: as the popup's y offset from the marker, and in the pivot of the close
     * animation. Both depend on the same 45dp.
     */
    private val offsetPx = DensityUtils.dpToPx(45)

    /**
     * Holds the running close animation so that opening a new popup can cancel it first.
     */
    private var animator: ViewPropertyAnimator? = null
    /**
     * Written by showRainData before it calls showInfoPopup, which reads msg for the card text.
     */
    private var nowcast: Realtime.Nowcast? = null

    override fun layoutId(): Int = R.layout.activity_rain_tendency

    /**
     * parsePosition must run before setupMap. Otherwise centring and the marker have no position
     * to use, although setupMap can still parse as a fallback.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 数据初始
        initData()
        parsePosition()
        // 地图的加载
        setupMap()
        //点击事件
        bindClickListeners()
    }

    /**
     * Makes the status bar transparent and pads flStatusBar by the status bar height so the
     * content starts below it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setTransparent(this)
        InsetHelper.setTopPadding(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(this))
    }


    /**
     * Shows the cached city name, gives the binding this activity as its ad-selected handler, and
     * sends the first rain request.
     */
    private fun initData() {
        mDatabind.tvCity.text = appViewModel.cityNameEvent.value
        mDatabind.setAdSelected(this)

        val currentLonLat = getCurrentLonlat()
        mViewModel.requestRainTendency(appViewModel.getWeatherAreaCode(),currentLonLat)
    }

    private fun requestRainTendency() {
        val currentLonLat = getCurrentLonlat()
        mViewModel.requestRainTendency(appViewModel.getWeatherAreaCode(),currentLonLat)
    }

    /**
     * Every result goes to the binding's title, whatever its status. Only SUCCESS fills the chart,
     * card and weather views.
     */
    override fun createObserver() {

        mViewModel.rainTendencyResult.observe(this, { result ->
            mDatabind.setTitle(result)
            when (result.status) {
                Status.SUCCESS -> {
                    showRainData(result)
                }
                else -> {}
            }

        })
    }

    /**
     * Uses the device's real coordinates when isLocationCityName() holds, and the weather city's
     * coordinates otherwise. Both are strings in "lon,lat" form.
     */
    private fun getCurrentLonlat(): String {
        return if (appViewModel.isLocationCityName()) {
            appViewModel.getRealLonLat()
        } else {
            appViewModel.getWeatherLonLat()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showRainData(apiResult: ApiResult<RainTendencyBean.Result>) {
        //无数据显示
        val result = apiResult.data
        // Drops results that arrive after the activity is gone or that carry no data, so destroyed
        // views are never touched.
        if (isDestroyed || result == null) return


        result.realtime?.let { realtime ->
            nowcast = realtime.nowcast
            if (nowcast != null) {
                // A missing series or message is passed on as an empty list or an empty string.
                mDatabind.lineChart.setData(nowcast?.series ?: listOf(), nowcast?.msg ?: "")
            }
            // 卡片 信息
            showInfoPopup()
            // 实况AQI
            val aqi = realtime.rt_air?.aqi
            mDatabind.tvHourWeather.text = aqi.toString()
            // A missing AQI falls back to 0, so both the background and the colour come from the
            // style for 0.
            mDatabind.ivQuality.setBackgroundResource(
                AqiTable.getStyleForAqi(aqi ?: 0).backgroundRes
            )
            // AQI的颜色
            mDatabind.tvHourWeather.setTextColor(
                Color.parseColor(
                    AqiTable.getStyleForAqi(aqi ?: 0).color
                )
            )
            //实况天气
            val rtWeather = realtime.rt_weather
            // Missing weather text is looked up as an empty string.
            val weatherType = WeatherIconMapper.getIcon(rtWeather?.text ?: "")
            mDatabind.ivHourWeather.setImageResource(weatherType.icon)

            //实况天气 文字描述 实况天气温度
            mDatabind.tvHourTemperatureUnit.text = rtWeather?.text
            mDatabind.tvHourTemperature.text = rtWeather?.temp
            //风向 风力
            mDatabind.tvTomorrowTemperature.text = "${rtWeather?.wind_dir}${rtWeather?.wind_class}"
        }
        val weather = result.weather
        // Index 0 fills the today views and index 1 the tomorrow views.
        if (!weather.isNullOrEmpty()) {
            // 今天天气
            mDatabind.ivWeatherToday.setImageResource(
                WeatherIconMapper.getIcon(weather[0].text_day!!).icon
            )
            mDatabind.tvWindTitle.text = weather[0].text_day!!
            //最低 和最高 温度
            mDatabind.tvQualityTitle.text = "${weather[0].low}" + "/" + "${weather[0].high}" + "°"
            //明天天气
            if (weather.size > 1) {
                // Runs only when there are at least two days. With one day, the tomorrow views
                // keep their layout defaults.
                mDatabind.ivWeatherTomorrow.setImageResource(
                    WeatherIconMapper.getIcon(weather[1].text_day!!).icon
                )
                mDatabind.tvTomorrow.text = weather[1].text_day!!
                //明天 最低 和最高 温度
                mDatabind.tvToday.text = "${weather[1].low}" + "/" + "${weather[1].high}" + "°"
            }

        }


    }

    /**
     * Sends the request again with the coordinates as they are now.
     */
    override fun reload() {
        requestRainTendency()
    }

    /**
     * The position button both recentres the map and reopens the card.
     */
    private fun bindClickListeners() {
        mDatabind.ivBack.setSingleClick {
            finish()
        }
        mDatabind.ivPosition.setSingleClick {
            centerMapOnPosition()
            showInfoPopup()
        }
    }

    /**
     * Zoom is 19 when isLocationCityName() holds, which is the same test that picks the real
     * coordinates, and 10 otherwise. The camera moves over 200 ms. Nothing happens while position
     * is null.
     */
    private fun centerMapOnPosition() {
        position?.let {
            val update = MapStatusUpdateFactory.newLatLngZoom(it, if (appViewModel.isLocationCityName()) 19f else 10f)
            map?.animateMapStatus(update, 200)
        }
    }

    private fun setupMap() {
        val mapView = mDatabind.mapView
        //处理误显示的控件
        val childAt = mapView.getChildAt(1)
        // Hides the map view's child at index 1 only when it is an image or zoom control.
        if (childAt != null && (childAt is ImageView || childAt is ZoomControls)) {
            childAt.invisible()
        }
        //隐藏缩放控制器和比例尺
        mapView.showZoomControls(false) // 隐藏缩放控制器
        mapView.showScaleControl(false) // 隐藏比例尺
        map = mapView.map

        map?.let { baiduMap ->
            centerMapOnPosition()
            // Tapping the marker shows the card if data has already arrived, and otherwise sends
            // the request again.
            baiduMap.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
                override fun onMarkerClick(marker: Marker): Boolean {
                    // Before the agreement is accepted, returning false leaves the tap unhandled
                    // and shows no card.
                    if (!AgreementStore.isAgreed()) {
                        return false
                    }
                    val rainTendencyBeanResultApiResult =
                        mViewModel.rainTendencyResult.value
                    if (rainTendencyBeanResultApiResult?.data == null) {
                        requestRainTendency()
                    } else {
                        showInfoPopup()
                    }
                    // Returning true marks the tap as consumed.
                    return true
                }

            })
            // 关闭旋转手势、双击缩放以及双击时以地图中心缩放
            baiduMap.uiSettings.apply {
                setRotateGesturesEnabled(false)
                setDoubleClickZoomEnabled(false)
                setEnlargeCenterWithDoubleClickEnable(false)
            }
            val markerIcon =
                BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_position)
            // Parses the coordinates again if position is still null. If parsing fails too, no
            // marker is added.
            val markIconPosition = position ?: parsePosition()

            // 添加当前位置标记
            markIconPosition?.let {
                val markerOptions = MarkerOptions()
                    .position(it)
                    .clickable(true)
                    .flat(false)
                    .perspective(true)
                    .animateType(MarkerOptions.MarkerAnimateType.jump)
                    .icon(markerIcon)

                baiduMap.addOverlay(markerOptions)

            }
        }


    }

    /**
     * Builds a new card each time it is called. It returns without doing anything until the rain
     * result holds data.
     */
    private fun showInfoPopup() {
        var rainTendencyBeanResultApiResult =
            mViewModel.rainTendencyResult.value
        if (rainTendencyBeanResultApiResult?.data == null) {
            return
        }
        // Stops any close animation still running and removes the old window, so only one card is
        // ever shown.
        animator?.cancel()
        map?.hideInfoWindow()
        //创建弹窗View
        val binding = PopwindowRainInfoBinding.inflate(layoutInflater)
        // When there is no nowcast or its message is empty, the card shows the no-data string.
        binding.tvMsg.text = if (TextUtils.isEmpty(nowcast?.msg)) {
            getString(R.string.now_city_no_data)
        } else {
            nowcast?.msg
        }

        binding.btnClose.setOnClickListener {
            // Places the scale pivot below the card's bottom edge, offsetPx minus 5dp further
            // down, so the card shrinks toward the marker. For example, a 300px card with offsetPx
            // 135 and 5dp as 15px gives a pivotY of 420.
            binding.flRoot.pivotY = binding.flRoot.measuredHeight.toFloat() + offsetPx - DensityUtils.dp2px(5f)
            animator = binding.flRoot.animate().scaleX(0f).scaleY(0f).setDuration(500)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Removes the window only after the shrink has finished.
                        map?.hideInfoWindow(infoWindow)
                    }
                })
            animator?.start()
        }
        if (position == null) {
            position = parsePosition()
        }

        position?.let {
            // The negative offset moves the card offsetPx away from the marker point on the y
            // axis.
            infoWindow = InfoWindow(binding.root, it, -offsetPx)
        }
        map?.showInfoWindow(infoWindow, true)
    }

    /**
     * Splits "lon,lat" and swaps the order for LatLng. For example, "116.4,39.9" gives
     * LatLng(39.9, 116.4).
     */
    private fun parsePosition(): LatLng? {
        val lonLat = getCurrentLonlat().split(",")
        // With fewer than two parts, the previous position is kept and returned, which may be
        // null.
        if (lonLat.size > 1) {
            position = LatLng(lonLat[1].toDouble(), lonLat[0].toDouble())
        }
        return position
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.setTransparent(this)
        // The map view has to receive the activity's resume, pause and destroy calls to run its
        // rendering.
        mDatabind.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.mapView.onPause()
    }

    override fun onDestroy() {
        // 在Activity销毁时释放地图资源
        super.onDestroy()
        // Releases the map view after the activity's own teardown.
        mDatabind.mapView.onDestroy()
    }
}
