/*
 * Shows a web page whose address, title and display flags arrive as router-injected intent extras,
 * and lets the page call back into the app for area code, city and coordinates. initView injects
 * the fields, styles the toolbar, configures the WebView and loads url, while onCreate styles the
 * status bar strip from the same flags. Page callbacks drive the progress bar and the toolbar
 * title, and each finished page may schedule an interstitial ad. Downloads leave the WebView and
 * open in an external browser, and finish walks back through WebView history before the activity
 * closes.
 */
package com.brivalio.weather.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.app.appViewModel
import com.garrilix.common.helper.UrlFilter
import com.garrilix.common.helper.ToolbarHelper
import com.garrilix.common.network.AirQualityViewModel2
import com.garrilix.common.webview.JsBridge
import com.garrilix.common.webview.WebViewViewModel
import com.garrilix.mvvm.base.BaseDbActivity
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.ActivityWebBinding

import me.hgj.jetpackmvvm.ext.view.gone

import unnamed.AdIdHelper
import unnamed.EventTracker
import unnamed.InsetHelper
import unnamed.MmkvStore
import unnamed.PermissionUtil
import unnamed.RouterCore
import unnamed.DensityUtils
import unnamed.StatusBarHelper
import unnamed.WebLoadingListener

@Route(path = "/weather_ygtq/WebActivity")
class WebActivity : BaseDbActivity<WebViewViewModel, ActivityWebBinding>(), AirQualityViewModel2, DownloadListener {

    @JvmField
    @Autowired(name = "web_url", required = true, desc = "网页url")
    var url: String? = ""

    /**
     * Page title from web_title; besides display it picks which event onDownloadStart tracks and
     * which ad keys scheduleRankAd uses.
     */
    @JvmField
    @Autowired(name = "web_title", required = true, desc = "网页标题")
    var title: String? = ""

    /**
     * True switches the toolbar and the status bar strip to the white scheme in initView and
     * onCreate.
     */
    @JvmField
    @Autowired(name = "web_titlebar_bg_is_white", required = true, desc = "标题栏背景色是否白色")
    var titleBarWhite = false

    /**
     * True makes the toolbar and status strip transparent; onCreate applies it after the
     * white-or-accent choice, so it overrides that choice.
     */
    @JvmField
    @Autowired(name = "web_titlebar_bg_is_alpha", required = true, desc = "标题栏背景色是否透明")
    var titleBarAlpha = false

    /**
     * Gate for scheduleRankAd; when false no rank ad is ever scheduled.
     */
    @JvmField
    @Autowired(name = "web_show_table_screen_ad", required = true, desc = "是否显示插屏广告")
    var showTableScreenAd = false

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before any flag or url below is read, since it copies the intent extras into
        // the fields above.
        RouterCore.getInstance().inject(this)

        ToolbarHelper.setupToolbar(this,mDatabind.layoutBaseTitlebar.tbTitleBar)

        if (titleBarWhite) {
            with(mDatabind.layoutBaseTitlebar.tbTitleBar) {
                this.setNavigationIcon(R.mipmap.arrow_left_black)
                this.setBackgroundColor(Color.WHITE)
            }
            mDatabind.layoutBaseTitlebar.tvTitle.setTextColor(getColor(R.color.color_0C0F1E))
        }

