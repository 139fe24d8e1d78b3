/*
 * Extends AppContext with launch setup and a single app-wide AppViewModel. onCreate runs the base
 * onCreate, then stores itself as AppKT.instance and records whether the build is debuggable. It
 * then initializes MMKV before checking the agreement.
 */
package com.garrilix.common.app

import android.content.pm.ApplicationInfo
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.event.AppViewModel
import com.tencent.mmkv.MMKV
import unnamed.AgreementStore

/**
 * Base of the app's Application: opens the key-value store, and runs [onInit] right away once the
 * agreement was accepted on an earlier launch (otherwise the agreement page calls initAppCore).
 */
open class AppKT : AppContext() {
    @JvmField protected var isDebug = false
    @JvmField protected var foregroundTime = 0L
    @JvmField protected var backgroundTime = 0L
    @JvmField protected var isFirstLaunch = true
    @JvmField protected var activityCount = 0

    /** Posted around a restart of the app (typeface change). */
    val restartLive = MutableLiveData<Boolean>()

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Nonzero when FLAG_DEBUGGABLE is set in the application flags.
        isDebug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        // Opened before initAppCore, so whatever onInit does finds the store ready.
        MMKV.initialize(this)
        if (AgreementStore.isAgreed()) initAppCore()
    }

    companion object {
        lateinit var instance: AppKT

        @JvmStatic
        fun getAppViewModelInstance() = appViewModel
    }
}

/** The one app-wide view model; the functions below are the names callers reach it by. */
val appViewModel: AppViewModel by lazy { AppViewModel() }

/**
 * Every alias returns the same lazily created instance, built on first use and reused after that.
 */
fun appViewModel() = appViewModel
@JvmName("appViewModelOf")
fun getAppViewModel() = appViewModel
fun appState() = appViewModel
fun app() = appViewModel
fun sharedApp() = appViewModel
fun sharedViewModel() = appViewModel
fun getAppState() = appViewModel
