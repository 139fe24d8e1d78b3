/*
 * A NestedScrollView whose scrolling can be switched off and which reports when a finger starts
 * and stops dragging it. With scrollable false it neither intercepts nor consumes touches, so they
 * reach its children and parent. The drag callbacks still fire in that state, because they are
 * tracked before the check.
 */
package com.garrilix.mvvm.magic

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableNestedScrollView(context: Context,atrs:AttributeSet?):NestedScrollView(context,atrs) {
    var scrollable = true
    private var dragging: Boolean = false
    var onStateScrollListener:ScrollStateListener?=null



    interface ScrollStateListener{
        fun onDragStart()
        fun onDragEnd()
    }
     override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Don't do anything with intercepted touch events if we're not scrollable
      return scrollable && super.onInterceptTouchEvent(ev)
    }

    /**
     * The dragging flag makes onDragStart fire once per gesture, on its first move, with no touch
     * slop applied. Each up or cancel ends the drag.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {

        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) {
                    dragging = true
                    onStateScrollListener?.onDragStart()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    onStateScrollListener?.onDragEnd()
                }
            }
        }
        // Returning false while locked lets the parent handle the rest of the gesture.
        return scrollable && super.onTouchEvent(ev)

    }
    fun setScrollingEnabled(enabled: Boolean) {
        scrollable = enabled
    }


}
