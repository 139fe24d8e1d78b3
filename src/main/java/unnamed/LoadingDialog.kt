/*
 * The content is built at construction and appears only on show(). The padding is in raw pixels,
 * so it looks smaller on denser screens.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.TextView

/** A plain modal dialog showing [message] while work runs. */
class LoadingDialog(activity: Activity, message: String, cancelable: Boolean) : Dialog(activity) {
    init {
        setContentView(TextView(activity).apply {
            text = message
            gravity = Gravity.CENTER
            setPadding(48, 32, 48, 32)
        })
        setCancelable(cancelable)
    }
}
