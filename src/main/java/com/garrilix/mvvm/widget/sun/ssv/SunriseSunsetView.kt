/*
 * The setters only store a time, so refreshView must be called after them to redraw. onDraw
 * strokes the grey upper half of a circle centred on the bottom edge, then puts an orange dot on
 * it at the point given by progress.
 */
package com.garrilix.mvvm.widget.sun.ssv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import unnamed.ClockTime
import java.util.Calendar

/**
 * A half-circle track from rise to set with a dot at the current time (at an end when outside the
 * span). The same view serves the sun and the moon.
 */
class SunriseSunsetView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var rise = ClockTime(6, 0)
    private var set = ClockTime(18, 0)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4f }

    fun setSunriseTime(time: ClockTime) {
        rise = time
    }

    fun setSunsetTime(time: ClockTime) {
        set = time
    }

    fun refreshView() = invalidate()

    /** 0 at rise, 1 at set; a set before the rise counts as the next day's. */
    private fun progress(now: Calendar = Calendar.getInstance()): Float {
        val start = rise.hour * 60 + rise.minute
        var end = set.hour * 60 + set.minute
        var minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        // Example: rise 20:00 (1200) and set 06:00 (360) give an end of 1800.
        if (end <= start) end += 24 * 60
        // With that span, 02:00 (120) becomes 1560, so progress is 360 / 600 = 0.6. On a same-day
        // span, a time before the rise clamps to 0 instead.
        if (minute < start && end > 24 * 60) minute += 24 * 60
        return ((minute - start).toFloat() / (end - start)).coerceIn(0f, 1f)
    }

    override fun onDraw(canvas: Canvas) {
        val r = minOf(width / 2f, height.toFloat()) - 8f
        // A view too small for the 8 px margin draws nothing.
        if (r <= 0) return
        val oval = RectF(width / 2f - r, height - r, width / 2f + r, height + r)
        paint.style = Paint.Style.STROKE
        paint.color = Color.LTGRAY
        canvas.drawArc(oval, 180f, 180f, false, paint)
        // Progress 0 is 180° (the left end), 0.5 is 270° (the top, because screen y grows
        // downward) and 1 is 360° (the right end).
        val angle = Math.toRadians(180.0 + 180.0 * progress())
        paint.style = Paint.Style.FILL
        paint.color = Color.rgb(255, 174, 0)
        canvas.drawCircle(oval.centerX() + r * Math.cos(angle).toFloat(), oval.centerY() + r * Math.sin(angle).toFloat(), 10f, paint)
    }
}
