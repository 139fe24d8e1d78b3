/*
 * Binds the double-city widget to DoubleCityWidgetService through the shared provider.
 */
package com.garrilix.common.appwidget.provider

import com.garrilix.common.appwidget.service.DoubleCityWidgetService

class DoubleCityWidgetProvider : BaseWidgetProvider(DoubleCityWidgetService::class.java)
