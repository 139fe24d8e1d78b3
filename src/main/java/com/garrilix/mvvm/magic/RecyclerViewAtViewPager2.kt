/*
 * Decides on each touch event whether the parent may intercept. A press blocks interception, and a
 * move whose vertical step is larger than its horizontal step allows it again. The previous
 * event's position is kept so each step can be measured.
 */
package com.garrilix.mvvm.magic

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * RecyclerView nested in a ViewPager2: keeps the touch on press and
 * hands mostly vertical drags back to the parent.
 */
class RecyclerViewAtViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    private var lastX = 0
    private var lastY = 0
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_MOVE -> {
                val deltaX = x - lastX
                val deltaY = y - lastY
                // For example, a move from (100,100) to (103,110) gives deltaY 10 > deltaX 3, so
                // the parent may intercept. Equal steps keep it blocked.
                if (abs(deltaY) > abs(deltaX)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // These are updated on every action, including the press, so the first move is measured
        // from the press point.
        lastX = x
        lastY = y
        return super.dispatchTouchEvent(event)
    }
}
