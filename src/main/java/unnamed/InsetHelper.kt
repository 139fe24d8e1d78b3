/*
 * setTopPadding keeps the other three paddings; applyStatusBarInset passes null to StatusBarHelper
 * when the view's context is not an Activity.
 */
package unnamed

import android.app.Activity
import android.view.View

/** Puts a view's content below the status bar by its top padding. */
object InsetHelper {
    @JvmStatic
    fun setTopPadding(view: View, top: Int) {
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }

    fun applyStatusBarInset(view: View) {
        setTopPadding(view, StatusBarHelper.getStatusBarHeight(view.context as? Activity))
    }
}
