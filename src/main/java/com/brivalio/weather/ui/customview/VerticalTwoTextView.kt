/*
 * Shows a centered pair of white text lines: a larger, fake-bold title over a smaller caption.
 * Only the two strings can be set, through XML attributes. The init block reads them and recycles
 * the attributes before initViews builds and adds both TextViews, so the text is fixed at
 * construction.
 */
package com.brivalio.weather.ui.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.brivalio.weather.ygtq.R
import unnamed.DensityUtils

class VerticalTwoTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val defaultTopText: String = "顶部文本"
    private val defaultBottomText: String = "底部文本"

    private var topText: String? = defaultTopText

    private var bottomText: String? = defaultBottomText

    init {
        val mContext: Context = context
        mContext.obtainStyledAttributes(attrs, R.styleable.VerticalTwoTextView).apply {
            topText = getString(R.styleable.VerticalTwoTextView_topText)
            bottomText = getString(R.styleable.VerticalTwoTextView_bottomText)
        }.recycle()
        initViews()
    }

    private fun initViews() {
        orientation = VERTICAL
        val topTextView = TextView(context).apply {
            text = topText
            // setTextSize(float) uses sp units, so the 18 and 12 sizes scale with the user's font
            // setting.
            setTextSize(18f)
            paint.isFakeBoldText = true
            setTextColor(Color.WHITE)
        }
        val topParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        topParams.gravity = Gravity.CENTER
        addView(topTextView, topParams)

        val bottomTextView = TextView(context).apply {
            text = bottomText
            setTextSize(12f)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        }

        val bottomParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // The caption is pushed down by the pixel value DensityUtils.floatDpToPx returns for 2f,
        // leaving a small gap under the title.
        bottomParams.topMargin = DensityUtils.floatDpToPx(2f)
        bottomParams.gravity = Gravity.CENTER
        addView(bottomTextView, bottomParams)
    }

}
