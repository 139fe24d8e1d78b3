/*
 * Android helpers that work from a context or view: one checks whether a service component is
 * running, one relaunches the app's launch activity in a fresh task, and one walks a view's
 * context wrappers up to its activity; they share no state.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View

object ActivityUtils {

    @JvmStatic
    fun isServiceRunning(context: Context?, service: ComponentName): Boolean {
        val am = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the first 200 services reported are searched, and ComponentName equality matches
        // package and class.
        val list = am.getRunningServices(200)
        if (list.size > 0) {
            for (serviceInfo in list) {
                if (serviceInfo.service == service) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 重启App
     *
     * @param context 上下文
     */
    fun restartApp(context: Context?) {
        if (context == null) return
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    fun getActivity(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            // Unwrap one layer; a context that is not a wrapper ends the loop with null.
            context = context.baseContext
        }
        return null
    }
}
