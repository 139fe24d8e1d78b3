/*
 * The three public calls differ only in their text; showTip puts it in a focusable popup whose
 * label a tap dismisses.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/** Short tips popped up above a bottom-navigation item; a tap closes them. */
object NavigationTipHelper {

    fun showVideoTip(anchor: View, activity: Activity) = showTip(anchor, activity, "热门资讯在这里")

    fun showGuideTip(anchor: View, activity: Activity) = showTip(anchor, activity, "点这里查看更多天气")

    fun showFirstTabTip(anchor: View, activity: Activity) = showTip(anchor, activity, "点这里查看未来30天天气")

    private fun showTip(anchor: View, activity: Activity, text: String) {
        // Skipped when the activity is finishing or the anchor has no window yet, because the
        // popup attaches to the anchor's window.
        if (activity.isFinishing || anchor.windowToken == null) return
        val label = TextView(activity).apply {
            this.text = text
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#CC000000"))
            setPadding(24, 12, 24, 12)
        }
        val popup = PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        label.setOnClickListener { popup.dismiss() }
        // Measured before showing, so its height is known for the offset.
        label.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // showAsDropDown places the label below the anchor, and the offset lifts it above: an
        // anchor of 150 px and a label of 60 px give -210, putting the label's bottom on the
        // anchor's top.
        popup.showAsDropDown(anchor, 0, -(anchor.height + label.measuredHeight))
    }
}
