/*
 * Hosts one WebView page whose address, area code and lonlat come from intent extras. initView
 * reads the extras, sets up pull-to-refresh and the page listener, then loads the page. Page
 * callbacks keep url pointing at the latest page, so a refresh reloads the page the user is on.
 * Page scripts can read the area code and lonlat through a JavaScript object named android and can
 * close the screen through the data-binding presenter. Each finished page starts an ad load for
 * non-VIP users, and the ad is shown one second later.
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

import com.garrilix.ad.msdk.presenter.AdLoader
import com.garrilix.common.app.AppContext
import com.garrilix.common.webview.JsBridge
import com.garrilix.common.webview.WebViewViewModel
import com.garrilix.mvvm.base.BaseDbActivity
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.ActivityLifeWebBinding

import unnamed.AdIdHelper
import unnamed.EventTracker
import unnamed.StatusBarHelper
import unnamed.Task
import unnamed.TaskExecutor
import unnamed.WebLoadingListener

/**
 * 生活和服务 内置页
 */
class WebLifeActivity : BaseDbActivity<WebViewViewModel, ActivityLifeWebBinding>() {

    /**
     * Starts as the url extra and is then overwritten by setUrl from page callbacks. loadUrl does
     * nothing while it is null.
     */
    private var url: String? = ""
    /**
     * Read once in initView and only handed to page scripts. Both fall back to an empty string
     * when the extra is absent.
     */
    private var lonlat: String = ""
    private var areaCode: String = ""

    override fun layoutId(): Int = R.layout.activity_life_web

    override fun initView(savedInstanceState: Bundle?) {
        // Lets the layout call WebCloseBridge.close() to finish this activity.
        mDatabind.setPresenter(WebCloseBridge())

        lonlat = intent.getStringExtra("lonlat") ?: ""
        areaCode = intent.getStringExtra("areaCode") ?: ""
        url = intent.getStringExtra("url") ?: ""
        intent.getStringExtra("cityName")

        // A pull reloads the current url. The spinner stops in onPageFinished or in either error
        // callback.
        mDatabind.refreshLayout.setOnRefreshListener {
            loadUrl()
        }

        EventTracker.instance.onEvent(this, "count_into_webview")
        setupWebView()
        loadUrl()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        mDatabind.webView.run {
            // Exposed to page scripts as the global object android. Only methods marked
            // @JavascriptInterface can be called from JavaScript, and WebView calls them on a
            // background thread.
            addJavascriptInterface(object : JsBridge(this@WebLifeActivity) {
                @JavascriptInterface
                override fun getCurAreaCode(): String {
                    Log.v("JsInteraction", "getCurAreaCode = ${getAreaCode(this@WebLifeActivity)}")
                    return getAreaCode(this@WebLifeActivity)
                }
                @JavascriptInterface
                override fun getLonlat(): String {
                    Log.v("JsInteraction", "getLonlat = ${getLonlat4(this@WebLifeActivity)}")
                    return getLonlat4(this@WebLifeActivity)
                }
            }, "android")
            setWebLoadingListener(object : WebLoadingListener {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    mDatabind.loadProgress.run {
                        progress = newProgress
                        // The bar hides once progress reaches 100 and shows again on the next load
                        // below that.
                        visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                    }
                }
                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    view.url?.let { Log.d("网页onPageStarted", it) }
                    // The url is recorded at start as well as at finish, so a refresh during
                    // loading targets the page in progress.
                    setUrl(this@WebLifeActivity, url)
                }
                override fun onPageFinished(view: WebView, url: String?) {
                    setUrl(this@WebLifeActivity, url)
                    view.title?.let { Log.d("网页onPageFinished", it) }
                    mDatabind.refreshLayout.finishRefresh()
                    // Runs on every finished page, so each refresh or in-page navigation starts
                    // another ad load.
                    loadAdAfterPage(this@WebLifeActivity)
                }
                // HTTP and network errors only stop the refresh spinner. The page is not reloaded.
                override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                    mDatabind.refreshLayout.finishRefresh()
                }
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    mDatabind.refreshLayout.finishRefresh()
                }
            })
        }
    }
    private fun loadAdAfterPage(activity: WebLifeActivity) {
        // 页面加载完成后再加载广告
        activity.showAd()
    }

    private fun showAd() {
        if (AppContext.instance.isVip()) return

        val adLoader = AdLoader.create(this)
        val weatherPage = "天气首页"
        adLoader.load(false, weatherPage, "", AdIdHelper.nextAdId())
        adLoader.show(this, mDatabind.flAd)
        // The ad container becomes visible after 1000 ms, and only if the screen is still shown
        // and not finishing. A reveal scheduled before the user left therefore does nothing.
        TaskExecutor.runDelayed(object : Task {
            override fun run() {
                if (!isPageHidden() && !isFinishing) {
                    mDatabind?.flAd?.visibility = View.VISIBLE
                }
            }
        }, 1000L)
    }

    private fun loadUrl() {
        url?.let { mDatabind.webView.loadUrl(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setTransparent(this)
    }

    override fun onResume() {
        super.onResume()
        mDatabind.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.webView.onPause()
    }

    override fun onDestroy() {
        // The WebView is torn down before super.onDestroy, while the binding still holds it.
        mDatabind.webView.run {
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back walks the WebView history first and leaves the screen only when no history is left.
        if (mDatabind.webView.canGoBack()) {
            mDatabind.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    inner class WebCloseBridge {
        fun close() = finish()
    }

    companion object {
        private fun setUrl(activity: WebLifeActivity, url: String?) {
            activity.url = url
        }

        private fun getAreaCode(activity: WebLifeActivity): String = activity.areaCode

        private fun getLonlat4(activity: WebLifeActivity): String = activity.lonlat
    }
}
