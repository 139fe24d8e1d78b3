/*
 * Shows a web page in a WebView, with pull-to-refresh and a progress bar. The URL, coordinates and
 * city name come from intent extras, and the city name becomes the title. A JavaScript bridge
 * registered as "android" gives pages the coordinate string. The loading listener keeps url set to
 * the page currently loaded, so a refresh reloads where the user is, not the first page. Back
 * navigates inside the web history before closing.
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
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.common.webview.JsBridge
import com.garrilix.common.webview.WebViewViewModel
import com.garrilix.mvvm.base.BaseDbActivity
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.ActivityWeatherWebBinding
import unnamed.EventTracker
import unnamed.StatusBarHelper
import unnamed.WebLoadingListener

@Route(path = "/weather_ygtq/WeatherWebActivity")
class WeatherWebActivity : BaseDbActivity<WebViewViewModel, ActivityWeatherWebBinding>() {

    // 网页链接
    private var url: String? = ""

    // 传递的经纬度
    private var lonlat = ""

    // 城市名称
    private var cityName = ""


    override fun layoutId(): Int = R.layout.activity_weather_web

    /**
     * A missing extra becomes an empty string.
     */
    override fun initView(savedInstanceState: Bundle?) {
        lonlat = intent.getStringExtra("lonlat") ?: ""
        url = intent.getStringExtra("url") ?: ""
        cityName = intent.getStringExtra("cityName") ?: ""
        mDatabind.tvTitle.text = cityName
        // Records one tracking event each time the page is opened.
        EventTracker.getInstance().onEvent(this, "count_into_webview")
        initWebView()
        loadPage()
    }

    /**
     * Hands the activity to the binding so the layout can call closeActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind.activity = this
        StatusBarHelper.setTransparent(this)
        setupRefresh()
    }

    /**
     * A pull reloads url, which the listener keeps set to the latest page.
     */
    private fun setupRefresh() {
        mDatabind.srl.setOnRefreshListener { refreshLayout ->
            loadPage()
        }
    }

    /**
     * Goes back one page while the WebView has history, and closes the activity only when there is
     * none left.
     */
    override fun onBackPressed() {
        //网页可后退时先在网页内后退
        if (mDatabind.jlWebView.canGoBack()) {
            mDatabind.jlWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    override fun onResume() {
        super.onResume()
        mDatabind.jlWebView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.jlWebView.onPause()
    }

    /**
     * Removes the WebView's children and destroys it before the activity finishes tearing down.
     */
    override fun onDestroy() {
        mDatabind.jlWebView.removeAllViews()
        mDatabind.jlWebView.destroy()
        super.onDestroy();
    }

    /**
     * 原生与Web交互
     */

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        mDatabind.jlWebView.apply {

            // JavaScript 和 Android 之间进行交互
            addJavascriptInterface(object : JsBridge(this@WeatherWebActivity) {
                // Scripts call this as android.getLonlat() and receive the lonlat extra, or an
                // empty string if none was passed.
                @JavascriptInterface
                override fun getLonlat(): String {
                    Log.v("JsInteraction", "getLonlat = ${this@WeatherWebActivity.lonlat}")
                    return this@WeatherWebActivity.lonlat
                }

            }, "android")

            setWebLoadingListener(object : WebLoadingListener {
                // Saves the finished page's URL and ends the refresh spinner that a pull started.
                override fun onPageFinished(view: WebView, url: String?) {
                    this@WeatherWebActivity.url = url
                    view.title?.let {
                        Log.d("网页onPageFinished", it)
                    }
                    mDatabind.srl.finishRefresh()
                }

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    view.title?.let {
                        Log.d("网页onPageStarted", it)
                    }
                    // Saves the URL at page start too, so a redirected page is the one a refresh
                    // reloads.
                    this@WeatherWebActivity.url = url
                }

                override fun onProgressChanged(view: WebView, progress: Int) {
                    //加载进度
                    mDatabind.pbLoad.apply {
                        setProgress(progress)
                        // Hides the bar once progress reaches 100 and shows it again for any value
                        // below that.
                        visibility = if (progress >= 100) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    //HTTP错误
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    //加载失败
                }
            })
        }
    }

    /**
     * 点击返回按钮
     */
    fun closeActivity() {
        finish()
    }

    /**
     * Loads url when it is not null.
     */
    private fun loadPage() {
        url?.let {
            mDatabind.jlWebView.loadUrl(it)
        }
    }

}
