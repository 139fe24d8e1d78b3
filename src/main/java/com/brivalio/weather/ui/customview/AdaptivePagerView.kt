/*
 * Hosts a ViewPager2 of fragments and resizes its height to fit the current page.
 * bindFragmentAdapter must run first, since adjustHeight finds the page's fragment through the
 * parent's child fragment manager and returns early without one.
 */
package com.brivalio.weather.ui.customview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

class AdaptivePagerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val viewPager: ViewPager2
    private var childFragmentManager: FragmentManager? = null
    private var heightAnimator: ValueAnimator? = null

    val currentItem: Int
        get() = viewPager.currentItem

    val viewPager2: ViewPager2
        get() = viewPager

    init {
        viewPager = ViewPager2(context)
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).also {
            it.gravity = Gravity.CENTER_HORIZONTAL
        })
    }

    fun setCurrentPage(page: Int, smoothScroll: Boolean) {
        viewPager.setCurrentItem(page, smoothScroll)
    }

    fun adjustHeight(animate: Boolean = true, height: Int = this.minimumHeight) {
        val fragmentManager = this.childFragmentManager
        if (fragmentManager == null) {
            return
        }
        if ((viewPager.adapter?.itemCount ?: 0) <= 0) {
            return
        }
        val currentItem = viewPager.currentItem
        // FragmentStateAdapter tags each fragment "f" plus its item id, which by default is the
        // position.
        val fragment = fragmentManager.findFragmentByTag("f$currentItem")
        fragment?:return
        val currentV = fragment.view?:return
        // Exact width and unspecified height yield the page's natural content height.
        currentV.measure(
            MeasureSpec.makeMeasureSpec(currentV.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(
                0,
                MeasureSpec.UNSPECIFIED
            )
        )

        // The height argument acts as a floor: minimumHeight 400 with content of 250 gives 400,
        // while content of 600 gives 600.
        val measuredHeight = if (height > currentV.measuredHeight) {
            height
        } else {
            currentV.measuredHeight
        }
        val currentHeight = viewPager2.layoutParams.height
        // Matching heights skip all work, so repeated calls with no change do nothing.
        if (measuredHeight == currentHeight) {
            return
        }
        // A running resize is cancelled so that two animators do not write the pager's height in
        // turn.
        val valueAnimator = heightAnimator
        if (valueAnimator != null) {
            if (valueAnimator.isRunning) {
                valueAnimator.cancel()
            }
        }

        if (animate) {
            // Animates over 300 ms from the pager's current layout height, reapplying the params
            // each frame so the pager lays out again.
            val valueAnimator = ValueAnimator.ofInt(currentHeight, measuredHeight)
            valueAnimator.duration = 300
            valueAnimator.addUpdateListener {
                val layoutParams = viewPager.layoutParams
                layoutParams.height = it.animatedValue.toString().toInt()
                viewPager.layoutParams = layoutParams
            }
            heightAnimator = valueAnimator
            valueAnimator.start()
        } else {
            val pagerLayoutParams = viewPager.layoutParams
            pagerLayoutParams.height = measuredHeight
            viewPager.layoutParams = pagerLayoutParams
        }
    }

    fun bindFragmentAdapter(parent: Fragment, fragmentAdapter: FragmentStateAdapter) {
        this.childFragmentManager = parent.childFragmentManager
        viewPager.adapter = fragmentAdapter
    }
}
