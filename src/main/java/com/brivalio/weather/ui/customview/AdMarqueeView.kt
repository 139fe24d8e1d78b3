/*
 * Auto-scrolls a ViewPager2 of fragments back and forth between its first and last page, animating
 * each step as a fake drag. startAutoScroll posts one scrollToNextPage on the main handler after
 * delay. That call moves one page and never reposts, so stepping continues only through
 * MarqueePageCallback reposting on page selection. The reverse flag keeps the direction between
 * steps, and scheduled lets a finished touch resume scrolling.
 */
package com.brivalio.weather.ui.customview

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class AdMarqueeView @JvmOverloads protected constructor(
) : FrameLayout(null) {

    private var adapter: AdMarqueeAdapter? = null
    private lateinit var viewPager: ViewPager2
    /**
     * Shared with MarqueePageCallback, which clears and reposts on it; clearing with null drops
     * every pending step.
     */
    internal val handler = Handler(Looper.getMainLooper())
    var autoScroll: Boolean = false
    /**
     * Wait in milliseconds before each step, while interval is the length of each page animation.
     */
    internal var delay: Long = 0
    private var scheduled = false
    private var interval: Long = 0
    private val activity get() = context as? FragmentActivity
    // true moves towards the last page, false back towards the first one
    private var reverse = false

    inner class AdMarqueeAdapter protected constructor() :
        FragmentStateAdapter(activity!!) {
        private val fragments = ArrayList<Fragment>()

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    internal fun scrollToNextPage() {
        // Skips stepping once the host activity is missing, finishing or destroyed, since the
        // adapter's fragments are tied to that activity.
        if (activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) {
            return
        }
        val adapterCount = adapter?.itemCount?:0
        if(adapterCount <= 1){
            return
        }
        val currentItem: Int = viewPager.currentItem
        if (reverse) {
            // At an end the direction flips and the call recurses once. With 3 pages at page 2,
            // reverse becomes false and the pager animates to page 1.
            if (currentItem == adapterCount - 1) {
                reverse = false
                scrollToNextPage()
            } else {
                val smoothPage = (currentItem + 1) % adapterCount
                viewPager.animateToPage(smoothPage, interval)
            }
        } else {
            if (currentItem == 0) {
                reverse = true
                scrollToNextPage()
            } else {
                // currentItem is at least 1 here, so the target is simply the previous page.
                val smoothPage = (currentItem - 1) % adapterCount
                viewPager.animateToPage(smoothPage, interval)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_CANCEL) {
            // Releasing or cancelling a touch restarts the full delay, but only when auto-scroll
            // was already on.
            if (scheduled) {
                startAutoScroll()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    val contentViewCount: Int
        get() = adapter?.itemCount ?: -1

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoScroll) {
            startAutoScroll()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll()
    }

    fun stopAutoScroll() {
        handler.removeCallbacksAndMessages(null)
        scheduled = false
    }

    fun startAutoScroll() {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ scrollToNextPage() }, delay)
        scheduled = true
    }


    @SuppressLint("ClickableViewAccessibility")
    fun ViewPager2.animateToPage(
        page: Int,
        duration: Long,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
        pageWidth: Int = this.width
    ) {

        // Distance for the whole move. For example, width 1080 going from page 2 to page 1 gives
        // -1080.
        val pxToDrag: Int = pageWidth * (page - currentItem)

        val previousValue = Ref.IntRef()

        val animator = ValueAnimator.ofInt(0, pxToDrag)
        animator.addUpdateListener {
            val currentValue = it.animatedValue as Int
            // Only the increment since the last frame is dragged, so the negated increments add up
            // to -pxToDrag.
            val currentPxToDrag = (currentValue - previousValue.element).toFloat()
            fakeDragBy(-currentPxToDrag)
            previousValue.element = currentValue
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                beginFakeDrag()
            }

            override fun onAnimationEnd(animator: Animator) {
                endFakeDrag()
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        animator.interpolator = interpolator
        animator.duration = duration
        // Touching down cancels the move, and Animator.cancel also reaches onAnimationEnd, which
        // ends the fake drag. Returning false leaves the touch to the pager; each call replaces
        // the pager's touch listener.
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                animator.cancel()
            }
            false
        }
        animator.start()
    }
}
