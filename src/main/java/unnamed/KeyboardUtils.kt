/*
 * One InputMethodManager serves every view. Each view is asked by its own window token, and flag 0
 * hides the keyboard however it was shown.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    /** Hides the soft keyboard from each view and takes focus off it. */
    fun hideSoftInput(activity: Activity, views: List<View>) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        views.forEach {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
            it.clearFocus()
        }
    }
}
