/*
 * Stacks two horizontally centered TextViews and styles each one from the VerticalDoubleTextView
 * XML attributes, which are read once during construction. The init block copies the attributes
 * into the fields and recycles the TypedArray. Only then does initViews build the children, so the
 * fields must be filled before it runs. Both children are exposed read-only, so callers can change
 * their text or style after inflation.
 */
package com.brivalio.weather.ui.customview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.brivalio.weather.ygtq.R

class VerticalDoubleTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val defaultTopText: String = "顶部文本"
    private val defaultBottomText: String = "底部文本"
    lateinit var topTextView: TextView
        private set
    lateinit var bottomTextView: TextView
        private set

    private var topText: String? = defaultTopText
    /**
     * -1 marks an unset size or style; initViews applies only values other than -1 and otherwise
     * leaves the TextView defaults.
     */
    private var topTextSize: Int = -1
    private var topTextStyle: Int = -1

    private var bottomText: String? = defaultBottomText
    private var bottomTextSize: Int = -1
    private var bottomTextStyle: Int = -1


    /**
     * Init fills these with opaque black as the fallback, so they are non-null once construction
     * finishes.
     */
    private var topTextColor: Int? = null
    private var bottomTextColor: Int? = null

    init {
        val mContext: Context = context
        // The TypedArray goes back to a shared pool on recycle, so all reads must happen inside
        // this block.
        mContext.obtainStyledAttributes(attrs, R.styleable.VerticalDoubleTextView).apply {
            topText = getString(R.styleable.VerticalDoubleTextView_dTopText)
            // Sizes are read as plain integers and later applied through TextView.textSize, which
            // treats them as sp, so 16 becomes 16sp.
            topTextSize = getInt(R.styleable.VerticalDoubleTextView_dTopTextSize, -1)
            topTextStyle = getInt(R.styleable.VerticalDoubleTextView_dTopTextStyle, -1)
            topTextColor = getColor(R.styleable.VerticalDoubleTextView_dTopTextColor, Color.parseColor("#FF000000"))
            bottomText = getString(R.styleable.VerticalDoubleTextView_dBottomText)
            bottomTextSize = getInt(R.styleable.VerticalDoubleTextView_dBottomTextSize, -1)
            bottomTextStyle = getInt(R.styleable.VerticalDoubleTextView_dBottomTextStyle, -1)
            bottomTextColor =
                getColor(R.styleable.VerticalDoubleTextView_dBottomTextColor, Color.parseColor("#FF000000"))

        }.recycle()
        initViews()
    }

    private fun initViews() {
        orientation = VERTICAL
        topTextView = TextView(context).apply {
            text = topText
            topTextSize.takeIf { it != -1 }?.let { textSize = it.toFloat() }
            // Style 0 selects the default typeface and 1 the bold default; any other value leaves
            // the typeface unchanged.
            topTextStyle.takeIf { it != -1 }?.let {
                when (it) {
                    0 -> typeface = Typeface.DEFAULT
                    1 -> typeface = Typeface.DEFAULT_BOLD
                }
            }
            topTextColor?.let { setTextColor(it) }
            // The top line always gets fake bold on its paint, on top of whatever typeface the
            // style picked.
            paint.isFakeBoldText = true
        }
        val topParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )
        // Gravity on the layout params centers each child horizontally within the vertical
        // LinearLayout.
        topParams.gravity = Gravity.CENTER
        addView(topTextView, topParams)

        bottomTextView = TextView(context).apply {
            text = bottomText
            bottomTextSize.takeIf { it != -1 }?.let { textSize = it.toFloat() }
            bottomTextStyle.takeIf { it != -1 }?.let {
                when (it) {
                    0 -> typeface = Typeface.DEFAULT
                    1 -> typeface = Typeface.DEFAULT_BOLD
                }
            }
            bottomTextColor?.let { setTextColor(it) }
            // This gravity centers the text inside the bottom TextView itself, apart from the
            // view's own position in the parent.
            gravity = Gravity.CENTER
        }

        val bottomParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )
        bottomParams.gravity = Gravity.CENTER
        addView(bottomTextView, bottomParams)
    }

}
