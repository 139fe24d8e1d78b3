/*
 * Builds its layout in code, a vertical LinearLayout with the title bar above the web view,
 * registers a JsBridge as window.android, then loads the Url extra. Back navigation walks the page
 * history before closing, and the activity's resume, pause and destroy are passed to the web view.
 */
package com.garrilix.common.webview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * A plain web page with a title bar: extras "Url" (the page) and "Title". The left arrow and back go
 * back in the page's history first, then close.
 */
class WebViewActivity : AppCompatActivity() {
    private lateinit var webView: JLWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleBar = TitleBar(this).setTitle(intent.getStringExtra("Title") ?: "")
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            // Routes the arrow through onBackPressed, so it follows the same history rule as the
            // back key.
            override fun onLeftClick(view: View) = onBackPressed()
        })
        webView = JLWebView(this)
        // Registered before loadUrl, so the first page already sees the bridge.
        webView.addJavascriptInterface(JsBridge(this), "android")
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // A height of 0 with weight 1 gives the web view all the height the title bar leaves.
            addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        // With no Url extra nothing is loaded and the page stays blank.
        intent.getStringExtra("Url")?.let { webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
