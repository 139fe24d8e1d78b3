package com.garrilix.common.appwidget

import android.content.ComponentName
import android.graphics.drawable.Drawable

/**
 * Per-widget-type data; aspectRatio is a "w:h" string such as "330:175", and serviceClass may be
 * null.
 */
class WidgetInfo(
    val preview: Drawable?,
    val aspectRatio: String,
    val provider: ComponentName,
    val serviceClass: Class<*>?
)
