/*
 * Hosts a ViewPager2 as its only added child and pages through it in a loop. It declares an
 * observer interface for lifecycle events reported per position and container, and keeps a
 * main-looper handler for auto-scrolling whose pending work is cleared on detach.
 */
package com.brivalio.weather.ui.customview

import android.content.Context
import android.os.Looper
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

import unnamed.CallbackHandler

class BannerLayout(context: Context) : FrameLayout(context) {
    interface ViewLifecycleObserver {
        fun onLifecycleStateChanged(
            position: Int,
            container: FrameLayout,
            lifecycleOwner: LifecycleOwner?,
            event: Lifecycle.Event
        )
    }

    /**
     * Lateinit, so reading it before setViewLifecycleObserver is called throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewLifecycleObserver: ViewLifecycleObserver

    internal val autoScrollHandler = CallbackHandler(Looper.getMainLooper()) {}
    private val viewPager = ViewPager2(context).also { addView(it) }
    internal fun advancePage() {
        val itemCount = viewPager.adapter?.itemCount ?: 0
        if (itemCount > 0) {
            // Wraps around. With 3 items at position 2, (2 + 1) % 3 = 0, so it animates back to
            // the first page. With no adapter or no items, nothing moves.
            val nextItem = (viewPager.currentItem + 1) % itemCount
            viewPager.setCurrentItem(nextItem, true)
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Passing null removes every pending callback and message on autoScrollHandler, so
        // auto-scroll work is tied to the view being attached.
        autoScrollHandler.removeCallbacksAndMessages(null)
    }

    fun setViewLifecycleObserver(observer: ViewLifecycleObserver) {
        viewLifecycleObserver = observer
    }
}
