/*
 * Hosts the air-quality screen as one AirQualityFragment inside a ViewPager2, opened through the
 * ARouter path on the class; initView builds the pager and the fragment supplies all content.
 */
package com.brivalio.weather.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.mvvm.base.BaseDbActivity
import com.brivalio.weather.ui.fragment.AirQualityFragment
import com.brivalio.weather.viewmodel.AirQualityViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.ActivityAirQualityBinding

@Route(path = "/weather_ygtq/AirQualityActivity")
class AirQualityActivity : BaseDbActivity<AirQualityViewModel, ActivityAirQualityBinding>() {

    override fun layoutId(): Int = R.layout.activity_air_quality

    override fun initView(savedInstanceState: Bundle?) {
        setupPager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun setupPager() {
        // With a single page and input disabled, the user can never swipe away from the fragment.
        mDatabind.viewPager.isUserInputEnabled = false
        // FragmentStateAdapter(this) ties the fragment's lifecycle to this activity, and with a
        // count of 1 createFragment is only asked for position 0.
        mDatabind.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 1
            override fun createFragment(position: Int): Fragment = AirQualityFragment()
        }
    }
}
