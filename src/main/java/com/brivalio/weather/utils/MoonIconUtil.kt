/*
 * Looks up an icon holder by Chinese moon-phase name from a fixed eight-entry table, and never
 * returns null.
 */
package com.brivalio.weather.utils

import com.brivalio.weather.ygtq.R

object MoonIconUtil {

    private val moonIcons = mapOf(
        "新月" to IconResHolder(R.drawable.ic_m_xy),
        "蛾眉月" to IconResHolder(R.drawable.ic_m_emy),
        "半月" to IconResHolder(R.drawable.ic_m_by),
        "盈凸月" to IconResHolder(R.drawable.ic_m_yty),
        "满月" to IconResHolder(R.drawable.ic_m_my),
        "亏凸月" to IconResHolder(R.drawable.ic_m_kty),
        "下弦月" to IconResHolder(R.drawable.ic_m_xxy),
        "残月" to IconResHolder(R.drawable.ic_m_cy),
    )

    // Unknown phases fall back to the new moon icon
    @JvmStatic
    fun getMoonIcon(info: String): IconResHolder {
        // The !! depends on the new-moon key staying in moonIcons.
        return moonIcons[info] ?: moonIcons["新月"]!!
    }
}
