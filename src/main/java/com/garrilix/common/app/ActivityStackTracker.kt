/*
 * Tracks live activities in one shared list that callers fill and drain through addActivity and
 * removeActivity. Bulk finish, exit and restart are built on top of that list.
 */
package com.garrilix.common.app

import android.app.Activity
import unnamed.ActivityUtils

/** The stack of live activities, kept by App's lifecycle callbacks. */
class ActivityStackTracker private constructor() {
    private val activities = ArrayList<Activity>()

    fun addActivity(activity: Activity) { activities.add(activity) }

    fun removeActivity(activity: Activity) { activities.remove(activity) }

    fun finishAll() {
        // Walks a copy, so removeActivity calls made during the loop leave it undisturbed;
        // activities already finishing are skipped.
        activities.toList().forEach { if (!it.isFinishing) it.finish() }
        activities.clear()
    }

    /** Finishes the activities below the top one (the caller), keeping those of class [cls]. */
    fun finishOthersExcept(cls: Class<*>) {
        // For [A, B, C] with C on top and B of class cls, only A is finished; C is never touched.
        activities.dropLast(1).filter { it.javaClass != cls }.forEach { it.finish() }
    }

    fun exitApp() {
        AppContext.instance.exitRequested = true
        finishAll()
    }

    /** Closes every activity and starts the launcher screen afresh. */
    fun restartApp(activity: Activity?) {
        finishAll()
        ActivityUtils.restartApp(activity ?: AppContext.instance)
    }

    companion object {
        @JvmField
        val instance = ActivityStackTracker()

        @JvmStatic
        fun getInstance() = instance
    }
}
