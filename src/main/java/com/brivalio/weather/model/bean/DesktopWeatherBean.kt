/*
 * Holds one desktop weather entry; only its added flag is mutable.
 */
package com.brivalio.weather.model.bean

import android.graphics.drawable.Drawable

data class DesktopWeatherBean(
        val type: Int?=-1,
        val name: String?="",
        val icon: Drawable?=null,
        var isAdd: Boolean?=false
)
