/*
 * Binds the simple clock widget to SimpleClockWidgetService through the shared provider.
 */
package com.garrilix.common.appwidget.provider

import com.garrilix.common.appwidget.service.SimpleClockWidgetService

class SimpleClockWidgetProvider : BaseWidgetProvider(SimpleClockWidgetService::class.java)
