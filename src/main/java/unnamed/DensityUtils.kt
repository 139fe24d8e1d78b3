/*
 * Two shared factors are multiplied or divided in. The Int results round to the nearest value: 10
 * dp at density 2.75 is 27.5, which rounds to 28 px.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/** dp/sp to pixels, by the display density (the system's until [initDisplay] is given a context). */
object DensityUtils {
    private var density = Resources.getSystem().displayMetrics.density
    private var scaledDensity = Resources.getSystem().displayMetrics.scaledDensity

    @JvmStatic
    fun initDisplay(context: Context) {
        density = context.resources.displayMetrics.density
        scaledDensity = context.resources.displayMetrics.scaledDensity
    }

    fun dpToPx(dp: Int): Int = (dp * density).roundToInt()

    @JvmStatic
    fun floatDpToPx(dp: Float): Int = (dp * density).roundToInt()

    /**
     * Unrounded, unlike dpToPx.
     */
    fun dp2px(dp: Float): Float = dp * density

    fun pxToDp(px: Int): Int = (px / density).roundToInt()

    fun floatPxToDp(px: Float): Float = px / density

    /**
     * Uses scaledDensity, which also follows the user's font size, and returns an unrounded Float.
     */
    fun spToPx(sp: Int): Float = sp * scaledDensity
}
