/*
 * NestedScrollView that can be frozen through scrollable, which blocks touch scrolling, touch
 * interception and automatic scrolling toward a focused child, and reports drag start and end to
 * an optional listener. The dragging flag is set on the first ACTION_MOVE and cleared on ACTION_UP
 * or ACTION_CANCEL, so each callback fires at most once per gesture.
 */
package com.brivalio.weather.ui.customview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class CustomNestedScrollView(context: Context, attrs: AttributeSet?) :
    NestedScrollView(context, attrs) {
    var onStateScrollListener: OnStateScrollListener? = null

    /**
     * 滑动状态监听
     */
    interface OnStateScrollListener {
        fun onScrollEnd()
        fun onScrollStart()
    }

    /**
     * Returning 0 keeps the view still when a focused child asks to be scrolled on screen while
     * scrolling is disabled.
     */
    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect): Int {
        if (!scrollable) {
            return 0
        }
        return super.computeScrollDeltaToGetChildRectOnScreen(rect)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onInterceptTouchEvent(ev)
    }

    private var dragging = false

    override fun onTouchEvent(ev: MotionEvent): Boolean {

        // The listener bookkeeping runs before the scrollable check, so start and end are still
        // reported while scrolling is disabled.
        when (ev.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    onStateScrollListener?.onScrollEnd()
                }
                return scrollable && super.onTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) {
                    dragging = true
                    onStateScrollListener?.onScrollStart()
                }
                return scrollable && super.onTouchEvent(ev)
            }
            else -> return scrollable && super.onTouchEvent(ev)
        }
    }
    var scrollable = true

    fun setScrollingEnabled(enabled: Boolean) {
        scrollable = enabled
    }
}
