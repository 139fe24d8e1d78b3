/*
 * Declares the drag-and-swipe callback surface for a RecyclerView: enable checks, move, swipe and
 * draw hooks, and per-holder selection, release, drag-start and clear events. Subclasses can
 * replace only the open members; attaching, the long-press and swipe checks, and holder setup are
 * final.
 */
package unnamed

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Every member throws a NullPointerException when called.
 */
open class DragSwipeCallback {

    fun attachToRecyclerView(recyclerView: RecyclerView): Unit = throw NullPointerException()

    fun isLongPressDragEnabled(): Boolean = throw NullPointerException()

    fun isSwipeEnabled(): Boolean = throw NullPointerException()

    open fun isDragEnabled(): Boolean = throw NullPointerException()

    open fun onMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Unit = throw NullPointerException()

    open fun onChildDraw(
        c: Canvas,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    ) {
        throw NullPointerException()
    }

    open fun onSwiped(direction: RecyclerView.ViewHolder): Unit = throw NullPointerException()

    /**
     * Only this hook accepts a nullable holder, so overrides must handle null.
     */
    open fun onItemSelected(holder: RecyclerView.ViewHolder?): Unit = throw NullPointerException()

    open fun onItemReleased(holder: RecyclerView.ViewHolder): Unit = throw NullPointerException()

    open fun onItemDragStart(holder: RecyclerView.ViewHolder): Unit = throw NullPointerException()

    open fun onItemClear(holder: RecyclerView.ViewHolder): Unit = throw NullPointerException()

    /**
     * Takes the adapter library's BaseViewHolder, unlike the other hooks, which take
     * RecyclerView.ViewHolder.
     */
    fun setupViewHolder(holder: BaseViewHolder): Unit = throw NullPointerException()

}
