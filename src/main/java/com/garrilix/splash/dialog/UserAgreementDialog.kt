/*
 * Shows the agreement as a dialog fragment built in code. showAgreement stores the bean and shows
 * the fragment, onCreateDialog later reads the title and text from it through overridable hooks,
 * and each button dismisses the dialog before calling the listener. The bean and listener live
 * only in fields, so a copy restored from saved state has neither.
 */
package com.garrilix.splash.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.AgreementBean
import unnamed.AgreementListener
import unnamed.DensityUtils

/**
 * The user agreement: its title and text, with "agree" and "disagree". It can't be cancelled,
 * so the user has to choose.
 */
open class UserAgreementDialog : DialogFragment() {
    /**
     * Optional; with none set, either button only dismisses the dialog.
     */
    private var listener: AgreementListener? = null
    protected var bean: AgreementBean? = null

    companion object {
        @JvmStatic
        fun newInstance() = UserAgreementDialog()
    }

    fun setListener(listener: AgreementListener) {
        this.listener = listener
    }

    /**
     * The bean must be set before show, because the views are built later in onCreateDialog and
     * read it only then.
     */
    fun showAgreement(manager: FragmentManager, tag: String, bean: AgreementBean?) {
        this.bean = bean
        show(manager, tag)
    }

    /**
     * False while the fragment has no dialog yet, or once it is gone.
     */
    fun isAgreementShowing() = dialog?.isShowing == true

    /**
     * A null bean gives an empty title; subclasses can override these texts.
     */
    protected open fun title() = bean?.title ?: ""

    protected open fun content() = bean?.content ?: ""

    protected open fun disagreeText() = "不同意"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Brought back with a recreated activity, it has lost its text and listener; that activity
        // shows a fresh one.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val context = requireContext()
        // One 20 dp step, in pixels, sets the padding; half of it is the content's vertical gap
        // and the corner radius.
        val pad = DensityUtils.floatDpToPx(20f)
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = pad / 2f
            }
        }
        layout.addView(TextView(context).apply {
            text = title()
            textSize = 18f
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        })
        layout.addView(TextView(context).apply {
            text = content()
            setTextColor(Color.DKGRAY)
            setPadding(0, pad / 2, 0, pad / 2)
        })
        val buttons = LinearLayout(context)
        // Width 0 with weight 1 on each button splits the row into two equal halves, with disagree
        // on the left.
        buttons.addView(button(disagreeText(), Color.LTGRAY, Color.BLACK) { listener?.onDisagree() },
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(button("同意", Color.parseColor("#0077FF"), Color.WHITE) { listener?.onAgree() },
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        layout.addView(buttons)
        return Dialog(context).apply {
            setContentView(layout)
            // Clears the window's own background so the corners of the rounded white drawable
            // show.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    private fun button(label: String, color: Int, textColor: Int, action: () -> Unit) =
        Button(requireContext()).apply {
            text = label
            setTextColor(textColor)
            setBackgroundColor(color)
            // The dialog is dismissed first and the listener called after; allowing state loss
            // keeps a click that comes after onSaveInstanceState from throwing.
            setOnClickListener {
                dismissAllowingStateLoss()
                action()
            }
        }
}
