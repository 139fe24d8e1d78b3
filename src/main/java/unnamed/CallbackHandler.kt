/*
 * Every message is handed to block on the looper's thread; block's parameter is nullable, though
 * handleMessage never passes null.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

/** Handler on [looper] passing its messages to [block]. */
class CallbackHandler(looper: Looper, private val block: (Message?) -> Unit) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        block(msg)
    }
}
