/*
 * Binds the more-day widget to MoreDayWidgetService through the shared provider.
 */
package com.garrilix.common.appwidget.provider

import com.garrilix.common.appwidget.service.MoreDayWidgetService

class MoreDayWidgetProvider : BaseWidgetProvider(MoreDayWidgetService::class.java)