        EventTracker.getInstance().trackEvent(this, "count_into_webview")
        initWebView()
        loadInitialUrl()
    }

    private fun loadInitialUrl() {
        // A null url loads nothing; reload also goes through here, so it always returns to the
        // injected address, not the current page.
        url?.let { mDatabind.jlWebView.loadUrl(it) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        with(mDatabind.jlWebView) {
            setDownloadListener(this@WebActivity)
            // Exposed to page script as window.android; methods marked @JavascriptInterface are
            // invoked on a WebView background thread, not the main thread.
            addJavascriptInterface(object : JsBridge(this@WebActivity) {
                @JavascriptInterface
                override fun getCurAreaCode(): String {
                    Log.v("web网页区号", appViewModel().getWeatherAreaCode().toString())
                    return appViewModel().getWeatherAreaCode().toString()
                }

                @JavascriptInterface
                override fun getCurCity(): String {
                    // Uses the located name when the app flags the location city, otherwise the
                    // chosen city name; a null value reaches the page as an empty string.
                    val city = if (appViewModel().isLocationCityName()) {
                        appViewModel().locationNameEvent.value
                    } else {
                        appViewModel().cityNameEvent.value
                    }
                    Log.v("web网页城市名", city.toString())
                    return city ?: ""
                }

                @JavascriptInterface
                override fun getLonlat(): String {
                    Log.v("web网页经纬度", appViewModel().getWeatherLonLat().toString())
                    return appViewModel().getWeatherLonLat().toString()
                }
            }, "android")
            setWebLoadingListener(object : WebLoadingListener {
                override fun onProgressChanged(view: WebView, progress: Int) {
                    mDatabind.progressBar.progress = progress
                    // The bar is hidden once progress reaches 100 and shown again for any lower
                    // value.
                    mDatabind.progressBar.isVisible = progress < 100
                }

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    if (view.title != null) {
                        Log.d("网页onPageStarted", "${view.title}")
                    }
                    // Resets the binding's url variable, which onReceivedError fills with the
                    // error description, so a new page starts without the old error text.
                    mDatabind.url = ""
                    // The title comes from the WebView's current title passed through
                    // UrlFilter.filterUrl; a null title leaves the text view empty.
                    mDatabind.layoutBaseTitlebar.tvTitle.text = view.title?.let {
                        UrlFilter.filterUrl(
                            it
                        )
                    }
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    if (view.title != null) {
                        Log.d("网页onPageFinished", "${view.title}")
                    }
                    mDatabind.layoutBaseTitlebar.tvTitle.text = view.title?.let {
                        UrlFilter.filterUrl(
                            it
                        )
                    }
                    // Runs after every finished page, so the ad conditions are checked again on
                    // each navigation.
                    scheduleRankAd()
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // toString is called on the nullable description, so a missing description is
                    // stored as the text "null".
                    mDatabind.url = error?.description.toString()
                    Log.d("网页onReceivedError", "${error?.errorCode}  ${error?.description}")
                }
            })
        }
    }

    /**
     * 跳转到浏览器下载
     */
    private fun openInBrowser(url: String) {
        Log.d("跳转浏览器", url)
        // ACTION_VIEW with CATEGORY_BROWSABLE lets any browser-capable app open the link;
        // startActivity throws ActivityNotFoundException if no app can handle it.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            data = Uri.parse(url)
        }
        startActivity(intent)

    }

    override fun layoutId(): Int {
        return R.layout.activity_web
    }

    override fun finish() {
        // Every finish call first steps back one page while history exists; the activity closes
        // only once the WebView cannot go back.
        if (mDatabind.jlWebView.canGoBack()) {
            mDatabind.jlWebView.goBack()
        } else {
            super.finish()
        }
    }

    override fun reload() {
        // Reloads the injected starting url rather than the page currently shown.
        loadInitialUrl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setTransparent(this)
        // Pads the translucent strip by the status bar height so the content under it starts below
        // the status bar.
        InsetHelper.setTopPadding(
            mDatabind.flTranslucent,
            StatusBarHelper.getStatusBarHeight(this)
        )
        // White gives a white strip with a light-mode status bar; otherwise the strip takes the
        // accent color with a dark status bar.
        if (titleBarWhite) {
            mDatabind.flTranslucent.setBackgroundColor(getColor(R.color.white))
            StatusBarHelper.setLightMode(this)
        } else {
            mDatabind.flTranslucent.setBackgroundColor(getColor(R.color.colorSecondaryAccent))
            StatusBarHelper.setDarkStatusBar(this)
        }
        // Applied last so transparency overrides the colors set above; the title is hidden and the
        // toolbar is shrunk to 37 dp.
        if (titleBarAlpha) {
            StatusBarHelper.setLightMode(this)
            mDatabind.flTranslucent.setBackgroundColor(Color.TRANSPARENT)
            mDatabind.layoutBaseTitlebar.tvTitle.gone()
            mDatabind.layoutBaseTitlebar.tbTitleBar.setBackgroundColor(Color.TRANSPARENT)
            mDatabind.layoutBaseTitlebar.tbTitleBar.setNavigationIcon(R.mipmap.arrow_left_black)
            val params = mDatabind.rlRoot.layoutParams as ConstraintLayout.LayoutParams
            // Pinning rlRoot's top to the parent's top replaces whatever top constraint the layout
            // gave it.
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            mDatabind.rlRoot.layoutParams = params

            val toolParams = mDatabind.layoutBaseTitlebar.tbTitleBar.layoutParams
            toolParams.height = DensityUtils.dpToPx(37)
            mDatabind.layoutBaseTitlebar.tbTitleBar.layoutParams = toolParams
        }
        bindPresenter()
    }

    override fun onDestroy() {
        with(mDatabind.jlWebView) {
            // Child views are removed and the WebView destroyed before super.onDestroy runs.
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // Only the first matching phrase is tracked; a title with none of the three phrases tracks
        // nothing, but the download still proceeds.
        if (title?.contains("走路赚钱") == true) {
            EventTracker.getInstance().trackEvent(this, "xstq_click_WalkmoneyLandingpage")
        } else if (title?.contains("充电赚钱") == true) {
            EventTracker.getInstance().trackEvent(this, "xstq_click_Chargemoney")
        } else if (title?.contains("答题赚钱") == true) {
            EventTracker.getInstance().trackEvent(this, "xstq_click_ChargemoneyLandingpage")
        }
        // A null or empty url opens nothing.
        if (!TextUtils.isEmpty(url)) {
            openInBrowser(url!!)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing the WebView with the activity suspends its extra page processing while hidden;
        // onResume resumes it.
        mDatabind.jlWebView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDatabind.jlWebView.onResume()
    }

    private fun scheduleRankAd() {
        // Returns early when the flag is off or the activity is already destroyed.
        if (!showTableScreenAd) return
        if (isDestroyed) return
        var type = "KEY_AIR_RANK_AD"
        var adInt = 1014
        var page = 18
        // Only an exact title match selects the air-ranking keys (KEY_AIR_RANK_AD, ad 1014, page
        // 18); any other title, including null, switches to KEY_TEMPERATURE_RANK_AD with 1013 and
        // 17.
        if (TextUtils.equals(title, "空气排行")) {
            // 空气排行
        } else {
            // 气温排行
            type = "KEY_TEMPERATURE_RANK_AD"
            adInt = 1013
            page = 17
        }
        // Skips only when checkPermission(page) is true and a value is already stored under type.
        // For example, page 17 with a stored KEY_TEMPERATURE_RANK_AD returns here if the check
        // passes, and otherwise the ad is shown.
        if (PermissionUtil.checkPermission(page) && !TextUtils.isEmpty(MmkvStore.getString(type, ""))) return

        // The 700 ms delay is posted to the root view, so the ad appears shortly after the page
        // finishes.
        mDatabind.root.postDelayed({
            showRankAd(this@WebActivity, adInt, type)
        }, 700)
    }

    private fun bindPresenter() {
        // Hands this activity to the layout's adSelected variable.
        mDatabind.adSelected = this
    }

    companion object {
        /**
         * Shows the interstitial for adInt with the current ad id, then stores the current date
         * under type so that scheduleRankAd finds a stored value next time.
         */
        private fun showRankAd(activity: WebActivity, adInt: Int, type: String) {
            InterFullSinglePresenter.getInstance(activity).show(adInt, activity, AdIdHelper.currentAdId())
            MmkvStore.putString(type, PermissionUtil.getCurrentDate())
        }
    }
}
