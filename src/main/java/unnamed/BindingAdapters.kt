/*
 * Data-binding adapters for views: a constraint dimension ratio, visible-or-gone toggling, and a
 * click listener that drops taps arriving too soon after an accepted one. setSingleClick routes
 * every tap to handleSingleClick, which keeps the last accepted time as a view tag, on the
 * activity's decor view when sharing, so all views of that activity share one window.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.garrilix.common.R

object BindingAdapters {

    @JvmStatic
    @BindingAdapter("constraintDimensionRatio")
    fun setConstraintDimensionRatio(view: View, ratio: String) {
        val parent = view.parent
        // Views outside a ConstraintLayout are left unchanged, since the cast below needs
        // ConstraintLayout params.
        if (parent !is ConstraintLayout) return
        val newLayoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        newLayoutParams.dimensionRatio = ratio
        view.layoutParams = newLayoutParams
    }

    @JvmStatic
    @BindingAdapter("visibleGone")
    fun setVisibleGone(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * @param singleClickInterval 单击间隔
     * @param isShareSingleClick  是否共享（相同Activity下的控件共享）
     */
    @JvmStatic
    @BindingAdapter(
        value = ["singleClickInterval", "isShareSingleClick", "onSingleClick"],
        requireAll = false
    )
    fun View.setSingleClick(
        singleClickInterval: Long? = 800L,
        isShareSingleClick: Boolean? = true,
        listener: ((View) -> Unit)
    ) {
        setOnClickListener {
            handleSingleClick(isShareSingleClick, this, singleClickInterval, listener, it)
        }
    }

    private fun handleSingleClick(
        isShareSingleClick: Boolean?,
        view: View,
        singleClickInterval: Long?,
        listener: (View) -> Unit,
        it: View?
    ) {
        // Shared clicks keep the timestamp on the activity's decor view; otherwise on the view itself
        val decorView =
            if (isShareSingleClick != false) ActivityUtils.getActivity(view)?.window?.decorView ?: view else view
        decorView?.let {
            val singleClickTagLastSingleClickMillis =
                R.id.single_click_tag_last_single_click_millis
            val clickTime = it.getTag(singleClickTagLastSingleClickMillis) as? Long ?: 0L
            // Time since the last accepted tap; with no tag the stamp is 0, so the first tap
            // passes. With interval 800 and the last tap at 10000, a tap at 10500 gives 500 and is
            // dropped, while one at 10800 runs.
            val currentTime = SystemClock.uptimeMillis() - clickTime
            if (currentTime >= (singleClickInterval ?: 800L)) {
                it.setTag(singleClickTagLastSingleClickMillis, SystemClock.uptimeMillis())
                listener(view)
            }
        }
    }
}
