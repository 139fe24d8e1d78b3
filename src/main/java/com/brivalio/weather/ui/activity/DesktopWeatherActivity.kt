/*
 * Lists the four desktop widget types, each with a preview and a flag saying whether it is already
 * on the home screen. From the list the user goes either to a widget settings screen or to a web
 * page with adding steps. initView injects the ARouter extra stepsUrl, sets up the RecyclerView,
 * builds the list once and wires the clicks. onResume reads the flags again into the same
 * weatherBeans list by index, so the order built in loadWidgetList must stay types 1 to 4. Clicks
 * on the settings button do nothing until the agreement is accepted.
 */
package com.brivalio.weather.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.common.app.AppContext
import com.garrilix.common.appwidget.WidgetSettingActivity
import com.garrilix.common.appwidget.getProvider
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.WidgetHelper
import com.garrilix.mvvm.base.BaseDbActivity
import com.brivalio.weather.model.bean.DesktopWeatherBean
import com.brivalio.weather.ui.adapter.DesktopWeatherAdapter
import com.brivalio.weather.viewmodel.DesktopWeatherViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.ActivityDesktopWeatherBinding
import unnamed.AgreementStore
import unnamed.DensityUtils
import unnamed.RouteNavigator
import unnamed.RouterCore
import unnamed.StatusBarHelper
import unnamed.ToastUtils
import unnamed.getDrawableCompat
import unnamed.BindingAdapters.setSingleClick

/**
 * 添加小组件页面
 */
@Route(path = "/weather_ygtq/DesktopWeatherActivity")
class DesktopWeatherActivity : BaseDbActivity<DesktopWeatherViewModel, ActivityDesktopWeatherBinding>() {

    /**
     * Filled from the add_widget_steps_url extra by the inject call in initView; launchSteps reads
     * it on each tap.
     */
    @Autowired(name = "add_widget_steps_url", desc = "添加小组件步骤链接", required = true)
    @JvmField
    var stepsUrl: String? = ""

    /**
     * Backing list shared by loadWidgetList and onResume; positions 0 to 3 hold widget types 1 to
     * 4 in that order, and onResume relies on that.
     */
    private var weatherBeans = mutableListOf<DesktopWeatherBean>()

    // 懒加载 RecyclerView Adapter
    private val desktopWeatherAdapter: DesktopWeatherAdapter by lazy {
        DesktopWeatherAdapter()
    }

    // 初始化界面
    override fun initView(bundle: Bundle?) {
        // 注入 ARouter 参数
        RouterCore.getInstance().inject(this)
        initRecyclerView()
        loadWidgetList()
        initEvents()
    }

