/*
 * Changes an activity's window and decor flags for a status bar drawn over the page. Each method
 * touches only its own bits, and does nothing when the activity is null.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/** Status bar: transparent with the page drawn behind it, icon colour, height. */
@Suppress("DEPRECATION")
object StatusBarHelper {

    @JvmStatic
    fun setTransparent(activity: Activity?) {
        val window = activity?.window ?: return
        // statusBarColor takes effect only when translucent status is cleared and system bar
        // backgrounds are drawn, so both flags are set before the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val decor = window.decorView
        // ORing keeps the flags already set. LAYOUT_FULLSCREEN lets content start at the top edge,
        // and LAYOUT_STABLE keeps the insets constant while bars hide and show.
        decor.systemUiVisibility = decor.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Dark icons, for a light page behind the status bar. */
    @JvmStatic
    fun setLightMode(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** Light icons, for a dark page behind the status bar. */
    @JvmStatic
    fun setDarkStatusBar(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        // ANDing with the inverse clears only the light-status-bar bit and leaves every other flag
        // as it was.
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun getStatusBarHeight(activity: Activity?): Int {
        val res = (activity ?: return 0).resources
        // getIdentifier returns 0 when the platform has no status_bar_height dimen, and that case
        // returns 0 just as a null activity does.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
