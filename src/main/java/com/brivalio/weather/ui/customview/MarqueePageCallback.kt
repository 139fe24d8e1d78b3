/*
 * Restarts the marquee countdown whenever a page is selected, which keeps AdMarqueeView stepping;
 * view must be set before the first selection.
 */
package com.brivalio.weather.ui.customview

import androidx.viewpager2.widget.ViewPager2

class MarqueePageCallback : ViewPager2.OnPageChangeCallback() {
    lateinit var view: AdMarqueeView

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Clearing first leaves only one pending step, even when pages change quickly.
        view.handler.removeCallbacksAndMessages(null)
        val marqueeView = view
        marqueeView.handler.postDelayed({
                marqueeView.scrollToNextPage()
            }, marqueeView.delay)
    }
}
