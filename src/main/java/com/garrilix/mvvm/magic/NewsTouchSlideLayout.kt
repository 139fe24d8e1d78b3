/*
 * A FrameLayout that watches touches bound for its children and claims drags along one configured
 * axis from its parent. Once a move passes the touch slop mainly along that axis, it asks the
 * parent to stop intercepting until the finger lifts or the gesture is cancelled. Otherwise the
 * parent remains free to take the gesture. setIntercept makes the layout take every event itself.
 */
package com.garrilix.mvvm.magic

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.example.library_mvvm.R
import kotlin.math.abs

class NewsTouchSlideLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val horizontalOrientation = 0
    private val verticalOrientation = 1

    private var orientationType = verticalOrientation

    private var intercept: Boolean = false

    private val touchSlop: Int

    private var lastX: Float = 0.toFloat()
    private var lastY: Float = 0.toFloat()
    private var dragging: Boolean = false

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.FixDragLayout)
            // A value of 0 selects horizontal and 1 selects vertical, with vertical as the
            // default. Any other value never sets dragging, so the parent stays free to intercept.
            orientationType = array.getInt(R.styleable.FixDragLayout_orientationType, verticalOrientation)
            array.recycle()
        }
    }

    /**
     * While intercept is set, every event is taken from the children and the tracking below is
     * skipped, so its state goes stale.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (intercept) {
            return true
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.getX()
                lastY = ev.getY()
                dragging = false
            }
            // With a touch slop of 8 px and vertical orientation, a move of dx 3, dy 10 from the
            // down point sets dragging, while dx 12, dy 10 does not. Once set, dragging is not
            // rechecked until the next down.
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) {
                    val x = abs(ev.getX() - lastX)
                    val y = abs(ev.getY() - lastY)

                    if (orientationType == horizontalOrientation) {
                        dragging = x > touchSlop && x > y
                    } else if (orientationType == verticalOrientation) {
                        dragging = y > touchSlop && y > x
                    }
                }
                // This runs on every move, so while no drag is claimed it passes false and the
                // parent can still intercept.
                parent.requestDisallowInterceptTouchEvent(dragging)
            }
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP -> {
                dragging = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The superclass result is returned, so apart from the intercept flag, claiming a drag
        // only restrains the parent and never takes touches from the children.
        return super.onInterceptTouchEvent(ev)
    }

    fun setIntercept(value: Boolean) {
        intercept = value
    }
}
