/*
 * About screen that binds its click handler and the settings view model and draws its header under
 * a transparent status bar. The handler opens the privacy policy and user agreement in
 * WebViewActivity, starts privacy withdrawal through the system app-settings page, and opens the
 * log-out screen. Each of these four actions returns at once unless AgreementStore reports that
 * the agreement was accepted. Tapping the version repeatedly can switch a test-channel build to
 * the test environment and restart the app.
 */
package com.brivalio.weather.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.garrilix.common.ChannelConfig
import com.garrilix.common.app.ActivityStackTracker
import com.garrilix.common.app.AppContext
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.brivalio.weather.ui.dialog.ChangeHostDialog
import com.brivalio.weather.ui.dialog.WithdrawPrivacyDialog
import com.brivalio.weather.viewmodel.SettingViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.FragmentAboutUsBinding
import unnamed.AgreementStore
import unnamed.AppInfo
import unnamed.AppLog
import unnamed.InsetHelper
import unnamed.MmkvStore
import unnamed.StatusBarHelper
import unnamed.ToastUtils

class AboutUsFragment : BaseDbFragment<SettingViewModel, FragmentAboutUsBinding>() {
    /**
     * Counts version taps since the last reset; the tenth tap raises it to 10, passes the check
     * and resets it to 0 before the checks below. So a refused switch still starts the count over.
     */
    private var clickCount = 0
    private var withdrawFlag = false

    override fun layoutId(): Int {
        return R.layout.fragment_about_us
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setProxyClick(ProxyClick())
        mDatabind.setViewModel(mViewModel)
        activity?.let {
            StatusBarHelper.setTransparent(it)
            StatusBarHelper.setLightMode(it)
            // Pads the top by the status bar height so the header starts below the transparent
            // status bar.
            InsetHelper.setTopPadding(mDatabind.frameTranslucent, StatusBarHelper.getStatusBarHeight(it))
            mDatabind.frameTranslucent.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
    }

    inner class ProxyClick {
        fun onBackClick() {
            activity?.finish()
        }

        // More than nine taps offer switching to the test environment
        fun onVersionClick(){
            clickCount++
            if (clickCount > 9){
                clickCount = 0
                // KEY_DEBUG_ENV stays set in MmkvStore once chosen; the toast tells the user that
                // only clearing app data brings back the production environment.
                if (MmkvStore.getBoolean("KEY_DEBUG_ENV", false)){
                    ToastUtils.showToast("已经是测试环境,清空App数据可回到正式环境")
                    return
                }
                if (ChannelConfig.TEST_CHANNEL != AppContext.instance.getChannel()){
                    ToastUtils.showToast("只有测试渠道才能切换到测试环境")
                    return
                }
                mActivity?.let {
                    // Confirming saves the debug flag, clears AppInfo and then restarts the app
                    // through ActivityStackTracker.
                    ChangeHostDialog(it, {
                        MmkvStore.putBoolean("KEY_DEBUG_ENV", true)
                        AppInfo.getInstance().clear()
                        ActivityStackTracker.getInstance().restartApp(mActivity)
                    }).show().popupInfo.isDismissOnTouchOutside = false
                }
            }
            // Logs every tap; on the tenth tap the logged count is 0, because it was reset above.
            AppLog.d("AboutUsFragment", "点击次数 ${clickCount},channel${AppContext.instance.getChannel()}")
        }

        /**
         * Empty URLs are ignored; the extras name the page title and pass the Login task and
         * isShowClose false to WebViewActivity.
         */
        fun openPrivacyPolicy(url: String) {
            if (!AgreementStore.isAgreed()){
                return
            }
            if (TextUtils.isEmpty(url))
                return
            startActivity(Intent(mActivity, WebViewActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString("Url", url)
                    putString("Title", "隐私政策")
                    putString("Task", "Login")
                    putBoolean("isShowClose", false)
                })
            })
        }

        /**
         * Same steps as openPrivacyPolicy; only the title passed to WebViewActivity differs.
         */
        fun openUserAgreement(url: String) {
            if (!AgreementStore.isAgreed()){
                return
            }
            if (TextUtils.isEmpty(url))
                return
            startActivity(Intent(mActivity, WebViewActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString("Url", url)
                    putString("Title", "用户协议")
                    putString("Task", "Login")
                    putBoolean("isShowClose", false)
                })
            })
        }

        fun onWithdrawPrivacy() {
            if (!AgreementStore.isAgreed()){
                return
            }

            // The dialog's confirm action opens the system details page for this package, where
            // the user can manage the app's permissions and data.
            val dialog = WithdrawPrivacyDialog(mActivity, {
                mActivity.startActivity(Intent().apply {
                    this.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.parse("package:${mActivity.packageName}")
                    this.data = uri
                })
                withdrawFlag = false
            })
            // The dialog is shown through XPopup with the fragment's activity.
            XPopup.Builder(activity).asCustom(dialog).show()
        }

        fun openLogOut() {
            if (!AgreementStore.isAgreed()){
                return
            }

            // The log-out screen is shown as a LogOutFragment hosted by
            // BaseReplaceFragmentActivity.
            BaseReplaceFragmentActivity.start(LogOutFragment(),mActivity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
