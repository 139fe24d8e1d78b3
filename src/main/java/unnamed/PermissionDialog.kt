/*
 * Shows a two-button alert built from the stored title and content, and reports which button was
 * pressed to the listener. The setters only store values, so call them before show; a dialog
 * already on screen keeps its old text.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog

/** Asks the user to allow a permission; the answer goes to the listener's onConfirm/onCancel. */
class PermissionDialog(private val activity: Activity) {
    private var listener: AgreementListener? = null
    private var title = ""
    private var content = ""
    private var dialog: AlertDialog? = null

    fun setListener(listener: AgreementListener) { this.listener = listener }

    fun setTitle(title: String) { this.title = title }

    fun setContent(content: String) { this.content = content }

    fun isShowing() = dialog?.isShowing == true

    /**
     * Builds a new dialog on every call, and isShowing tracks only the newest one. Because
     * setCancelable(false) blocks back presses and outside taps, only a button closes it. With no
     * listener set, a press just closes the dialog.
     */
    fun show() {
        dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(content)
            .setCancelable(false)
            .setPositiveButton("确定") { _, _ -> listener?.onConfirm() }
            .setNegativeButton("取消") { _, _ -> listener?.onCancel() }
            .show()
    }
}
