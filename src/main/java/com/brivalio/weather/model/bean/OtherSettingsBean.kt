/*
 * Holds one settings entry: an id, a name and a drawable icon.
 */
package com.brivalio.weather.model.bean

import android.graphics.drawable.Drawable

data class OtherSettingsBean(
        val id: Int?=-1,
        val name: String?="",
        val icon: Drawable?=null
)
