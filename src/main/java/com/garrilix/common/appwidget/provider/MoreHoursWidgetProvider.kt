/*
 * Binds the more-hours widget to MoreHoursWidgetService through the shared provider.
 */
package com.garrilix.common.appwidget.provider

import com.garrilix.common.appwidget.service.MoreHoursWidgetService

class MoreHoursWidgetProvider : BaseWidgetProvider(MoreHoursWidgetService::class.java)
