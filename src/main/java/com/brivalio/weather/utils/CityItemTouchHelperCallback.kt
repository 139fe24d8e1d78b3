/*
 * Drives RecyclerView drag reordering for a city list. It allows only vertical drags between rows
 * of the same view type. Each accepted move is handed to an `IndexPairFilter`, whose answer tells
 * `ItemTouchHelper` whether the move happened. When `fixedFirst` is set, nothing can be dropped
 * onto row 0 and long-press drag is off.
 */
package com.brivalio.weather.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.brivalio.weather.listener.IndexPairFilter

/**
 * ItemTouchHelper.Callback：只支持拖动排序，并可通过 [fixedFirst] 将第一个item锁定在列表顶部。
 *
 * @param moveListener 拖动交换回调（受 [fixedFirst] 影响时会先过滤移动到第0位的目标）
 * @param swipeEnabled 是否启用侧滑（默认关闭）
 * @param fixedFirst   是否将第一个item锁定在顶部（默认开启）
 */
class CityItemTouchHelperCallback(
    private val moveListener: IndexPairFilter,
    private val swipeEnabled: Boolean = false,
    private val fixedFirst: Boolean = true
) : ItemTouchHelper.Callback() {

    // 只允许上下拖动
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Swipe flags are 0, so no swipe directions are reported.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    /**
     * With `fixedFirst` true, long-press drag is disabled, so drags start only through
     * `ItemTouchHelper.startDrag`.
     */
    override fun isItemViewSwipeEnabled(): Boolean = swipeEnabled
    // 长按拖动（受 fixedFirst 影响：开启后禁止长按拖动）
    override fun isLongPressDragEnabled(): Boolean = !fixedFirst

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Rows of different view types never swap.
        if (viewHolder.itemViewType != target.itemViewType) return false

        if (fixedFirst) {
            // For example, with `fixedFirst` on, dragging row 3 over row 0 returns false, so row 0
            // keeps its place.
            val targetPos = target.absoluteAdapterPosition
            // 目标位置是顶部第一个，禁止拖动
            if (targetPos == 0) return false
        }
        // Returning true tells `ItemTouchHelper` the adapter moved the item, so the listener must
        // do the swap before it returns true.
        return moveListener.accept(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // no-op
    }
}
