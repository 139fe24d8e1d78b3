/*
 * Shows an alert web page with pull-to-refresh, taking url, title, coordinates and area code from
 * plain intent extras. initView reads the extras, wires the title bar and refresh layout,
 * configures the WebView and then loads url. Page script can ask for the area code and coordinates
 * through the android bridge. The url field follows each page start and finish, so a
 * pull-to-refresh reloads the page last reached, and every finish or error callback ends the
 * refresh animation.
 */
package com.brivalio.weather.ui.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.core.view.isVisible

import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.bar.OnTitleBarListener
import com.garrilix.common.webview.JsBridge
import com.garrilix.common.webview.WebViewViewModel
import com.garrilix.mvvm.base.BaseDbActivity
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.ActivityAlarmWebBinding

import unnamed.EventTracker
import unnamed.StatusBarHelper
import unnamed.WebLoadingListener

@Route(path = "/weather_ygtq/WebAlarmActivity")
class WebAlarmActivity : BaseDbActivity<WebViewViewModel, ActivityAlarmWebBinding>() {

    /**
     * Updated by the page callbacks, so it holds the latest loaded address rather than the
     * starting one.
     */
    private var url: String? = ""
    private var title = ""
    /**
     * Returned as-is to page script; empty when the extra is missing, and the same holds for
     * areaCode.
     */
    private var lonlat = ""
    private var areaCode = ""
    override fun initView(savedInstanceState: Bundle?) {
        // Hands an empty handler to the layout's presenter variable.
        mDatabind.setPresenter(PlaceholderHandler())

        lonlat = intent.getStringExtra("lonlat") ?: ""
        areaCode = intent.getStringExtra("areaCode") ?: ""
        url = intent.getStringExtra("url") ?: ""
        // Falls back to the app name when no title extra is given.
        title = intent.getStringExtra("title") ?: resources.getString(R.string.app_name)
        intent.getStringExtra("cityName")
        intent.getBooleanExtra("isNotice", false)
        // 下拉刷新
        mDatabind.refreshLayout.setOnRefreshListener {
            loadInitialUrl()
        }
        mDatabind.titleBar.tbTitleBar.setTitle(title)
        mDatabind.titleBar.tbTitleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onTitleClick(view: View?) {

            }

            override fun onRightClick(view: View?) {

            }
        })
        EventTracker.getInstance().trackEvent(this, "count_into_webview")
        initWebView()
        loadInitialUrl()
    }

    private fun loadInitialUrl() {
        url?.let { mDatabind.webView.loadUrl(it) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        with(mDatabind.webView) {
            // Only area code and coordinates are overridden here, and both are read from the
            // fields set in initView.
            addJavascriptInterface(object : JsBridge(this@WebAlarmActivity) {
                @JavascriptInterface
                override fun getCurAreaCode(): String {
                    Log.v("JsInteraction", "getCurAreaCode = ${areaCode}")
                    return areaCode
                }

                @JavascriptInterface
                override fun getLonlat(): String {
                    Log.v("JsInteraction", "getLonlat = ${lonlat}")
                    return lonlat
                }

            }, "android")
            setWebLoadingListener(object : WebLoadingListener {
                override fun onProgressChanged(view: WebView, progress: Int) {
                    mDatabind.progressBar.progress = progress
                    // The bar is hidden once progress reaches 100.
                    mDatabind.progressBar.isVisible = progress < 100
                }

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    if (view.url != null) Log.d("网页onPageStarted", "${view.url}")
                    this@WebAlarmActivity.url = url
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    this@WebAlarmActivity.url = url
                    if (view.title != null) Log.d("网页onPageFinished", "${view.title}")
                    // Ends the refresh animation; both error callbacks below do the same, so a
                    // failed load stops it too.
                    mDatabind.refreshLayout.finishRefresh()
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    mDatabind.refreshLayout.finishRefresh()
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    mDatabind.refreshLayout.finishRefresh()
                }

            })
        }
    }

    override fun onPause() {
        super.onPause()
        mDatabind.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDatabind.webView.onResume()
    }

    override fun layoutId(): Int {
        return R.layout.activity_alarm_web
    }

    override fun onBackPressed() {
        // Back steps through WebView history first, while the title bar's left button calls finish
        // directly and closes at once.
        if (mDatabind.webView.canGoBack()) {
            mDatabind.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setLightMode(this)
    }

    override fun onDestroy() {
        with(mDatabind.webView) {
            // Child views are removed and the WebView destroyed before super.onDestroy runs.
            removeAllViews()
            destroy()
        }

        super.onDestroy()
    }

    inner class PlaceholderHandler {

    }
}
