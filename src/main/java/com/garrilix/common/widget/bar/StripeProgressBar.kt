/*
 * Draws everything in onDraw from two ints: the track over the whole width, the fill over the
 * progress share, and diagonal stripes clipped to the fill. Both setters redraw.
 */
package com.garrilix.common.widget.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The splash's loading bar: a rounded track filled up to progress / max, with slanted stripes over the fill.
 */
class StripeProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    private var max = 100
    private var progress = 0
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E8E8E8") }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#0077FF") }
    private val stripe = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#4D9FFF"); strokeWidth = 4f }
    private val rect = RectF()

    fun setMax(max: Int) {
        // Zero or negative becomes 1, so the division in onDraw never has a zero divisor.
        this.max = if (max > 0) max else 1
        invalidate()
    }

    fun setProgress(progress: Int) {
        // Clamped against the max of the moment, so set max before progress.
        this.progress = progress.coerceIn(0, max)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        val radius = h / 2
        rect.set(0f, 0f, width.toFloat(), h)
        canvas.drawRoundRect(rect, radius, radius, track)
        // e.g. width 300, progress 40 and max 100 give end 120; float division keeps fractions.
        val end = width * progress / max.toFloat()
        if (end <= 0f) return
        rect.right = end
        canvas.drawRoundRect(rect, radius, radius, fill)
        canvas.save()
        canvas.clipRect(rect)
        var x = 0f
        // Each stripe rises 45 degrees over h pixels, and stripes start 1.5h apart: with h 20 and
        // end 120, x runs 0, 30, 60, 90, 120.
        while (x < end + h) {
            canvas.drawLine(x, h, x + h, 0f, stripe)
            x += h * 1.5f
        }
        canvas.restore()
    }
}
