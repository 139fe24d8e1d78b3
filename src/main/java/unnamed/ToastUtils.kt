/*
 * Shows short toasts from any thread. Each call only posts a Runnable, so the toast appears after
 * the caller returns, once the main looper runs it.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.garrilix.common.app.AppContext

/** Short toasts, posted to the main thread so services may call them too. */
object ToastUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showToast(text: String?) {
        mainHandler.post { Toast.makeText(AppContext.instance, text, Toast.LENGTH_SHORT).show() }
    }

    /** A toast showing [view] instead of text. */
    @JvmStatic
    fun showView(activity: Activity?, view: View) {
        // A null activity falls back to the application context, and the given view becomes the
        // toast's whole content.
        val context = activity ?: AppContext.instance
        mainHandler.post {
            @Suppress("DEPRECATION")
            Toast(context).apply {
                this.view = view
                duration = Toast.LENGTH_SHORT
            }.show()
        }
    }
}
