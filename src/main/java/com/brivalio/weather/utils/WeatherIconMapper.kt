/*
 * Picks a drawable by testing the text for key characters in a fixed priority order, and wraps the
 * resource id in an IconHolder.
 */
package com.brivalio.weather.utils

import com.brivalio.weather.ygtq.R

/**
 * Weather text (晴, 多云, 小雨转中雨...) to its picture. A "A转B" text is shown by its first part;
 * unknown or empty text gets the unknown-weather picture.
 */
object WeatherIconMapper {

    fun getIcon(text: String): IconHolder {
        // Without 转 the whole text is kept; 多云转晴 becomes 多云.
        val t = text.substringBefore("转")
        val icon = when {
            // Order decides mixed texts: 雷阵雨 matches 雷 before 雨, 雨夹雪 gets the snow picture, and
            // 晴间多云 gets the cloud picture because 云 is tested before 晴.
            t.contains("雷") -> R.drawable.pic_main_weather_leizhenyu
            t.contains("雪") -> R.drawable.pic_main_weather_xiaxue
            t.contains("雨") -> R.drawable.pic_main_weather_xiayu
            t.contains("雾") -> R.drawable.pic_main_weather_dawu
            t.contains("霾") || t.contains("沙") || t.contains("尘") -> R.drawable.pic_main_weather_shachenbao
            t.contains("阴") || t.contains("风") -> R.drawable.pic_main_weather_yintian
            t.contains("云") -> R.drawable.pic_main_weather_duoyun
            t.contains("晴") -> R.drawable.pic_main_weather_qingtian
            else -> R.mipmap.unknown_weather
        }
        return IconHolder(icon)
    }
}
