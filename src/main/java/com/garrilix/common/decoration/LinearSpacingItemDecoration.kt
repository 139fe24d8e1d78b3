/*
 * getItemOffsets leaves room after each item, and onDraw fills that room for the children on
 * screen. Both use hasGap and horizontal, so reserving and painting always agree.
 */
package com.garrilix.common.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of [space] px between the items of a linear list (after the last one too when [includeLast]),
 * painted in [color] unless it is 0, inset by [margin] px at both ends of the line.
 */
class LinearSpacingItemDecoration @JvmOverloads constructor(
    private val space: Int,
    color: Int,
    private val includeLast: Boolean = false,
    private val margin: Int = 0
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    /**
     * A layout manager that is not a LinearLayoutManager counts as vertical.
     */
    private fun horizontal(parent: RecyclerView) =
        (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL

    private fun hasGap(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return false
        // When the adapter is null the bound is -1, so no position passes and only includeLast
        // adds a gap.
        return includeLast || position < (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasGap(view, parent)) return
        if (horizontal(parent)) outRect.right = space else outRect.bottom = space
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A color of 0 skips drawing, which leaves the gap showing the parent's background.
        if (paint.color == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasGap(child, parent)) continue
            if (horizontal(parent)) {
                val left = child.right.toFloat()
                // Fills the space to the right of the child, from its right edge, across the
                // parent's padded height minus margin at each end.
                c.drawRect(left, (parent.paddingTop + margin).toFloat(), left + space,
                    (parent.height - parent.paddingBottom - margin).toFloat(), paint)
            } else {
                val top = child.bottom.toFloat()
                c.drawRect((parent.paddingLeft + margin).toFloat(), top,
                    (parent.width - parent.paddingRight - margin).toFloat(), top + space, paint)
            }
        }
    }
}
