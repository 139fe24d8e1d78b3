/*
 * Wraps AppWidgetManager for this app's home-screen widgets. It maps WidgetType values to and from
 * component names, widget ids and ordinals, triggers refreshes through WidgetProvider, and issues
 * pin requests. requestPinWidget stores the type of an accepted pin request in pendingWidgetType,
 * and PinWidgetReceiver reads and clears it when the success broadcast arrives. The manager and
 * the application context are resolved lazily on first use, so AppContext.instance must be ready
 * before any call.
 */
package com.weather.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.RemoteViews
import com.garrilix.common.app.AppContext
import unnamed.AppLog

object AppWidgetHelper {

    private val app by lazy { AppContext.instance }

    val appWidgetManager by lazy { app.getSystemService(AppWidgetManager::class.java) }

    // 记录固定小部件请求时的类型，供回调使用
    var pendingWidgetType: WidgetType? = null
    /**
     * These are home-app package names checked by substring in isUnknownLauncher. A home app that
     * matches none of them gets a success callback on pin requests.
     */
    private val launcherPackages = arrayListOf(
        "com.android.launcher3",
        "com.miui.home",
        "com.bbk.launcher"
    )

    /**
     * This is resolved through BeanConverter on every access, and nothing is cached here.
     */
    val WidgetType.componentName: ComponentName
        get() = BeanConverter.toComponentName(this)

    fun updateWidget(type: WidgetType, remoteViews: RemoteViews) {
        type.componentName?.let {
            appWidgetManager.updateAppWidget(it, remoteViews)
        }
    }

    /**
     * It refreshes only when at least one widget of the type is placed, and
     * WidgetProvider.refreshWidget gets the first id, or 0 if the array is null or empty. Any
     * Throwable is logged and swallowed, so updateAllWidgets can loop over every type without its
     * own guard.
     */
    fun updateWidgetSafely(type: WidgetType, isLoadLocation: Boolean = false) {
        try {
            val componentName = type.componentName
            if (hasWidgetInstances(componentName)) {
                val ids = appWidgetManager.getAppWidgetIds(type.componentName)
                WidgetProvider.refreshWidget(ids?.firstOrNull() ?: 0, isLoadLocation)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            AppLog.d("WidgetProvider", e.message)
        }
    }

    fun updateAllWidgets() {
        WidgetType.values().forEach {
            updateWidgetSafely(it)
        }
    }

    /**
     * 是否有任意尺寸的widget实例
     */
    fun hasWidgetInstances(componentName: ComponentName?): Boolean {
        val ids = appWidgetManager.getAppWidgetIds(componentName)
        // A null array from the manager counts as no instances, the same as an empty one.
        return ids != null && ids.isNotEmpty()
    }

    /**
     * 根据组件名获取对应的小部件类型
     */
    fun getWidgetTypeForComponent(componentName: ComponentName?): WidgetType? {
        // This compares by ComponentName equality against each listed type's name in turn, so a
        // null or unlisted component falls through to null.
        return when (componentName) {
            WidgetType.MORE_DAYS.componentName -> WidgetType.MORE_DAYS
            WidgetType.SIMPLE_CLOCK.componentName -> WidgetType.SIMPLE_CLOCK
            WidgetType.DOUBLE_CITY.componentName -> WidgetType.DOUBLE_CITY
            WidgetType.MORE_HOURS.componentName -> WidgetType.MORE_HOURS
            else -> null
        }
    }

    fun getWidgetIdsForType(type: WidgetType): IntArray? {
        return appWidgetManager.getAppWidgetIds(type.componentName)
    }

    fun getWidgetIds(componentName: ComponentName?): IntArray? {
        return appWidgetManager.getAppWidgetIds(componentName)
    }

    fun getWidgetTypeById(appWidgetId: Int?): WidgetType? {
        // INVALID_APPWIDGET_ID is rejected before the lookup. An id whose info comes back null
        // also yields null through the when in getWidgetTypeForComponent.
        if (appWidgetId == null || appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            return null
        }
        val appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId)
        return getWidgetTypeForComponent(appWidgetInfo?.provider)
    }

    fun requestPinWidget(provider: ComponentName): Boolean {
        val successCallback: PendingIntent? = if (appWidgetManager.isRequestPinAppWidgetSupported) {
            if (isUnknownLauncher(app)) {
                // The launcher fills in EXTRA_APPWIDGET_ID when it sends this callback; an extra
                // set here would win over it, since Intent.fillIn keeps existing extras.
                Intent(app, PinWidgetReceiver::class.java).let {
                    // Request code 101 matches any earlier PendingIntent, and on 31+ the intent
                    // stays mutable so the launcher can fill in the real widget id.
                    PendingIntent.getBroadcast(
                        app,
                        101,
                        it,
                        if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
            } else {
                // For a home app on the listed launcher list, the pin request is made with no
                // success callback, so no PinWidgetReceiver broadcast follows.
                null
            }
        } else {
            // Pinning is unsupported, so this ends here with false and no pin request is made.
            return false
        }


        // pendingWidgetType is set only after the manager accepts the request. On refusal, any
        // earlier value is left as it was.
        return if (appWidgetManager.requestPinAppWidget(provider, null, successCallback)) {
            // 记录固定小部件的类型
            pendingWidgetType = getWidgetTypeForComponent(provider)
            true
        } else {
            false
        }
    }

    private fun isUnknownLauncher(context: Context): Boolean {
        val packageManager = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)

        val resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // The package name is matched by substring, so any package containing a listed name counts
        // as known. The return inside forEach leaves the method at the first hit.
        val packageName = resolveInfo!!.activityInfo.packageName

        launcherPackages.forEach {
            if (packageName.contains(it)) {
                return false
            }
        }
        return true
    }

    fun widgetTypeFromOrdinal(ordinal: Int): WidgetType? {
        // This maps back from WidgetType.ordinal for the four listed types. -1 and any unlisted
        // value give null; for example, 7 gives null.
        return when (ordinal) {
            -1 -> null
            WidgetType.MORE_HOURS.ordinal -> WidgetType.MORE_HOURS
            WidgetType.MORE_DAYS.ordinal -> WidgetType.MORE_DAYS
            WidgetType.SIMPLE_CLOCK.ordinal -> WidgetType.SIMPLE_CLOCK
            WidgetType.DOUBLE_CITY.ordinal -> WidgetType.DOUBLE_CITY
            else -> null
        }
    }
}