    // 返回布局ID
    override fun layoutId() = R.layout.activity_desktop_weather

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setTransparent(this)
    }

    // 初始化 RecyclerView
    private fun initRecyclerView() {
        mDatabind.rvDesktopWeather.layoutManager = LinearLayoutManager(this)
        mDatabind.rvDesktopWeather.addItemDecoration(
            LinearSpacingItemDecoration(
                DensityUtils.floatDpToPx(0.5f),
                getColor(R.color.color_CECECE),
                false,
                DensityUtils.dpToPx(15).toInt()
            )
        )
        mDatabind.rvDesktopWeather.adapter = desktopWeatherAdapter
    }

    // 加载小组件列表
    private fun loadWidgetList() {
        // Entries are built only while the adapter holds nothing, so a second call cannot append
        // duplicates to weatherBeans.
        if (desktopWeatherAdapter.data.isNullOrEmpty()) {
            // Each entry takes type n, a title, a preview drawable and isAdd, which is true when
            // WidgetHelper returns at least one id for getProvider(n); for example, one placed
            // clock widget makes entry 2 show as added.
            weatherBeans.add(
                DesktopWeatherBean(
                    1,
                    getString(com.garrilix.common.R.string.more_days_weather),
                    getDrawableCompat(R.mipmap.widget_more_day_preview_page_img),
                    WidgetHelper.getWidgetIds(AppContext.mApp, getProvider(1))!!.size > 0
                )
            )

            weatherBeans.add(
                DesktopWeatherBean(
                    2,
                    getString(com.garrilix.common.R.string.simple_clock_weather),
                    getDrawableCompat(R.mipmap.widget_simple_clock_preview_page_img),
                    WidgetHelper.getWidgetIds(AppContext.mApp, getProvider(2))!!.size > 0
                )
            )

            weatherBeans.add(
                DesktopWeatherBean(
                    3,
                    getString(com.garrilix.common.R.string.double_city_weather),
                    getDrawableCompat(R.mipmap.widget_double_city_preview_page_img),
                    WidgetHelper.getWidgetIds(AppContext.mApp, getProvider(3))!!.size > 0
                )
            )

            weatherBeans.add(
                DesktopWeatherBean(
                    4,
                    getString(com.garrilix.common.R.string.more_hours_weather),
                    getDrawableCompat(R.mipmap.widget_more_hours_preview_page_img),
                    WidgetHelper.getWidgetIds(AppContext.mApp, getProvider(4))!!.size > 0
                )
            )

            desktopWeatherAdapter.setList(weatherBeans)
        }
    }

    override fun onResume() {
        super.onResume()
        // 刷新各小组件是否已添加到桌面
        if (weatherBeans.isNotEmpty()) {
            // Runs only once the list is filled; every resume recomputes the four flags, so a
            // widget placed or removed while the activity was in the background shows its new
            // state, with index 0 mapped to provider 1, index 1 to provider 2, and so on.
            weatherBeans[0].isAdd =
                WidgetHelper.getWidgetIds(AppContext.mApp, getProvider(1))!!.size > 0
            weatherBeans[1].isAdd =
                WidgetHelper.getWidgetIds(AppContext.mApp, getProvider(2))!!.size > 0
            weatherBeans[2].isAdd =
                WidgetHelper.getWidgetIds(AppContext.mApp, getProvider(3))!!.size > 0
            weatherBeans[3].isAdd =
                WidgetHelper.getWidgetIds(AppContext.mApp, getProvider(4))!!.size > 0
            desktopWeatherAdapter.setList(weatherBeans)
        }
    }

    // 事件绑定
    private fun initEvents() {
        mDatabind.ivBack.setSingleClick {
            finish()
        }
        mDatabind.tvSteps.setSingleClick {
            launchSteps()
        }
        // Registering the button id is what lets the adapter route taps on it to the child-click
        // listener below.
        desktopWeatherAdapter.addChildClickViewIds(R.id.tv_setting_btn)
        // Taps are dropped while AgreementStore reports that the agreement has not been accepted.
        desktopWeatherAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!AgreementStore.isAgreed()) return@setOnItemChildClickListener
            val item = adapter.getItem(position) as DesktopWeatherBean
            Log.d("点击组件", "");
            when (view.id) {
                R.id.tv_setting_btn -> {
                    // The button's current text picks the action: text equal to update_setting
                    // opens WidgetSettingActivity for this item's type with is_widget_setting
                    // true, while any other text, or a view that is not a TextView, falls back to
                    // the adding steps.
                    if (TextUtils.equals((view as? TextView)?.text, getString(R.string.update_setting))) {
                        val bundle = Intent(this, WidgetSettingActivity::class.java)
                        bundle.putExtra("widget_type", item.type)
                        bundle.putExtra("is_widget_setting", true)
                        startActivity(bundle)
                    } else {
                        launchSteps()
                    }
                }
            }
        }
    }

    private fun launchSteps() {
        // TextUtils.isEmpty treats null and "" alike, so either one shows the toast instead of
        // opening WebActivity with the web_url extra.
        if (TextUtils.isEmpty(stepsUrl)) {
            ToastUtils.showToast("暂无链接")
        } else {
            RouteNavigator.navigateTo(
                "/weather_ygtq/WebActivity",
                bundleOf("web_url" to stepsUrl)
            )
        }
    }
}
