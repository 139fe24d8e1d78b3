/*
 * Sets up a ViewPager2 as the host for the main screen's tabs, with swiping turned off. It comes
 * in a four-page and a five-page variant. Each variant installs a FragmentStateAdapter bound to
 * the given activity and returns the same pager so calls can be chained. With user input disabled,
 * page changes must come from code, for example through setCurrentItem.
 */
package com.brivalio.weather.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.brivalio.weather.ui.fragment.MainWeatherFragment
import com.brivalio.weather.ui.fragment.ToolFragment
import com.brivalio.weather.ui.fragment.WeatherCalendarFragment
import com.brivalio.weather.ui.fragment.WeatherDaysFragment
import com.brivalio.weather.ui.fragment.WeatherDaysFragment2

fun ViewPager2.initMainPager(fragment: FragmentActivity): ViewPager2 {
        /**
         * 禁止滑动
         */
        this.isUserInputEnabled = false
        // A limit equal to the page count keeps every page alive once it is created, so each tab
        // keeps its state when switched away from.
        offscreenPageLimit = 4
        adapter = object : FragmentStateAdapter(fragment) {
            override fun getItemCount(): Int {
                return 4
            }

            override fun createFragment(position: Int): Fragment {
                // Positions map to tabs in order; any position past 2 falls through to the tool
                // page.
                return when (position) {
                    0 -> MainWeatherFragment()
                    1 -> WeatherDaysFragment2()
                    2 -> WeatherCalendarFragment()
                    else -> ToolFragment()
                }
            }
        }
        return this
}

fun ViewPager2.initFivePagePager(fragment: FragmentActivity): ViewPager2 {
    /**
     * 禁止滑动
     */
    this.isUserInputEnabled = false
    offscreenPageLimit = 5
    // With saving off, the pager does not restore its current page or its adapter's fragments
    // after the view is recreated.
    isSaveEnabled = false
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return 5
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> MainWeatherFragment()
                1 -> WeatherDaysFragment2()
                // Adds a second day-list page at position 2, which moves the calendar to 3 and the
                // tool page to 4 compared with initMainPager.
                2 -> WeatherDaysFragment()
                3 -> WeatherCalendarFragment()
                else -> ToolFragment()
            }
        }
    }

    return this
}
