/*
 * Plots daily highs and lows as two smoothed, filled lines on an MPAndroidChart LineChart and
 * keeps one day selected. setWeatherData rebuilds the entries, axis ranges, formatters and custom
 * X axis renderer, and resets the selection to day 0. setSelectIndex moves the marker icons,
 * notifies the listener and renderer, and redraws. Taps reach onValueSelected, which maps the
 * point back to a day index.
 */
package com.brivalio.weather.ui.customview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.brivalio.weather.model.bean.WeatherDayBean
import com.brivalio.weather.ygtq.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import com.github.mikephil.charting.formatter.ValueFormatter as AxisValueFormatter
import com.github.mikephil.charting.charts.LineChart as ChartBase
import unnamed.DensityUtils
import com.github.mikephil.charting.highlight.Highlight

class WeatherChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ChartBase(context, attrs, defStyleAttr), OnChartValueSelectedListener {
    /**
     * The two lists run in parallel: entry i has x = i and belongs to day i of weatherData, so one
     * index picks both points.
     */
    private val highEntries = mutableListOf<Entry>()
    private val lowEntries = mutableListOf<Entry>()
    private var selectedIndex: Int = 0
    private var weatherData: List<WeatherDayBean>? = null
    private var daySelectListener: OnSelectListener? = null
    private var axisRenderer: WeatherDayAxisRenderer? = null

    init {
        // 不绘制边框
        setDrawBorders(false)
        // 设置无数据时提示文字
        setNoDataText("暂无数据")
        // 禁用图表自带图例
        val legend = getLegend()
        legend.setEnabled(false)
        // 禁用图表自带描述
        val description = Description()
        description.setEnabled(false)
        setDescription(description)
        // 获取Y轴
        val axisLeft = getAxisLeft()
        val axisRight = getAxisRight()
        // 不显示右Y轴
        axisRight.setEnabled(false)
        // 不显示Y轴格网线
        axisLeft.setDrawGridLines(false)
        // 设置Y轴轴线宽度
        axisLeft.setAxisLineWidth(1f)
        axisLeft.setTextSize(15f)
        axisLeft.setTypeface(Typeface.DEFAULT_BOLD)
        axisLeft.setTextColor(Color.parseColor("#2B2B2B"))
        // 获取X轴
        val xAxis = getXAxis()
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // 设置X轴轴线宽度
        xAxis.setAxisLineWidth(1f)
        xAxis.setTextSize(11f)
        xAxis.setTextColor(Color.parseColor("#2B2B2B"))
        xAxis.setDrawGridLines(true)
        // Registering itself routes chart taps to onValueSelected and onNothingSelected below.
        setOnChartValueSelectedListener(this)
        initChart()
        setScaleEnabled(false)
    }

    fun setSelectIndex(index: Int) {
        // Returns early when the day is already selected or falls outside the current data; with
        // no data the range is empty, so every index is rejected.
        if (index == selectedIndex || index !in (weatherData?.indices ?: IntRange.EMPTY)) return
        // Only the selected entries carry icons, so clearing the old pair and decorating the new
        // one leaves one marked day.
        highEntries.getOrNull(selectedIndex)?.setIcon(null)
        lowEntries.getOrNull(selectedIndex)?.setIcon(null)
        selectedIndex = index
        highEntries.getOrNull(selectedIndex)
            ?.setIcon(AppCompatResources.getDrawable(context, R.drawable.chart_marker_red))
        lowEntries.getOrNull(selectedIndex)
            ?.setIcon(AppCompatResources.getDrawable(context, R.drawable.chart_marker_blue))
        weatherData?.getOrNull(selectedIndex)?.let { daySelectListener?.onDaySelected(it) }
        axisRenderer?.setSelectedIndex(selectedIndex)
        invalidate()
    }

    fun setSelectListener(onSelectListener: OnSelectListener) {
        daySelectListener = onSelectListener
    }

