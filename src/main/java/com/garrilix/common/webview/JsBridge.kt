/*
 * Page scripts call these getters synchronously and get strings back; the base returns empty ones,
 * and subclasses can use activity to reach the page they serve.
 */
package com.garrilix.common.webview

import android.app.Activity
import android.webkit.JavascriptInterface

/**
 * The object a web page reaches as `window.android`: it asks the app for the city it shows. The pages
 * override the getters with their own city; an answer nobody gave is empty.
 */
open class JsBridge(protected val activity: Activity) {
    @JavascriptInterface
    open fun getCurAreaCode(): String = ""

    @JavascriptInterface
    open fun getCurCity(): String = ""

    @JavascriptInterface
    open fun getLonlat(): String = ""
}
