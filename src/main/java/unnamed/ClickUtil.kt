/*
 * A refused click leaves lastClick as it was.
 */
package unnamed

import android.os.SystemClock

/** App-wide click debounce for handlers that get no view: one click per 800 ms passes. */
object ClickUtil {
    private var lastClick = 0L

    fun isNotFastClick(): Boolean {
        val now = SystemClock.uptimeMillis()
        // Clicks at 1000 and 1500 ms: the second is refused; one at 1900 passes, 900 ms after the
        // first.
        if (lastClick != 0L && now - lastClick < 800L) return false
        lastClick = now
        return true
    }
}
