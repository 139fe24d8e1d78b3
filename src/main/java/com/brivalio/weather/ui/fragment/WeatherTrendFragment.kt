/*
 * Shows a vertical list of weather-trend entries for one city, with the city name as its title and
 * a back action that closes the host activity. `initView` does all the setup: it binds the click
 * handler and view model, makes the status bar transparent, and attaches the lazily created
 * adapter. It then fills the adapter once from the app-level `trendList` value.
 */
package com.brivalio.weather.ui.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.app.appViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.weather.ui.adapter.WeatherTrendAdapter
import com.brivalio.weather.viewmodel.WeatherTrendModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.FragmentWeatherTrendBinding
import unnamed.InsetHelper
import unnamed.StatusBarHelper

class WeatherTrendFragment : BaseDbFragment<WeatherTrendModel, FragmentWeatherTrendBinding>() {

    /**
     * The `Lazy` is kept as a field and delegated to below, so the adapter is created on first use
     * inside `initView`.
     */
    private val adapterLazy = lazy { WeatherTrendAdapter() }
    private val weatherTrendAdapter by adapterLazy

    override fun layoutId(): Int = R.layout.fragment_weather_trend

    override fun initView(savedInstanceState: Bundle?) {
        // `onBackClick` in `BackClickHandler` is reached through the binding's proxy click object.
        mDatabind.setProxyClick(BackClickHandler())
        mDatabind.setModel(mViewModel)
        //设置导航栏
        activity?.let {
            StatusBarHelper.setTransparent(it)
            StatusBarHelper.setLightMode(it)
            // The top padding equals the status bar height, so the title bar stays below the
            // transparent status bar.
            InsetHelper.setTopPadding(mDatabind.flTranslucent,StatusBarHelper.getStatusBarHeight(it))
            mDatabind.flTranslucent.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mDatabind.rvWeatherTrend.layoutManager = linearLayoutManager
        mDatabind.rvWeatherTrend.adapter = weatherTrendAdapter
        // The value is read once rather than observed, so later changes to `trendList` do not
        // reach this list.
        val lastList = appViewModel.trendList.value

        lastList?.let {
            // Any exception thrown by `setList` is caught and dropped, and the list is left as it
            // was.
            runCatching {
                weatherTrendAdapter.setList(it)
            }
        }

        // If the key is absent the title is empty, and if there are no arguments it is null.
        mDatabind.tvTrendTitle.text = arguments?.getString("cityName", "")
    }



    inner class BackClickHandler {
        fun onBackClick() {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
