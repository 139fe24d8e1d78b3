/*
 * Maps an AQI reading to one of six display styles. Each style holds an icon drawable, two labels,
 * a hex colour and a rounded background drawable. The lookup buckets the reading into an index and
 * reads it from a fixed map.
 */
package com.brivalio.weather.utils

import com.brivalio.weather.ygtq.R

/*
* 按 AQI 等级缓存的样式表。
* */
object AqiTable {
    /**
     * Keys 0 to 5 match the buckets in `getStyleForAqi`, from lowest to highest AQI.
     */
    private val styles: Map<Int, AirLevel> = mapOf(
        0 to AirLevel(
            R.drawable.perfect, "优质", "空气优", "#48CE16",
            R.drawable.shape_corner_10dp_bg_48ce16
        ),
        1 to AirLevel(
            R.drawable.good, "良好", "空气良", "#E2CE00",
            R.drawable.shape_corner_10dp_bg_e2ce00
        ),
        2 to AirLevel(R.drawable.light_pollute, "轻微", "轻度", "#FEC32D",
            R.drawable.shape_corner_10dp_bg_fec32d),
        3 to AirLevel(
        R.drawable.middle_pollute, "中度", "中度","#FFAE72",
            R.drawable.shape_corner_10dp_bg_ffae72
        ),
        4 to AirLevel(
            R.drawable.weight_pollute, "重度", "重度","#F56940",
            R.drawable.shape_corner_10dp_bg_eb1818
        ),
        5 to AirLevel(R.drawable.very_weight_pollute, "严重", "严重","#8025CC",
            R.drawable.shape_corner_10dp_bg_8025cc)
    )

    /**
     * 根据 AQI 获取样式；超出范围时回落为第一档样式。
     */
    fun getStyleForAqi(aqi: Int): AirLevel {
        // For example, aqi 120 falls in 101..150 and gives index 2 (`light_pollute`), while -5 or
        // 2500 falls to `else` and gives index 0.
        val idx = when (aqi) {
            in 0..50 -> 0
            in 51..100 -> 1
            in 101..150 -> 2
            in 151..200 -> 3
            in 201..300 -> 4
            in 301..2000 -> 5
            else -> 0
        }
        // Every index the `when` can produce is a key in `styles`, and the fallback requires key 0
        // to exist.
        return styles[idx] ?: styles[0]!!
    }
}
