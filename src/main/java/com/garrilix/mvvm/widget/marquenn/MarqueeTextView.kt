/*
 * Configured once in init as a single line that marquees endlessly (a repeat limit of -1); start
 * joins the texts with four spaces into one string.
 */
package com.garrilix.mvvm.widget.marquenn

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** One line of text that scrolls sideways; [start] shows the given texts one after another. */
class MarqueeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
    }

    fun start(texts: List<String>) {
        text = texts.joinToString("    ")
        // A marquee runs only while the view is selected, so setting this starts it and stop
        // clears it.
        isSelected = true
    }

    fun stop() {
        isSelected = false
    }
}
