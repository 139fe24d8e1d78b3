/*
 * Turns taps and long presses on a RecyclerView into callbacks that carry the view holder of the
 * touched child. Every touch event, intercepted or not, goes to one gesture detector. The
 * detector's listener finds the child under the touch point and calls onItemClick or
 * onItemLongClick, which subclasses must supply.
 */
package com.brivalio.weather.listener

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

abstract class OnRecyclerItemClickListener(recyclerView: RecyclerView) :
    RecyclerView.OnItemTouchListener {

    /**
     * Kept from the constructor so the inner gesture listener can find the child view under each
     * touch point.
     */
    private var recyclerView: RecyclerView? = recyclerView

    private var gestureDetector: GestureDetectorCompat? = null

    init {
        gestureDetector = GestureDetectorCompat(recyclerView.context, TapGestureListener())
    }

    abstract fun onItemClick(viewHolder: RecyclerView.ViewHolder)

    abstract fun onItemLongClick(viewHolder: RecyclerView.ViewHolder)

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector?.onTouchEvent(e)
        // Returning false leaves the touch stream with the RecyclerView, so scrolling and the
        // children's own touch handling keep working while the detector only watches.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        gestureDetector?.onTouchEvent(e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            recyclerView?.let {
                // A touch on empty space outside every item finds no child, so no callback fires.
                val childView: View? = it.findChildViewUnder(e.x, e.y)
                childView?.let { itView ->
                    val viewHolder: RecyclerView.ViewHolder = it.getChildViewHolder(itView)
                    onItemClick(viewHolder)
                }
            }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            recyclerView?.let {
                val childView: View? = it.findChildViewUnder(e.x, e.y)
                childView?.let { itView ->
                    val viewHolder: RecyclerView.ViewHolder = it.getChildViewHolder(itView)
                    onItemLongClick(viewHolder)
                }
            }
        }

    }
}