    fun setWeatherData(dataList: List<WeatherDayBean>) {
        highEntries.clear()
        lowEntries.clear()
        selectedIndex = 0
        weatherData = dataList
        // The first day is reported at once, so a listener set before this call receives it as the
        // initial selection.
        dataList?.getOrNull(0)?.let {
            daySelectListener?.onDaySelected(it)
        }
        // The running extremes start as null and the first day seeds them; for highs 20, 25 and
        // 22, maxTemp ends at 25.
        var maxTemp: Int? = null
        var minTemp: Int? = null
        dataList.forEachIndexed { index, weatherDayBean ->
            maxTemp?.apply {
                if (this < weatherDayBean.high) {
                    maxTemp = weatherDayBean.high
                }
            } ?: run {
                maxTemp = weatherDayBean.high
            }
            minTemp?.apply {
                if (this > weatherDayBean.low) {
                    minTemp = weatherDayBean.low
                }
            } ?: run {
                minTemp = weatherDayBean.low
            }
            highEntries.add(
                Entry(
                    index.toFloat(),
                    weatherDayBean.high.toFloat(),
                    if (this@WeatherChartView.selectedIndex == index)
                        AppCompatResources.getDrawable(context, R.drawable.chart_marker_red)
                    else null
                )
            )
            lowEntries.add(
                Entry(
                    index.toFloat(),
                    weatherDayBean.low.toFloat(),
                    if (this@WeatherChartView.selectedIndex == index)
                        AppCompatResources.getDrawable(context, R.drawable.chart_marker_blue)
                    else null
                )
            )
        }

        // 创建折线数据集并设置样式
        val highLineSet = LineDataSet(highEntries, "").apply {
            // 设置实心圆
            circleHoleColor = Color.parseColor("#00000000")
            color = Color.parseColor("#FF9090")
            lineWidth = DensityUtils.dp2px(0.5f)
            setDrawCircles(false)
            setDrawValues(false)
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setDrawFilled(true)
            setHighlightEnabled(true)
            setDrawCircleHole(true)
            fillDrawable =
                AppCompatResources.getDrawable(context, R.drawable.weather_chart_high_bg)
        }
        val lowLineSet = LineDataSet(lowEntries, "").apply {
            // 设置实心圆
            circleHoleColor = Color.parseColor("#00000000")
            color = Color.parseColor("#2B8DFB")
            lineWidth = DensityUtils.dp2px(0.5f)
            setDrawCircles(false)
            highLineSet.setDrawValues(false)
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            setDrawCircleHole(true)
            fillDrawable =
                AppCompatResources.getDrawable(context, R.drawable.weather_chart_low_bg)
            setDrawFilled(true)
            setHighlightEnabled(true)
        }
        //创建图表数据对象 Y轴用到的数据就是这个类中的数据
        val lineData =
            LineData(highLineSet, lowLineSet)
                .apply {
                    setDrawValues(false)
                }

        // One label per five days is requested without forcing, so 15 days asks for 3 labels.
        xAxis.setLabelCount(dataList.size / 5, false)
        xAxis.axisMinimum = 0F
        // The range runs from 0 to the day count, so the last day, at x = size - 1, sits one unit
        // short of the right edge.
        xAxis.axisMaximum = dataList.size.toFloat()
        if (dataList.isNotEmpty()) xAxis.valueFormatter = object : AxisValueFormatter() {
            private val calendar = Calendar.getInstance()
            private val format: DateFormat = SimpleDateFormat(dataList[0].dateFormat)

            init {
                calendar.time = format.parse(dataList[0].date)
            }

            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // The tick value is the day index, counted in days from the first date. For
                // example, value 10 shows first date + 10 days.
                val index = value.toInt()
                // add changes the shared calendar, and the reparse below restores the first date,
                // so offsets do not pile up across calls.
                calendar.add(Calendar.DAY_OF_MONTH, index)
                val label =
                    "${calendar.get(Calendar.MONTH) + 1}/${calendar.get(Calendar.DAY_OF_MONTH)}"
                calendar.time = format.parse(dataList[0].date)
                return label
            }

        }
        axisLeft.gridColor = Color.parseColor("#00000000")
        // The Y range spans maxTemp + 1 down to minTemp - 5, so a peak of 30 and a low of 18 give
        // 31 to 13. With no data the fallbacks 35 and 0 give 36 to -5.
        axisLeft.setLabelCount((maxTemp ?: 35) + 2, false)
        axisLeft.axisMaximum = ((maxTemp ?: 35) + 1).toFloat()
        axisLeft.axisMinimum = ((minTemp ?: 0) - 5).toFloat()
        axisLeft.valueFormatter = object : AxisValueFormatter() {
            // Only ticks that truncate exactly to maxTemp or minTemp get a label with a degree
            // sign; every other tick gets an empty string.
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return (value.toInt().takeIf {
                    it == maxTemp || it == minTemp
                })?.let { "${it}°" } ?: ""
            }
        }
        // A new renderer gets the new list and the left-axis transformer and is told the
        // selection; after setData it replaces the X axis renderer.
        axisRenderer = WeatherDayAxisRenderer(
            dataList, context, viewPortHandler, xAxis, getTransformer(YAxis.AxisDependency.LEFT)
        )
        axisRenderer?.setSelectedIndex(selectedIndex)
        setData(lineData)
        setXAxisRenderer(axisRenderer)
        invalidate()
    }

    override fun onNothingSelected() {
        setSelectIndex(-1)
    }

    /**
     * The highlight's x is the day index. Without a highlight, the entry's position in lowEntries
     * is used, and a missing entry gives -1, which setSelectIndex rejects.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        val index = h?.x?.toInt() ?: -1
        setSelectIndex(index.takeIf { it != -1 } ?: lowEntries.indexOf(e))
    }

    /**
     * Called with the day bean when the selection changes, and with day 0 when new data arrives.
     */
    interface OnSelectListener {
        fun onDaySelected(weatherBean: WeatherDayBean)
    }
}
