/*
 * Draws a two-hour precipitation chart: horizontal grid rows, axis labels, a smoothed curve of the
 * supplied values with a gradient fill beneath it, and a dashed indicator with an optional tip
 * bubble. setData stores the values and tip and requests a redraw. Everything positional is worked
 * out inside onDraw. onDraw first derives chartWidth and pointSpacing from the current width, then
 * computePoints maps values to pixels into the shared points list. drawCurve and drawBackground
 * each turn those points into per-segment cubic splines via computeSplines, and drawIndicator
 * places its marker on one chosen point.
 */
package com.brivalio.weather.ui.customview

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Shader
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.annotation.Dimension
import androidx.constraintlayout.motion.utils.HyperSpline
import androidx.core.content.ContextCompat

import com.brivalio.weather.ygtq.R

import java.util.LinkedList

import unnamed.DensityUtils

/**
 * Stateless between frames apart from the data passed to setData; all layout fields below are
 * overwritten on every onDraw pass from the current view width.
 */
class TwoHoursCurveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) :
    View(context, attrs, defStyle) {
    private lateinit var curveLinePaint: Paint
    private lateinit var bitmapPaint: Paint
    private lateinit var bgPaint: Paint
    private lateinit var timeTextPaint: TextPaint
    private lateinit var rainTextPaint: TextPaint
    private lateinit var tipTextPaint: TextPaint
    private lateinit var dashLinePaint: Paint
    private lateinit var bgTipPaint: Paint
    private lateinit var underLinePaint: Paint

    @Dimension(unit = Dimension.DP)
    private var underLineWidth = 0.5f

    @Dimension(unit = Dimension.DP)
    private var curveLineWidth = 2f

    /**
     * Horizontal span of the plotted area in pixels, width minus 47dp, i.e. the 35dp leftMargin
     * plus the 12dp right inset used by the grid lines.
     */
    private var chartWidth = 0
    /**
     * Integer pixel gap between neighbouring samples; integer division can leave the curve shorter
     * than chartWidth, e.g. chartWidth 940 with 120 values gives 940/119 = 7, spanning 833px.
     */
    private var pointSpacing = 0

    /**
     * Drawn under the chart at its left edge, middle and right edge, in this order.
     */
    private val timeLabels = listOf("现在", "1小时", "2小时")
    /**
     * Index 0 labels the lowest row band, the last index the highest.
     */
    private val rainLabels = listOf("小雨", "中雨", "大雨", "暴雨")

    /**
     * Height of one grid band; computePoints scales each precipitation range into one band of this
     * height.
     */
    @Dimension(unit = Dimension.DP)
    private var rowSpacing = 29f
    private var leftMargin = DensityUtils.dpToPx(35)
    /**
     * Pixel y of the bottom grid line: 15dp top offset plus four bands of 29dp gives 131dp,
     * matching the last line drawGridLines draws. A value of zero or less sits on this line.
     */
    private var bottomY = DensityUtils.floatDpToPx(15 + rainLabels.size * (rowSpacing))
    /**
     * The 120 is only an initial capacity; setData replaces this reference with the caller's list.
     */
    private var dataValues: List<Double> = ArrayList(120)
    private var tipText = ""
    /**
     * Scratch buffers shared by drawCurve and drawBackground, cleared at the start of each so they
     * never mix data.
     */
    private val xCoords = ArrayList<Float>()
    private val yCoords = ArrayList<Float>()
    /**
     * Number of straight sub-steps used to approximate each spline segment in the path.
     */
    private val segments = 50
    /**
     * Pixel positions of the samples, rebuilt in onDraw before any method that reads them.
     */
    private var points: List<PointF> = listOf()
    private var tipMaxWidth = DensityUtils.dpToPx(100)

    init {
        initPaints(context)
    }

    /**
     * Only stores the references; pixel mapping is deferred to onDraw so it uses the laid-out
     * width.
     */
    fun setData(data: List<Double>, tip: String) {
        dataValues = data
        tipText = tip
        invalidate() // 重新绘制
    }

    //设置并绘制背景
    private fun drawBackground(canvas: Canvas?) {
        // Builds the same spline outline as drawCurve, then closes it down to bottomY and fills
        // it; with no data nothing is drawn.
        if (dataValues.isEmpty()) {
            return
        }
        // 创建路径对象
        val path = Path()
        xCoords.clear()
        yCoords.clear()
        //加点时是从最左边向右一个一个加的点所以遍历即可把坐标分别放入x、y轴list中
        for (i in points.indices) {
            if (points[i] == null) {
                break
            }
            // The last point contributes an extra x one pointSpacing further right with a repeated
            // y, so both lists hold one more entry than points. For example, three points give x0,
            // x1, x2, x2+s and y0, y1, y2, y2, ending the outline with a short level run.
            if (i == points.size - 1) {
                //最后一个点，补上一个中间空点
                xCoords.add(points[i].x)
                xCoords.add(points[i].x + pointSpacing)
                yCoords.add(points[i].y)
            } else {
                xCoords.add(points[i].x)
            }
            yCoords.add(points[i].y)
        }
        // Each list yields size-1 cubic segments, evaluated with a parameter t from 0 to 1 between
        // consecutive knots.
        val splineX: List<HyperSpline.Cubic> =
            computeSplines(xCoords) //得出每个坐标点的准确坐标值
        val splineY: List<HyperSpline.Cubic> = computeSplines(yCoords)
        // 定位路径的起始点，即第一个坐标点
        path.moveTo(
            splineX[0].eval(0.0).toFloat(),
            splineY[0].eval(0.0).toFloat()
        )
        //以第二个坐标点开始绘画，一直到最后一个点，中间分段需要灵活加点
        for (i in splineX.indices) {
            // Starts at j=1 because t=0 of each segment equals t=1 of the previous one, already
            // added or set by moveTo.
            for (j in 1..segments) {
                val t = j.toFloat() / segments
                path.lineTo(splineX[i].eval(t.toDouble()).toFloat(), splineY[i].eval(t.toDouble()).toFloat())
                // Each assignment replaces the previous shader, so the fill uses the vertical
                // gradient built for the final sampled point, running from that point's y down to
                // bottomY.
                bgPaint.shader = LinearGradient(
                    splineX[i].eval(t.toDouble()).toFloat(), splineY[i].eval(t.toDouble()).toFloat(),
                    splineX[i].eval(t.toDouble()).toFloat(), bottomY.toFloat(),
                    context.getColor(R.color.color_200077FF), Color.TRANSPARENT, Shader.TileMode.CLAMP
                )
            }
        }
        // 底部中间两侧点连线
        path.lineTo(splineX[splineX.size - 1].eval(1.0).toFloat(), bottomY.toFloat())
        // Drops from the right end of the outline to the baseline, runs back to the first x, and
        // returns to the start, so the filled shape lies between curve and bottom line.
        path.lineTo(splineX[0].eval(0.0).toFloat(), bottomY.toFloat())
        path.lineTo(splineX[0].eval(0.0).toFloat(), splineY[0].eval(0.0).toFloat())
        path.close()
        // 渲染背景
        canvas?.drawPath(path, bgPaint)
    }

    //绘制右侧横线及两侧文本
    private fun drawGridLines(canvas: Canvas?) {
        // 绘制横线
        for (i in 0 until rainLabels.size + 1) {
            // Five lines at 15, 44, 73, 102 and 131dp delimit the four rain bands; the last
            // coincides with bottomY.
            val y: Float = (15 + i * rowSpacing).toFloat()
            canvas?.drawLine(
                leftMargin.toFloat(),
                DensityUtils.floatDpToPx(y).toFloat(),
                (width - DensityUtils.dpToPx(12)).toFloat(),
                DensityUtils.floatDpToPx(y).toFloat(),
                underLinePaint
            )
        }
    }

    //绘制折线
    private fun drawCurve(canvas: Canvas?) {
        // Strokes the spline through points without a fill; the coordinate gathering mirrors
        // drawBackground so both outlines match exactly.
        if (dataValues.isEmpty()) {
            return
        }
        // 创建路径对象
        val path = Path()
        xCoords.clear()
        yCoords.clear()
        //加点时是从最左边向右一个一个加的点所以遍历即可把坐标分别放入x、y轴list中
        // 添加坐标点到x、y轴坐标集合
        for (i in points.indices) {
            if (points[i] == null) {
                break
            }
            if (i == points.size - 1) {
                //最后一个点，补上一个中间空点
                xCoords.add(points[i].x)
                xCoords.add(points[i].x + pointSpacing)
                yCoords.add(points[i].y)
            } else {
                xCoords.add(points[i].x)
            }
            yCoords.add(points[i].y)
        }
        val splineX: List<HyperSpline.Cubic> = computeSplines(xCoords) //得出每个坐标点的准确坐标值
        val splineY: List<HyperSpline.Cubic> = computeSplines(yCoords)
        // 定位路径的起始点，即第一个坐标点
        path.moveTo(
            splineX[0].eval(0.0).toFloat(),
            splineY[0].eval(0.0).toFloat()
        )
        //以第二个坐标点开始绘画，一直到最后一个点，中间分段需要灵活加点
        for (i in splineX.indices) {
            for (j in 1..segments) {
                val t = j.toFloat() / segments
                path.lineTo(splineX[i].eval(t.toDouble()).toFloat(), splineY[i].eval(t.toDouble()).toFloat())
            }
        }
        // 渲染曲线
        canvas?.drawPath(path, curveLinePaint)
    }

    //绘制时间、雨量文字
    private fun drawLabels(canvas: Canvas?) {
        val fontMetricsInt: Paint.FontMetricsInt = timeTextPaint.fontMetricsInt
        val rect = Rect(leftMargin, bottomY, width - DensityUtils.dpToPx(12), bottomY + DensityUtils.dpToPx(30))
        // Standard baseline centering: the midpoint of rect top and bottom, minus the midpoint of
        // the font's top and bottom metrics, places the text vertically centered in the 30dp strip
        // below the chart.
        val y: Int = (rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2
        // 绘制时间标签
        for (i in timeLabels.indices) {
            // For i = 0, 1, 2 this gives the left edge, middle and right edge of the chart width.
            val x: Int = leftMargin + chartWidth * i / 2
            val textWidth: Float = timeTextPaint.measureText(timeLabels[i])
            // timeTextPaint centers on x, so the first label is shifted right by half its width to
            // start at leftMargin and the last shifted left to end at the chart's right edge.
            val myX: Float = when (i) {
                0 -> x + textWidth / 2
                1 -> x.toFloat()
                else -> x - textWidth / 2
            }
            canvas?.drawText(timeLabels[i], myX, y.toFloat(), timeTextPaint)
        }
        // 绘制雨量标签
        for (i in rainLabels.indices) {
            // Label i is centered in band i counted upward from the bottom: i=0 uses the band
            // between the 102dp and 131dp lines.
            val textWidth: Float = rainTextPaint.measureText(rainLabels[i])
            val tempRect = Rect(
                0,
                DensityUtils.floatDpToPx(15 + rowSpacing * (rainLabels.size - 1 - i)),
                0,
                DensityUtils.floatDpToPx(15 + rowSpacing * (rainLabels.size - i))
            )
            // Reuses timeTextPaint's metrics for centering, which fits because both text paints
            // are 12sp.
            val top = (tempRect.bottom + tempRect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2
            // rainTextPaint keeps default left alignment, so starting at (leftMargin -
            // textWidth)/2 centers the text in the left margin.
            canvas?.drawText(rainLabels[i], (leftMargin - textWidth) / 2, top.toFloat(), rainTextPaint)
        }
    }

    // 计算曲线控制点坐标
    private fun computeSplines(x: List<Float>): List<HyperSpline.Cubic> {
        // Fits a cubic through the values with continuous slope by solving a tridiagonal system
        // for the derivative at each knot. It needs at least two values, since K1[len-1] is read.
        if (x.isEmpty()) return listOf()
        val len = x.size - 1
        // K1 and D form the forward elimination sweep, with end rows weighted 2 and interior rows
        // 4; gamma, filled by back substitution, holds the solved derivative at each knot.
        val K1 = FloatArray(len + 1)
        val gamma = FloatArray(len + 1)
        val D = FloatArray(len + 1)
        K1[0] = 1 / 2f
        for (i in 1 until len) {
            K1[i] = 1 / (4 - K1[i - 1])
        }
        K1[len] = 1 / (2 - K1[len - 1])
        // Worked example for x = [0, 1, 2]: K1 = 0.5, 0.2857, 0.5833; D = 1.5, 1.2857, 1.0; back
        // substitution gives gamma = 1, 1, 1. That yields segments (0,1,0,0) and (1,1,0,0), i.e.
        // straight lines.
        D[0] = 3 * (x[1] - x[0]) * K1[0]
        for (i in 1 until len) {
            D[i] = (3 * (x[i + 1] - x[i - 1]) - D[i - 1]) * K1[i]
        }
        D[len] = (3 * (x[len] - x[len - 1]) - D[len - 1]) * K1[len]
        gamma[len] = D[len]
        run {
            var j = len - 1
            while (j >= 0) {
                gamma[j] = D[j] - K1[j] * gamma[j + 1]
                j--
            }
        }
        // Each segment's four coefficients are the start value, start slope, and the quadratic and
        // cubic terms that make it reach x[i+1] with slope gamma[i+1] at t=1.
        val list: MutableList<HyperSpline.Cubic> = LinkedList()
        for (i in 0 until len) {
            list.add(
                HyperSpline.Cubic(
                    x[i].toDouble(),
                    gamma[i].toDouble(),
                    (3 * (x[i + 1] - x[i]) - 2 * gamma[i] - gamma[i + 1]).toDouble(),
                    (2 * (x[i] - x[i + 1]) + gamma[i] + gamma[i + 1]).toDouble()
                )
            )
        }
        return list
    }

    //获取数据对应的曲线坐标点
    private fun computePoints(): List<PointF> {
        // Maps each value to a y inside the four bands: each precipitation range fills one band
        // linearly.
        val points: MutableList<PointF> = ArrayList()
        for (i in dataValues.indices) {
            val value = dataValues[i]
            // Example: value 5 falls in the 2.5–8 range, giving y = bottomY - row - row/5.5 × 2.5,
            // about 1.45 bands above the bottom line.
            val y = when {
                value > 0.0 && value < 2.5 -> {
                    (bottomY - (DensityUtils.floatDpToPx(rowSpacing) / 2.5) * value).toFloat()
                }

                value >= 2.5 && value < 8.0 -> {
                    (bottomY - DensityUtils.floatDpToPx(rowSpacing) -
                            (DensityUtils.floatDpToPx(rowSpacing) / 5.5) * (value - 2.5)).toFloat()
                }

                value >= 8.0 && value < 16.0 -> {
                    (bottomY - DensityUtils.floatDpToPx(rowSpacing) * 2 -
                            (DensityUtils.floatDpToPx(rowSpacing) / 8.0) * (value - 8)).toFloat()
                }

                // Values of 16 or more are clamped to the middle of the top band rather than
                // scaled further.
                value >= 16 -> {
                    (bottomY - DensityUtils.floatDpToPx(rowSpacing) * 3 -
                            DensityUtils.floatDpToPx(rowSpacing) / 2).toFloat()
                }

                else -> {
                    // Zero, negative and NaN values all land on the bottom line.
                    bottomY.toFloat()
                }
            }
            Log.d("点坐标", "${i} ${DensityUtils.pxToDp(leftMargin + pointSpacing * i)},${DensityUtils.floatPxToDp(y)}")
            //最后一个点单独处理
            if (i == dataValues.size - 1) {
                // The last sample is pushed 7dp further right than its evenly spaced position.
                points.add(
                    PointF(
                        (leftMargin + i * pointSpacing + DensityUtils.dpToPx(7)).toFloat(),
                        y
                    )
                )
            } else {
                points.add(
                    PointF(
                        (leftMargin + i * pointSpacing).toFloat(),
                        y
                    )
                )
            }

        }
        return points
    }

    //初始化所有画笔
    private fun initPaints(context: Context) {
        // 设置绘制线条的画笔
        underLinePaint = Paint().apply {
            // 设置画笔为抗锯齿
            isAntiAlias = true
            // 设置画笔的风格为描边
            style = Paint.Style.STROKE
            // 设置线宽
            strokeWidth = DensityUtils.floatDpToPx(underLineWidth).toFloat()
            // 设置画笔颜色
            color = context.getColor(R.color.color_E8E8E8)
        }
        // 设置文本的画笔
        timeTextPaint = TextPaint().apply {
            // 设置抗锯齿，使文字更加平滑
            isAntiAlias = true
            // 设置文字的字号
            textSize = DensityUtils.spToPx(12)
            // 设置文字的对齐方式为水平居中
            textAlign = Paint.Align.CENTER
            // 设置文字的颜色
            color = context.getColor(R.color.color_2B2B2B)
        }
        // No alignment set, so text is drawn left-aligned from its x, which drawLabels relies on
        // when centering in the margin.
        rainTextPaint = TextPaint().apply {
            // 设置抗锯齿，使文字更加平滑
            isAntiAlias = true
            // 设置文字的字号
            textSize = DensityUtils.spToPx(12)
            // 设置文字的颜色
            color = context.getColor(R.color.color_999999)
        }

        // 设置曲线绘制的画笔
        curveLinePaint = Paint().apply {
            // 设置画笔为抗锯齿
            isAntiAlias = true
            // 设置画笔的风格为描边
            style = Paint.Style.STROKE
            // 设置线宽
            strokeWidth = DensityUtils.floatDpToPx(curveLineWidth).toFloat()
            // 设置画笔颜色
            color = context.getColor(R.color.color_0077FF)
        }



        // 设置绘制背景的画笔
        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The fill has no shader until drawBackground assigns a gradient.
        bgPaint.setShader(null)

        // 设置指示虚线的画笔
        dashLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // 设置画笔的风格为描边
            style = Paint.Style.STROKE
            // 设置虚线的宽度
            strokeWidth = DensityUtils.floatDpToPx(0.7f).toFloat()
            // 设置虚线的颜色
            color = context.getColor(R.color.color_999999)
        }
        // 设置虚线的样式，参数1表示虚线的宽度和间距
        dashLinePaint.pathEffect = DashPathEffect(
            floatArrayOf(
                DensityUtils.dpToPx(5).toFloat(),
                DensityUtils.dpToPx(5).toFloat()
            ),
            0f // 虚线的偏移量
        )

        // 设置用于绘制图标的画笔
        bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        bgTipPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // 设置画笔为抗锯齿
            isAntiAlias = true
            // 设置画笔的风格为描边
            style = Paint.Style.STROKE
            // 设置画笔颜色
            color = context.getColor(R.color.color_F0F7FF)

        }
        // 设置tip文本的画笔
        tipTextPaint = TextPaint().apply {
            // 设置抗锯齿，使文字更加平滑
            isAntiAlias = true
            // 设置文字的字号
            textSize = DensityUtils.spToPx(12)
            // 设置文字的对齐方式为水平居中
            textAlign = Paint.Align.CENTER
            // 加粗
            isFakeBoldText = true
            // 设置文字的颜色
            color = context.getColor(R.color.color_0077FF)
        }
    }

    //画指示器和提示框
    private fun drawIndicator(canvas: Canvas?) {
        // 最大值索引
        var maxIndex = dataValues.size / 2;
        // Chooses which sample to mark: start from the middle, then the maximum value. Next, the
        // first positive sample if it is not at index 0. Finally, the first non-positive sample if
        // it is not at index 0, with later rules overriding earlier ones. Example: [1, 2, 0, 0]
        // gives 1, then stays 1, then 2.
        val maxValue = dataValues.max()
        if (!maxValue.isNaN()) {
            maxIndex = dataValues.indexOf(maxValue)
        }
        // indexOf finds the first occurrence of the first positive value, which is that value's
        // own position.
        var rainList = dataValues.filter { it > 0 }
        if(rainList.isNotEmpty() && dataValues.indexOf(rainList[0])>0){
            maxIndex = dataValues.indexOf(rainList[0])
        }
        var unRainList = dataValues.filter { it <= 0 }
        if(unRainList.isNotEmpty() && dataValues.indexOf(unRainList[0])>0){
            maxIndex = dataValues.indexOf(unRainList[0])
        }
        // A tip containing the air_has_rain string forces the marker to the first sample
        // regardless of the rules above.
        if( tipText.contains(context.getString(R.string.air_has_rain))){//转为有雨，强制指示坐标到0
            maxIndex = 0
        }
        // Vertical dashed line through the chosen point, from the top of the view to 8dp below the
        // bottom line.
        canvas?.drawLine(
            points[maxIndex].x,
            0f,
            points[maxIndex].x,
            (bottomY +DensityUtils.dpToPx(8)).toFloat(), dashLinePaint
        )
        // The bitmap is decoded on every draw and centered on the chosen point.
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_indicator_dot)
        canvas?.drawBitmap(
            bitmap,
            points[maxIndex].x - bitmap.width / 2,
            points[maxIndex].y - bitmap.height / 2,
            bitmapPaint
        )
        // Only the marker is drawn when there is no tip text.
        if (TextUtils.isEmpty(tipText)) {
            return
        }
        // 绘制tip data
        val tempRect = Rect(
            (points[maxIndex].x + DensityUtils.dpToPx(18)).toInt(),
            (points[maxIndex].y - DensityUtils.dpToPx(36)).toInt(),
            (points[maxIndex].x + tipMaxWidth).toInt(),
            (points[maxIndex].y - DensityUtils.dpToPx(6)).toInt()
        )

        //根据长tip计算出一行的长设令绘制
        val layout = StaticLayout.Builder.obtain(
            tipText, 0, tipText.length, tipTextPaint,
            DensityUtils.dpToPx(70)
        )
            .setMaxLines(3)  // 最大行数
            .setEllipsize(TextUtils.TruncateAt.END) // 设置末尾省略号
            .build()
        // Laid out at 70dp wide with up to three lines, so layout.width is 70dp and the bubble
        // spans 18dp to 104dp beside the point, with 7dp of top padding.
        var r: Rect
        // The bubble goes to the right of the point when the remaining width exceeds the text
        // width plus 34dp, otherwise it is mirrored to the left.
        if (width - points[maxIndex].x > layout.width + DensityUtils.dpToPx(34)) {
            //右侧位置够，正常往右画
            r = Rect(
                tempRect.left,
                (points[maxIndex].y - layout.height - DensityUtils.dpToPx(19)).toInt(),
                (points[maxIndex].x + layout.width + DensityUtils.dpToPx(34)).toInt(),
                tempRect.bottom
            )
        } else {
            //右侧位置不够，需要向左画
            r = Rect(
                (points[maxIndex].x - layout.width - DensityUtils.dpToPx(34)).toInt(),
                (points[maxIndex].y - layout.height - DensityUtils.dpToPx(19)).toInt(),
                (points[maxIndex].x - DensityUtils.dpToPx(18)).toInt(),
                (points[maxIndex].y - DensityUtils.dpToPx(6)).toInt()
            )
        }
        //画tip框
        val d = ContextCompat.getDrawable(context, R.drawable.shape_corner_6dp_bg_f0f7ff)
        d?.setBounds(r)
        if (canvas != null) {
            d?.draw(canvas)
        }
        // tipTextPaint centers on x, so the origin moves to the bubble's horizontal center: 18 + 8
        // + 35 = 61dp from the point when the layout is 70dp wide.
        if (width - points[maxIndex].x > layout.width + DensityUtils.dpToPx(34)) {
            //右侧位置够，正常往右画
            canvas?.translate(
                points[maxIndex].x + layout.width / 2 + DensityUtils.dpToPx(26),
                points[maxIndex].y - layout.height - DensityUtils.dpToPx(12)
            )
        } else {
            canvas?.translate(
                points[maxIndex].x - layout.width / 2 - DensityUtils.dpToPx(26),
                points[maxIndex].y - layout.height - DensityUtils.dpToPx(12)
            )
        }
        // The layout draws relative to the translated origin, so this must come after translate.
        layout.draw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Recomputed each frame so the chart follows the current width.
        chartWidth = width - DensityUtils.dpToPx(47)
        // 横线和横轴文字
        drawGridLines(canvas)
        drawLabels(canvas)
        Log.d("点坐标个数", "${dataValues.size}   ${DensityUtils.pxToDp(chartWidth)}")
        if (dataValues.isEmpty()) {
            return
        }
        // Integer division; it depends on chartWidth above and must precede computePoints, which
        // multiplies by it.
        pointSpacing = chartWidth / (dataValues.size - 1)

        //画完背景线、刻度线后画曲线
        this.points = computePoints()
        // points must be set first. The fill is drawn after the curve and therefore over it, and
        // the indicator comes last so it sits on top.
        drawCurve(canvas)
        drawBackground(canvas)
        //画提示框
        drawIndicator(canvas)

    }
}
