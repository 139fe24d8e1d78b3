/*
 * Shared provider for every widget type; subclasses only name the service class. System updates
 * and click broadcasts become startWidgetService calls whose extras carry the action name as a
 * true flag, so the service can tell what triggered it. Removing the last widget stops the
 * service.
 */
package com.garrilix.common.appwidget.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.garrilix.common.appwidget.action.WidgetCommonAction
import com.garrilix.common.helper.WidgetHelper
import unnamed.ActivityUtils

/**
 * A home-screen widget: its service draws it. The clicks bound by the service come back here as
 * broadcasts and are passed on to the service; a tap on the body opens the app.
 */
abstract class BaseWidgetProvider(private val serviceClass: Class<*>) : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Every system update is handled as a refresh request.
        WidgetHelper.startWidgetService(context, serviceClass, bundleOf(WidgetCommonAction.ACTION_CLICK_REFRESH.action to true))
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super dispatches the standard widget broadcasts to onUpdate and onDisabled before the
        // click actions are checked.
        super.onReceive(context, intent)
        when (intent.action) {
            WidgetCommonAction.ACTION_CLICK_MAIN.action -> ActivityUtils.restartApp(context)
            // Both refresh actions also set the show-update-tip flag; actions that match no branch
            // do nothing more.
            WidgetCommonAction.ACTION_CLICK_REFRESH.action, WidgetCommonAction.ACTION_CLICK_REAL_REFRESH.action ->
                WidgetHelper.startWidgetService(
                    context, serviceClass,
                    bundleOf(intent.action to true, WidgetCommonAction.ACTION_IS_SHOW_UPDATE_TIP.action to true)
                )
            WidgetCommonAction.ACTION_CLICK_LISTEN_WEATHER.action ->
                WidgetHelper.startWidgetService(context, serviceClass, bundleOf(intent.action to true))
        }
    }

    override fun onDisabled(context: Context) {
        context.stopService(Intent(context, serviceClass))
    }
}
