/*
 * Shows a web page loaded from the view model's userSetting URL and lets the user clear their
 * account. Layout clicks reach ProxyClick through data binding. toggleAgreement flips logoutFlag,
 * and toClearUser asks for confirmation in LogOutTipsDialog before calling requestClearUser. When
 * clearUserResult emits, LogOutSuccessDialog appears, and its callback wipes the stored AppInfo,
 * marks the app as logged out and finishes all activities tracked by ActivityStackTracker. The
 * fragment also serves as the WebView's loading listener and sets finishFlag once the page has
 * loaded.
 */
package com.brivalio.weather.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.lifecycle.Observer
import com.hjq.bar.OnTitleBarListener
import com.garrilix.common.app.ActivityStackTracker
import com.garrilix.common.app.AppKT
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.weather.ui.dialog.LogOutSuccessDialog
import com.brivalio.weather.ui.dialog.LogOutTipsDialog
import com.brivalio.weather.viewmodel.LogOutViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.FragmentLogOutBinding
import unnamed.AppInfo
import unnamed.InsetHelper
import unnamed.StatusBarHelper
import unnamed.WebLoadingListener

class LogOutFragment : BaseDbFragment<LogOutViewModel, FragmentLogOutBinding>(), WebLoadingListener {

    override fun layoutId() = R.layout.fragment_log_out

    inner class ProxyClick {
        fun toggleAgreement() {
            // A null flag counts as false, so the first toggle sets it to true and the second back
            // to false.
            mViewModel.logoutFlag.value = mViewModel.logoutFlag.value != true
        }

        fun toClearUser() {
            // The dialog needs an attached activity; if there is none, the click does nothing.
            activity?.apply {
                LogOutTipsDialog(this) {
                    mViewModel.requestClearUser()
                }.buildPopup()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.clearUserResult.observe(viewLifecycleOwner, Observer {
            activity?.apply {
                LogOutSuccessDialog(this) {
                    // Local data is cleared only from the success dialog's callback, not as soon
                    // as the result arrives.
                    AppInfo.getInstance().clear()
                    AppKT.getAppViewModelInstance().loginStatus.setValue(false)
                    ActivityStackTracker.getInstance().finishAll()
                }.buildPopup()
            }
        })
    }

    override fun initData() {
        super.initData()
        mDatabind.webView.isHorizontalScrollBarEnabled = false
        mDatabind.webView.isVerticalScrollBarEnabled = false
        // If userSetting has no value yet, no page is loaded.
        mViewModel.userSetting.value?.run {
            mDatabind.webView.loadUrl(this)
        }
        mDatabind.webView.setWebLoadingListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setProxyClick(ProxyClick())
        mDatabind.titleBar.titleBar.setTitle("注销提醒")
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener{
            override fun onLeftClick(v: View?) {
                // The title bar's left button finishes the hosting activity as a whole.
                activity?.finish()
            }

            override fun onTitleClick(v: View?) {
            }

            override fun onRightClick(v: View?) {
            }
        })
        activity?.let {
            StatusBarHelper.setTransparent(it)
            StatusBarHelper.setLightMode(it)
            // Because the status bar is made transparent, the top layout is padded by its height
            // so content starts below it.
            InsetHelper.setTopPadding(
                mDatabind.translucentLayout,
                StatusBarHelper.getStatusBarHeight(it)
            )
            mDatabind.translucentLayout.setBackgroundColor(Color.parseColor("#171720"))
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // This is the only loading event the fragment acts on; the start, error and progress
        // callbacks are left empty.
        mViewModel.finishFlag.value = true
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

    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {

    }
}
