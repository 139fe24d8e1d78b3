/*
 * A RelativeLayout that stops its parent from intercepting once a gesture over it becomes a drag
 * along its configured axis. It tracks each gesture from the down point and releases the parent
 * again on up or cancel. It never intercepts touches itself, because the superclass decision is
 * returned unchanged.
 */
package com.garrilix.mvvm.magic

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import com.example.library_mvvm.R

class RefreshSlideBaiDuNewsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {
    private val horizontalOrientation = 0
    private val verticalOrientation = 1

    private var orientationType = verticalOrientation

    private val touchSlop: Int

    private var lastX: Float = 0.toFloat()
    private var lastY: Float = 0.toFloat()
    private var dragging: Boolean = false

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.FixDragLayout)
            // A value of 0 selects horizontal and 1 selects vertical, with vertical as the
            // default. Any other value leaves dragging false, so the parent may always intercept.
            orientationType = array.getInt(R.styleable.FixDragLayout_orientationType, verticalOrientation)
            array.recycle()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.getX()
                lastY = ev.getY()
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) {
                    // Distances are measured from the down point, not the previous move. With a
                    // slop of 8 px and horizontal orientation, dx 10, dy 4 claims the drag, while
                    // dx 6 waits for a later move.
                    val x = Math.abs(ev.getX() - lastX)
                    val y = Math.abs(ev.getY() - lastY)

                    if (orientationType == horizontalOrientation) {
                        dragging = x > touchSlop && x > y
                    } else if (orientationType == verticalOrientation) {
                        dragging = y > touchSlop && y > x
                    }
                }
                // This is sent on every move, so the parent keeps its right to intercept until a
                // drag is claimed. After that, the claim holds until the gesture ends.
                parent.requestDisallowInterceptTouchEvent(dragging)
            }
            // Both cancel and up clear the drag and hand interception back to the parent, so the
            // next gesture starts unclaimed.
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP -> {
                dragging = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
