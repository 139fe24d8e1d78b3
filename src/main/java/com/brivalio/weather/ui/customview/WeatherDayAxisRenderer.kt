/*
 * Replaces the chart's X-axis drawing with a daily weather strip. renderAxisLine draws the axis
 * line at the top or bottom content edge, or both, depending on the axis position, and then short
 * tick marks. renderAxisLabels draws no text; it draws one vertical divider and one rain or clear
 * icon per day. Both passes start at the content's left edge and step by the content width divided
 * by the axis label count. The day passed to setSelectedIndex gets its own divider paint.
 */
package com.brivalio.weather.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.brivalio.weather.model.bean.WeatherDayBean
import com.brivalio.weather.ygtq.R

import unnamed.DensityUtils

class WeatherDayAxisRenderer(
    private val dataList: List<WeatherDayBean>,
    context: Context,
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer,
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    private val rainDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_chart_has_rain)
    private val clearDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_chart_no_rain)

    /** 长刻度线画笔 */
    private val gridPaint = Paint().also {
        it.color = Color.parseColor("#d0d0d0")
        it.strokeWidth = 2f
        it.style = Paint.Style.STROKE
    }
    /** X轴刻度标记画笔（短线） */
    private val axisMarkPaint = Paint().also {
        it.color = Color.parseColor("#D0D0D0")
        it.strokeWidth = 1f
        it.style = Paint.Style.STROKE
    }
    //普通分割线颜色
    private val gridPaintHigh = Paint().also {
        it.color = Color.parseColor("#EFF0F1")
        it.strokeWidth = 1f
        it.style = Paint.Style.STROKE
    }
    //选中日的分割线颜色
    private val gridPaintDay = Paint().also {
        it.color = Color.parseColor("#91BEEA")
        it.strokeWidth = 1.5f
        it.style = Paint.Style.STROKE
    }

    /**
     * Index into dataList of the highlighted day. It starts at the first day.
     */
    private var selectIndex: Int = 0
    fun setSelectedIndex(index: Int) {
        // Out-of-range indices are ignored, so the previous selection stays.
        if (index in dataList.indices) {
            selectIndex = index
        }
    }

    private fun drawSolidAxisLine(c: Canvas) {
        if (mXAxis.isEnabled && mXAxis.isDrawAxisLineEnabled) {
            // The shared axis paint's colour and width are overwritten on every call, so any
            // colour or width configured on the XAxis has no effect on this line.
            mAxisLinePaint.color = Color.parseColor("#d0d0d0")
            mAxisLinePaint.strokeWidth = 1f
            mAxisLinePaint.pathEffect = mXAxis.axisLinePathEffect
            if (mXAxis.position == XAxis.XAxisPosition.TOP
                || mXAxis.position == XAxis.XAxisPosition.TOP_INSIDE
                || mXAxis.position == XAxis.XAxisPosition.BOTH_SIDED
            ) {
                c.drawLine(
                    mViewPortHandler.contentLeft(),
                    mViewPortHandler.contentTop(),
                    mViewPortHandler.contentRight(),
                    mViewPortHandler.contentTop(),
                    mAxisLinePaint
                )
            }
            if (mXAxis.position == XAxis.XAxisPosition.BOTTOM
                || mXAxis.position == XAxis.XAxisPosition.BOTTOM_INSIDE
                || mXAxis.position == XAxis.XAxisPosition.BOTH_SIDED
            ) {
                c.drawLine(
                    mViewPortHandler.contentLeft(),
                    mViewPortHandler.contentBottom(),
                    mViewPortHandler.contentRight(),
                    mViewPortHandler.contentBottom(),
                    mAxisLinePaint
                )
            }
            // Tick marks are drawn only inside the enabled check, so disabling the axis line also
            // removes them.
            drawAxisMarkers(c)
        }
    }

    /**
     * 在每个数据位置绘制竖向分割线，并在底部绘制天气图标
     */
    private fun drawWeatherIcons(c: Canvas) {
        // The step is content width / label count. With content from 0 to 600 px and 6 labels the
        // step is 100, giving x = 0, 100, …, 600.
        val spaceCount = mXAxis.mLabelCount.toFloat()
        val w = DensityUtils.dp2px(6.4f)
        val h = DensityUtils.dp2px(8.28f)
        // 底部留出13.5dp间距
        val bottomMargin = DensityUtils.dp2px(13.5f)
        // The icon fills the h-tall band that ends 13.5dp above the content bottom. Dividers stop
        // at its top, so they never cross the icon.
        val bottom = mViewPortHandler.contentBottom() - bottomMargin
        val top = bottom - h
        val right = mViewPortHandler.contentRight()
        var currentX = mViewPortHandler.contentLeft()


        val negativeXSpaces = (right - currentX) / spaceCount

        if (right != currentX) {
            var index = 0
            // The loop ends at whichever comes first, the right edge or the end of dataList. With
            // room for 7 positions but only 5 days, only 5 dividers and icons are drawn. A label
            // count of 0 makes the step infinite, so only the left-edge position is drawn.
            while (currentX <= right && index >= 0 && index < dataList.size) {
                c.drawLine(
                    currentX,
                    mViewPortHandler.contentTop(),
                    currentX,
                    top,
                    if (index == selectIndex) gridPaintDay else gridPaintHigh
                )
                val bean = dataList[index]
                // The rain icon is used when the day or night description contains 雨; otherwise
                // the clear icon is used.
                val drawable =
                    if ((bean.text_day + bean.text_night).contains("雨")) rainDrawable else clearDrawable
                val left = (currentX - w / 2).toInt()
                // The icon is w wide and centred on currentX. This right shadows the content edge
                // only inside the loop body; the while condition still reads the content right.
                val right = (currentX + w / 2).toInt()
                drawable!!.bounds = Rect(left, top.toInt(), right, bottom.toInt())
                drawable.draw(c)
                currentX += negativeXSpaces
                index++
            }
        }
    }

    /**
     * 依据 x 轴 labelCount 在底部绘制短刻度线
     */
    private fun drawAxisMarkers(c: Canvas) {
        val spaceCount = mXAxis.mLabelCount.toFloat()
        val len = DensityUtils.dp2px(5f)
        val len2 = DensityUtils.dp2px(8f)
        val right = mViewPortHandler.contentRight()
        var currentX = mViewPortHandler.contentLeft()


        val negativeXSpaces = (right - currentX) / spaceCount

        // With zero content width the step would be 0 and currentX would never pass right. This
        // check is what keeps the loop finite.
        if (right != currentX) {
            var i = 0
            // The bound is inclusive, so a tick can also land on the right edge: 6 labels give 7
            // ticks, at i = 0 through 6.
            while (currentX <= right) {
                // Every fifth tick, starting with the first (i = 0, 5, 10, …), is 8dp long and
                // uses the 2px gridPaint. The rest are 5dp long with axisMarkPaint.
                val xpoint = currentX
                //底端刻度线
                c.drawLine(
                    xpoint,
                    mViewPortHandler.contentBottom(),
                    xpoint,
                    mViewPortHandler.contentBottom() - if (i % 5 == 0) len2 else len,
                    if (i % 5 == 0) gridPaint else axisMarkPaint
                )


                // 移动到下一个刻度位置
                currentX += negativeXSpaces
                i++
            }
        }
    }

    override fun renderAxisLabels(c: Canvas) {
        // The default text labels are never drawn; the icon strip takes their place.
        drawWeatherIcons(c)
    }

    override fun renderAxisLine(c: Canvas) {
        drawSolidAxisLine(c)
    }
}
