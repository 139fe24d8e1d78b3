/*
 * Holds app-wide state on the Application. onCreate publishes the instance to the companion,
 * initAppCore runs onInit at most once, and the helpers read flags, the key-value store or system
 * services. Everything in the companion needs onCreate to have run first, since instance is
 * lateinit.
 */
package com.garrilix.common.app

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import unnamed.AgreementStore
import unnamed.AppInfo
import unnamed.MmkvStore

/**
 * The Application singleton and the app-wide flags. The running App (via AppKT) is this object.
 */
open class AppContext : Application() {

    /** Set while the app itself sends the user to another screen (ad, wallpaper, settings page). */
    var externalLaunching: Boolean? = false
    var exitRequested = false
    var navigationLocked = false
    private var adEnabled = true
    private var toolEnabled = true
    private var initialized = false

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /** Records the accepted agreement and runs [onInit] once. */
    fun initAppCore() {
        // The flag is set before onInit runs, so a second call returns at once, even one made from
        // inside onInit.
        if (initialized) return
        initialized = true
        AgreementStore.agree()
        onInit()
    }

    open fun onInit() {}

    fun isInitialized() = initialized

    fun isVip() = MmkvStore.getBoolean("KEY_IS_VIP")

    /**
     * A VIP user is ad-free whatever the switch says; a non-VIP user is ad-free only after
     * setAdEnabled(false).
     */
    fun isAdFree() = isVip() || !adEnabled

    fun setAdEnabled(enabled: Boolean) { adEnabled = enabled }

    fun setToolEnabled(enabled: Boolean) { toolEnabled = enabled }

    fun isExitRequested() = exitRequested

    fun isNavigationLocked() = navigationLocked

    fun isLoggedIn() = AppInfo.getInstance().getUid().isNotEmpty()

    /**
     * Reads the CHANNEL meta-data; a missing bundle or key gives an empty string.
     */
    fun getChannel(): String = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        .metaData?.getString("CHANNEL") ?: ""

    fun isNetworkAvailable(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // False when there is no active network at all, not only when the active one is
        // disconnected.
        return cm.activeNetworkInfo?.isConnected == true
    }

    companion object {
        lateinit var instance: AppContext

        val mApp: AppContext get() = instance
        val application: AppContext get() = instance

        fun isVip() = instance.isVip()

        fun isLocationEnabled(): Boolean {
            val lm = instance.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return lm.isLocationEnabled
        }
    }
}
