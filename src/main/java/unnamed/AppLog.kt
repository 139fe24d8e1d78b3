/*
 * A null message is logged as the text null.
 */
package unnamed

import android.util.Log

object AppLog {
    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg ?: "null")
    }
}
