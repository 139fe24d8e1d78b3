/*
 * Bottom popup whose layout is bound with data binding in onCreate. The binding's clickListener
 * sends cancel taps to dismiss, and confirm taps to dismiss followed by confirmCallback.
 */
package com.brivalio.weather.ui.dialog

import android.annotation.SuppressLint

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.core.BottomPopupView
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.DialogAddScreenBinding

@SuppressLint("ViewConstructor")
class AddScreenDialog(context: FragmentActivity) : BottomPopupView(context) {
    private var binding: DialogAddScreenBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_screen
    }

    private lateinit var confirmCallback: () -> Unit

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.clickListener = ScreenDialogClickHandler()
    }

    inner class ScreenDialogClickHandler {
        fun onCancelClick() {
            dismiss()
        }

        fun onConfirmClick() {
            dismiss()
            // The lateinit callback runs only once it has been assigned; until then, confirm just
            // closes the dialog.
            if (this@AddScreenDialog::confirmCallback.isInitialized) {
                confirmCallback.invoke()
            }
        }

    }
}
