/*
 * Maps widget type numbers 1 to 4 to a WidgetInfo and exposes one lookup per field. Kotlin runs
 * the top-level initialisers on the first access to this file's members. At that point the map is
 * built and all four preview drawables are loaded from the AppContext instance. Each getter falls
 * back to key 0 when the type is missing.
 */
package com.garrilix.common.appwidget

import android.content.ComponentName
import com.garrilix.common.R
import com.garrilix.common.app.AppContext
import com.garrilix.common.appwidget.provider.DoubleCityWidgetProvider
import com.garrilix.common.appwidget.provider.MoreDayWidgetProvider
import com.garrilix.common.appwidget.provider.MoreHoursWidgetProvider
import com.garrilix.common.appwidget.provider.SimpleClockWidgetProvider
import com.garrilix.common.appwidget.service.DoubleCityWidgetService
import com.garrilix.common.appwidget.service.MoreDayWidgetService
import com.garrilix.common.appwidget.service.MoreHoursWidgetService
import com.garrilix.common.appwidget.service.SimpleClockWidgetService
import unnamed.getDrawableCompat

/**
 * Read once during that first initialisation, so AppContext.instance must already be set before
 * any getter runs.
 */
private val app = AppContext.instance

/**
 * Keys 1 to 4 only; there is no 0 entry. For example, getAspectRatio(4) returns "330:260", but
 * getAspectRatio(5) misses 5 and then 0, so it returns null.
 */
private val widgetInfos =  mapOf(
   1 to WidgetInfo(
        preview = app.getDrawableCompat(R.mipmap.widget_more_day_no_bg),
        aspectRatio = "330:175",
        provider = ComponentName(app, MoreDayWidgetProvider::class.java),
        serviceClass = MoreDayWidgetService::class.java
    ),
    2 to WidgetInfo(
        preview = app.getDrawableCompat(R.mipmap.widget_simple_clock_no_bg),
        aspectRatio = "330:130",
        provider = ComponentName(app, SimpleClockWidgetProvider::class.java),
        serviceClass = SimpleClockWidgetService::class.java
    ),
    3 to WidgetInfo(
        preview = app.getDrawableCompat(R.mipmap.widget_double_city_no_bg),
        aspectRatio = "330:175",
        provider = ComponentName(app, DoubleCityWidgetProvider::class.java),
        serviceClass = DoubleCityWidgetService::class.java
    ),
    4 to WidgetInfo(
        preview = app.getDrawableCompat(R.mipmap.widget_more_hours_no_bg),
        aspectRatio = "330:260",
        provider = ComponentName(app, MoreHoursWidgetProvider::class.java),
        serviceClass = MoreHoursWidgetService::class.java
    )
)

/**
 * The result is a nullable Class<*>, null both for an unknown type and for a null serviceClass.
 */
fun getServiceClass(widgetType: Int) =
    widgetInfos[widgetType]?.serviceClass ?: widgetInfos[0]?.serviceClass
fun getPreview(widgetType: Int) = widgetInfos[widgetType]?.preview ?: widgetInfos[0]?.preview
fun getProvider(widgetType: Int) = widgetInfos[widgetType]?.provider ?: widgetInfos[0]?.provider
fun getAspectRatio(widgetType: Int) =
    widgetInfos[widgetType]?.aspectRatio ?: widgetInfos[0]?.aspectRatio
