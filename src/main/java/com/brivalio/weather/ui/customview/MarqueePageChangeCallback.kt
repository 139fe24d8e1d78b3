/*
 * Restarts the banner's auto-scroll timer on each page selection, whether from a swipe or an
 * earlier advance, so advancePage runs 3000 ms after the latest one.
 */
package com.brivalio.weather.ui.customview

import android.util.Log
import androidx.viewpager2.widget.ViewPager2

class MarqueePageChangeCallback(private val banner: BannerLayout) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        Log.e("WeatherMarqueeView", "onPageSelected: $position")
        // A null token removes every pending callback and message on this handler, so the advance
        // queued by the previous selection is dropped.
        banner.autoScrollHandler.removeCallbacksAndMessages(null)
        banner.autoScrollHandler.postDelayed({
            banner.advancePage()
        }, 3000)
    }


}
