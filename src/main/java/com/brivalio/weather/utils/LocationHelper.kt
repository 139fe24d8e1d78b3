/*
 * Wraps a Baidu `LocationClient`: the client is built once from a context in `init` and given a
 * cached option set. Listener registration and start/stop go through that client. Every method
 * checks the client for null, so if construction threw, all calls do nothing and
 * `registerListener` returns false. Callers register a listener before `startLocation`, so the
 * first result has somewhere to go. The companion passes the private constructor to
 * `SingleArgLazy`.
 */
package com.brivalio.weather.utils

import android.content.Context
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import unnamed.SingleArgLazy

/**
 * 定位辅助类，封装百度定位 SDK 的注册、配置与开关逻辑。
 *
 * 使用方式：
 * - `registerListener(listener)` 注册定位监听
 * - `startLocation()` 启动/请求一次定位
 * - `stopLocation()` 停止定位
 * - `unregisterListener(listener)` 取消注册监听
 */
class LocationHelper private constructor(context: Context){


    /*
     * 百度定位SDK功能，通用型定位
     */
    private var client: LocationClient? = null

    /**
     * Built on the first call to `getDefaultLocationClientOption` and reused after that.
     */
    private var clientOption: LocationClientOption? = null

    /*
     * 百度定位Client配置
     */
    private fun getDefaultLocationClientOption(): LocationClientOption {
        if (clientOption == null) {
            clientOption = LocationClientOption()
                .apply {
                    // Results use the Baidu bd09ll latitude/longitude system.
                    setCoorType("bd09ll") // 设置返回的定位结果坐标系
                    // Continuous requests run every 30000 ms (30 s) while the client is started.
                    setScanSpan(30000) // 设置发起连续定位请求的间隔
                    setIsNeedAddress(true) // 设置是否需要地址信息
                    setNeedDeviceDirect(false)
                    setLocationNotify(true)
                    setIgnoreKillProcess(true)
                    setIsNeedLocationDescribe(true)
                    setIsNeedLocationPoiList(true)
                    SetIgnoreCacheException(false)
                    setOpenGps(true)
                    setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
                    setIsNeedAltitude(false)
                    setFirstLocType(LocationClientOption.FirstLocType.ACCURACY_IN_FIRST_LOC)
                }
        }
        // This is non-null here because the branch above assigns it when it was null.
        return clientOption!!
    }

    /**
     * 解除注册
     */
    fun unregisterListener(listener: BDAbstractLocationListener?) {
        if (null != listener) {
            // A listener that was never registered, or a null client, is simply skipped.
            client?.unRegisterLocationListener(listener)
        }
    }

    /**
     * 发起定位
     */
    fun startLocation() {
        client?.let {
            // An already running client gets a fresh request instead of being started a second
            // time.
            if (it.isStarted) {
                it.requestLocation()
            } else {
                it.start()
            }
        }
    }

    /**
     * 开启定位监听
     */
    fun registerListener(listener: BDAbstractLocationListener?): Boolean {
        var isSuccess = false
        // 注册监听函数
        if (null != listener && client != null) {
            // The result is true only when both the listener and the client exist.
            client?.registerLocationListener(listener)
            isSuccess = true
        }
        return isSuccess
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        client?.let {
            // `stop` is called only on a started client.
            if (it.isStarted) {
                it.stop()
            }
        }

    }

    init {
        // Property initializers run before this block, so `client` is still null here.
        if (client == null) {
            try {
                // If construction throws, `client` stays null and the option assignment below is
                // skipped.
                client = LocationClient(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        client?.locOption = getDefaultLocationClientOption()
    }
    companion object : SingleArgLazy<LocationHelper, Context>(::LocationHelper)
}
