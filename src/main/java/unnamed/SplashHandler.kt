/*
 * Delivers main-thread messages to a callback without keeping that callback reachable.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/** Main-thread handler passing its messages to a callback it holds weakly. */
class SplashHandler(callback: Callback) : Handler(Looper.getMainLooper()) {
    /**
     * Once the callback has been collected, later messages are dropped silently.
     */
    private val ref = WeakReference(callback)

    override fun handleMessage(msg: Message) {
        ref.get()?.handleMsg(msg)
    }

    interface Callback {
        fun handleMsg(msg: Message)
    }
}
