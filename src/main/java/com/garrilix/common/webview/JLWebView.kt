/*
 * A WebView subclass set up once in init: scripts and DOM storage are on, and pages are laid out
 * at their viewport width and zoomed out to fit. Its client and chrome client pass load start,
 * load finish, main-frame errors and progress on to the listener field. setWebLoadingListener can
 * set that field at any time; until then those events are dropped.
 */
package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.WebLoadingListener

/**
 * The app's web view: scripts and page storage on, links open inside it, and page loading is reported
 * to one [WebLoadingListener].
 */
@SuppressLint("SetJavaScriptEnabled")
class JLWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    private var listener: WebLoadingListener? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        webViewClient = object : WebViewClient() {
            // false lets the WebView load http and https links itself; other schemes, such as tel:
            // or mailto:, return true, which stops the load, and nothing here opens them.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val scheme = request.url.scheme
                return scheme != "http" && scheme != "https"
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                listener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                listener?.onPageFinished(view, url)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                // Only the page itself failing counts, not one of its images or scripts.
                if (request?.isForMainFrame != false) listener?.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Same main-frame rule as for HTTP errors; a null request is still passed on,
                // because null != false.
                if (request?.isForMainFrame != false) listener?.onReceivedError(view, request, error)
            }
        }
        webChromeClient = object : WebChromeClient() {
            // newProgress runs from 0 to 100 and is passed on unchanged.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                listener?.onProgressChanged(view, newProgress)
            }
        }
    }

    fun setWebLoadingListener(listener: WebLoadingListener?) {
        this.listener = listener
    }
}
