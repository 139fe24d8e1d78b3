/*
 * Draws a gauge-style ring: a translucent background arc of 284 degrees starting at 128 degrees,
 * with a gradient-filled arc over it whose length follows progress relative to max. XML attributes
 * set the stroke width, text size, progress and max once in the constructor, which then builds the
 * paints. Each onDraw recomputes the view centre and calls drawProgress. drawProgress maps
 * progress onto a 0 to 500 scale, picks one of six piecewise segments to set sweepAngle and a
 * SweepGradient, clamps the angle and draws the arc. setMax and setProgress store the value and
 * invalidate, so the next frame shows it.
 */
package com.brivalio.weather.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Dimension
import com.brivalio.weather.ygtq.R

class CircularProgressBar : View {
    private lateinit var arcPaint: Paint
    private lateinit var gradientArcPaint: Paint
    private lateinit var textPaint: Paint

    @Dimension(unit = Dimension.DP)
    private var progressBarWidth = 5f
    private var centerX = 0f
    private var centerY = 0f

    @Dimension(unit = Dimension.SP)
    private var outTextSize = 16f
    private var sweepAngle = 0f
    private var backgroundColor = Color.parseColor("#66FFFFFF")
    private var max = 100
    /**
     * Angles are in degrees clockwise from 3 o'clock, so the arc runs from 128 to 412 (that is,
     * 52), which leaves a 76 degree gap centred at the bottom.
     */
    private val startAngle = 128f
    private val maxAngle = 284f
    private var progress = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // getDimension returns pixels, so the stroke width and text size arrive already converted
        // from the unit used in the layout, while the defaults 5f and 16f are used as raw pixels.
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.CircularProgressBar)
        progressBarWidth = array.getDimension(R.styleable.CircularProgressBar_progressBarWidth, 5f)
        outTextSize = array.getDimension(R.styleable.CircularProgressBar_outTextSize, 16f)
        progress = array.getInt(R.styleable.CircularProgressBar_progress, 0)
        max = array.getInt(R.styleable.CircularProgressBar_max, 100)
        array.recycle()
        // Builds the paints after the attributes are read, because the paints copy
        // progressBarWidth and outTextSize.
        initPaints()
    }

    private fun initPaints() {
        arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        arcPaint.isAntiAlias = true
        arcPaint.strokeCap = Paint.Cap.ROUND
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeWidth = progressBarWidth
        gradientArcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        gradientArcPaint.isAntiAlias = true
        gradientArcPaint.strokeCap = Paint.Cap.ROUND
        gradientArcPaint.style = Paint.Style.STROKE
        gradientArcPaint.strokeWidth = progressBarWidth
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = outTextSize
    }

    /**
     * Caps only the upper end, because the last segment can reach 285 degrees at pro 500, which is
     * one degree more than maxAngle.
     */
    private fun clampSweepAngle() {
        sweepAngle = if (sweepAngle > maxAngle) {
            maxAngle
        } else {
            sweepAngle
        }
    }

    /**
     * Draws progress.
     */
    private fun drawProgress(canvas: Canvas?) {
        arcPaint.shader = null
        // Each side is inset by the full stroke width, so the stroke, which is centred on the oval
        // edge, stays inside the view bounds.
        val oval = RectF(
            progressBarWidth, progressBarWidth,
            width - progressBarWidth.toFloat(), (height
                    - progressBarWidth.toFloat())
        )
        arcPaint.color = backgroundColor
        canvas?.drawArc(oval, startAngle, maxAngle, false, arcPaint)
        // Restores full opacity after the translucent background colour, and the shader set below
        // then supplies the colours.
        arcPaint.alpha = 255
        // SRC_ATOP keeps the foreground stroke only where pixels are already drawn beneath it,
        // such as the background arc.
        arcPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        // Integer division scales progress to 0..500. For example, progress 37 with max 100 gives
        // 185. max must not be zero.
        val pro = progress * 500 / max
        val p1 = 3f
        // With startAngle 128 these give start1 49, p2 49.5 and p3 41.5 degrees, which are the
        // segment lengths used below.
        val start1 = 180 - startAngle - p1
        val p2 = (270 - startAngle - start1) / 2 + p1
        val p3 = 270 - startAngle - start1 - p2 - 2

        //旋转角度
        val rotateMatrix = Matrix()
        // SweepGradient stops are measured from 3 o'clock, and these matrices rotate them by 90 or
        // 2 degrees in the two highest segments.
        rotateMatrix.setRotate(90f, centerX, centerY)
        val rotateMatrix2 = Matrix()
        rotateMatrix2.setRotate(2f, centerX, centerY)
        //扫描渐变
        if (pro in 0..50) {
            val colors = intArrayOf(Color.parseColor("#94F058"), Color.parseColor("#FEED35"))
            val positions = floatArrayOf(0.3f, 0.6f)
            // The segments join without jumps: pro 50 gives 49 degrees, 100 gives 98.5, 150 gives
            // 140, 200 gives 181.5, 300 gives 231 and 500 gives 285.
            sweepAngle = (start1 / 50 * pro).toFloat()
            val sweepGradient =
                SweepGradient(
                    centerX,
                    centerY,
                    colors,
                    positions
                )
            arcPaint.shader = sweepGradient
        } else if (pro > 50 && pro <= 100) {
            val colors = intArrayOf(
                Color.parseColor("#94F058"), Color.parseColor("#FEED35"), Color.parseColor("#FEC32D")
            )
            val positions = floatArrayOf(0.4f, 0.55f, 0.8f)
            // For example, pro 75 gives 49 + 0.99 * 25 = 73.75 degrees.
            sweepAngle = start1 + p2 / 50 * (pro - 50)
            val sweepGradient =
                SweepGradient(
                    centerX,
                    centerY,
                    colors,
                    positions
                )
            arcPaint.shader = sweepGradient
        } else if (pro > 100 && pro <= 150) {
            val colors = intArrayOf(
                Color.parseColor("#94F058"),
                Color.parseColor("#FEED35"),
                Color.parseColor("#FEC32D"),
                Color.parseColor("#FF9758")
            )
            val positions = floatArrayOf(0.35f, 0.55f, 0.7f, 0.8f)
            sweepAngle = start1 + p2 + p3 / 50 * (pro - 100)
            val sweepGradient =
                SweepGradient(
                    centerX,
                    centerY,
                    colors,
                    positions
                )

            arcPaint.shader = sweepGradient
        } else if (pro > 150 && pro <= 200) {
            val colors = intArrayOf(
                Color.parseColor("#94F058"),
                Color.parseColor("#FEED35"),
                Color.parseColor("#FEC32D"),
                Color.parseColor("#FF9758")
            )
            val positions = floatArrayOf(0.3f, 0.5f, 0.7f, 0.8f)
            // For example, pro 185 gives 140 + 0.83 * 35 = 169.05 degrees.
            sweepAngle = start1 + p2 + p3 + p3 / 50 * (pro - 150).toFloat()
            val sweepGradient =
                SweepGradient(
                    centerX,
                    centerY,
                    colors,
                    positions
                )
            arcPaint.shader = sweepGradient
        } else if (pro > 200 && pro <= 300) {
            val colors = intArrayOf(
                Color.parseColor("#94F058"),
                Color.parseColor("#FEED35"),
                Color.parseColor("#FEC32D"),
                Color.parseColor("#FF9758"),
                Color.parseColor("#F77323")
            )
            val positions = floatArrayOf(0.3f, 0.5f, 0.7f, 0.8f, 0.85f)
            val sweepGradient =
                SweepGradient(
                    centerX,
                    centerY,
                    colors,
                    positions
                )
            // This segment covers 100 pro units, so p2 is spread at 0.495 degrees per unit.
            sweepAngle = start1 + p2 + p3 * 2 + p2 / 100 * (pro - 200).toFloat()
            sweepGradient.setLocalMatrix(rotateMatrix2)
            arcPaint.shader = sweepGradient
        } else if (pro > 300 && pro <= 500) {
            val colors = intArrayOf(
                Color.parseColor("#94F058"),
                Color.parseColor("#FEED35"),
                Color.parseColor("#FEC32D"),
                Color.parseColor("#FF9758"),
                Color.parseColor("#F77323"),
                Color.parseColor("#8025CC")
            )
            val positions = floatArrayOf(0.2f, 0.3f, 0.4f, 0.6f, 0.65f, 0.8f)
            val sweepGradient =
                SweepGradient(
                    centerX,
                    centerY,
                    colors,
                    positions
                )
            // (start1 + 5) adds 54 degrees over 200 units, so the arc ends one degree past
            // maxAngle before it is clamped.
            sweepAngle =
                (p2 * 2 + start1 + p3 * 2 + (start1 + 5) / 200 * (pro - 300)).toFloat()
            sweepGradient.setLocalMatrix(rotateMatrix)
            arcPaint.shader = sweepGradient
        }
        clampSweepAngle()
        // A negative progress gives a negative pro, which matches no segment and skips the
        // foreground arc, so only the background is drawn.
        if (pro >= 0) {
            canvas?.drawArc(
                oval, startAngle, sweepAngle,
                false, arcPaint
            )
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The centre is recomputed on every draw because the gradients and rotation matrices pivot
        // on it and the view size can change.
        centerX = (width / 2).toFloat()
        centerY = (height / 2).toFloat()
        drawProgress(canvas)
    }

    /**
     * No range check is done here, and a zero max makes the next draw divide by zero.
     */
    fun setMax(max: Int) {
        this.max = max
        invalidate()
    }

    /**
     * The value is not clamped; it takes effect on the next draw through invalidate.
     */
    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }
}
