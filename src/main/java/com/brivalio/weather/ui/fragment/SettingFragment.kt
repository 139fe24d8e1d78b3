/*
 * Runs the settings screen by binding a ProxyClick handler and the view model to the layout, then
 * reacting to clicks, update-check results and the shared remind-time LiveData. initView starts a
 * silent update check whose result only shows the spotUpdate indicator. A dialog or a "no update"
 * toast appears only after onRetryClick has set checkingUpdate. The alarm and notification toggles
 * write through static SettingViewModel methods, and a loading dialog stays up while the alarm
 * setting is being saved. needsAlarmRefresh connects onNotificationToggle to onResume, so the
 * notification value is read again after the user comes back from the system settings.
 */
package com.brivalio.weather.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.brivalio.weather.notify.NotificationUtils
import com.brivalio.weather.ui.dialog.AppUpdateDialog
import com.brivalio.weather.viewmodel.SettingViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.FragmentSettingBinding
import unnamed.UpdateManager
import unnamed.EventTracker
import unnamed.InsetHelper
import unnamed.LoadingDialog
import unnamed.NetworkInfoUtil
import unnamed.StatusBarHelper
import unnamed.ToastUtils

class SettingFragment : BaseDbFragment<SettingViewModel, FragmentSettingBinding>() {

    /**
     * 从通知设置页返回时是否需要刷新通知开关状态
     */
    private var needsAlarmRefresh = false
    /**
     * At most one is kept; a new alarm toggle dismisses a dialog that is still showing before it
     * replaces it.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set only by onRetryClick; while it is true, handleUpdateResult also shows a dialog or a
     * toast.
     */
    private var checkingUpdate = false
    /**
     * True from showing the update dialog until its callback runs; onRetryClick ignores taps
     * during that time, so a second dialog is not stacked on the first.
     */
    private var updateDialogShowing = false

    /**
     * Created on first use with the activity current at that moment and then reused, so
     * isDownloading reflects downloads this fragment started earlier.
     */
    private val managerLazy by lazy {
        UpdateManager.create(activity)
    }

    /**
     * Returns early while a download is running, so repeated confirmations start only one. For
     * example, app name "X" and versionname "2.1" give "X2.1.apk", and a null or empty apkMd5 is
     * passed as an empty string.
     */
    private fun startUpdateDownload(bean: UpdateInfoBean) {
        if (managerLazy.isDownloading()) return
        val manager = managerLazy
        val appName = AppContext.instance.getString(R.string.app_name)
        manager.setFileName("$appName${bean.versionname}.apk")
        manager.setDownloadUrl(bean.link)
        manager.setIconRes(R.mipmap.ic_launcher)
        manager.setMd5(if (TextUtils.isEmpty(bean.apkMd5)) "" else bean.apkMd5)
        manager.start()
    }

    /**
     * Both summary methods use the observed value only for a null check and rebuild tvInput from
     * the current day and night times as "day/night", so either LiveData refreshes the whole text.
     */
    private fun updateLanguageSummary(dayRemindTimeText: String?) {
        if (dayRemindTimeText == null) {
            return
        }
        mDatabind.tvInput.text = "${SettingViewModel.getDayRemindTime()}/${SettingViewModel.getNightRemindTime()}"
    }

    private fun updateFontSummary(nightRemindTimeText: String?) {
        if (nightRemindTimeText == null) {
            return
        }
        mDatabind.tvInput.text = "${SettingViewModel.getDayRemindTime()}/${SettingViewModel.getNightRemindTime()}"
    }

    private fun handleUpdateResult(bean: UpdateInfoBean?) {
        // spotUpdate shows for any newer version, even after the silent startup check; the dialog
        // also needs checkingUpdate.
        if (isNewVersion(bean)) {
            mDatabind.spotUpdate.visibility = View.VISIBLE
            if (checkingUpdate) {
                updateDialogShowing = true
                val dialog = AppUpdateDialog(mActivity, bean) { enabled ->
                    if (enabled) {
                        // bean is non-null here because isNewVersion returned true for it.
                        startUpdateDownload(bean!!)
                    }
                    updateDialogShowing = false
                }
                XPopup.Builder(activity).asCustom(dialog)
                dialog.show()
            }
        } else if (checkingUpdate) {
            val toastView = layoutInflater.inflate(R.layout.toast_hint, null, false)
            ToastUtils.showView(activity, toastView)
        }
    }

    private fun isNewVersion(bean: UpdateInfoBean?): Boolean {
        // A null bean gives false; otherwise the version must differ from the installed version
        // code and the link must be non-empty.
        return bean != null && bean.version != NetworkInfoUtil.getVersionCode() && !TextUtils.isEmpty(bean.link)
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        super.createObserver()
        // The fragment is the lifecycle owner, so results arrive only while it is active.
        mViewModel.updateInfo.observe(this) { updateInfoBean: UpdateInfoBean? ->
            handleUpdateResult(updateInfoBean)
        }
        // Each shared LiveData refreshes tvInput through a summary method; both methods build the
        // same combined text, so the pairing does not change the result.
        SettingViewModel.sharedDayRemindTimeText.observe(this@SettingFragment) { language ->
            updateFontSummary(
                    language
            )
        }
        SettingViewModel.sharedNightRemindTimeText.observe(this@SettingFragment) { fontSize ->
            updateLanguageSummary(
                    fontSize
            )
        }
    }

    inner class ProxyClick {
        fun onBackClick() {
            val activity = activity
            activity?.finish()
        }

        /**
         * 警报设置状态变化
         *
         * @param isChecked 是否选择
         */
        fun onAlarmSettingChanged(isChecked: Boolean) {
            // 状态无变化，直接退出
            if (isChecked == SettingViewModel.isWeatherAlarmEnabled(!isChecked)) {
                return
            }
            // 上一次提交没有完成
            if (loadingDialog?.isShowing == true) {
                // A dialog still open from an earlier submit is closed before the new one takes
                // its place in the field.
                loadingDialog?.dismiss()
            }
            loadingDialog = LoadingDialog(mActivity, "\n" + "  配置保存中..." + "  \n", false)
            loadingDialog?.show()
            // The stored alarm flag becomes isChecked only on success; on failure the current
            // stored value is written again.
            SettingViewModel.requestSetWeatherRemind(isOpenWeather = isChecked) { success ->
                // 上传成功
                if (success) {
                    SettingViewModel.setWeatherAlarm(isChecked)
                } else {
                    SettingViewModel.setWeatherAlarm(SettingViewModel.isWeatherAlarmEnabled())
                }
                // The field is cleared only if the dialog was still showing when the callback
                // arrived.
                loadingDialog?.run {
                    if (isShowing) {
                        this.dismiss()
                        this@SettingFragment.loadingDialog = null
                    }
                }
            }
        }

        fun onAboutUsClick() {
            BaseReplaceFragmentActivity.start(AboutUsFragment(), activity)
        }

        /**
         * Turning on while system notifications are disabled opens the system settings, stores
         * false and sets needsAlarmRefresh, so onResume reads the real state. Turning off stores
         * false directly.
         */
        fun onNotificationToggle(preValue: Boolean) {
            if (preValue) {
                if (!NotificationUtils.isNotificationEnabled(mActivity)) {
                    NotificationUtils.openNotificationSettings(mActivity)
                    // 通知没打开，无状态变化
                    needsAlarmRefresh = true
                    // 强制无状态变化
                    SettingViewModel.setWeatherNotification(false)
                } else {
                    SettingViewModel.setWeatherNotification(true)
                }
            } else {
                SettingViewModel.setWeatherNotification(preValue)
            }
        }

        /**
         * 跳转到提醒设置界面
         */
        fun onReminderClick() {
            BaseReplaceFragmentActivity.start(SettingReminderFragment(), activity)
        }

        /**
         * Blank URLs are ignored; otherwise the web activity opens with a fixed title, a "Task"
         * value and isShowClose set to false.
         */
        fun onContactServiceClick(url: String) {
            if (TextUtils.isEmpty(url)) {
                return
            }
            val intent = Intent(mActivity, WebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("Url", url)
            bundle.putString("Title", "联系客服")
            bundle.putString("Task", "Login")
            bundle.putBoolean("isShowClose", false)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        fun onRetryClick() {
            // Ignored while an update dialog is open; this call passes true, unlike the call
            // without arguments in initView.
            if (updateDialogShowing) return
            checkingUpdate = true
            mViewModel.requestNewVersion(true)
        }

        //字体设置
        fun onFontSettingsClick() {
            // Records the click event with the application context before opening the font
            // settings page.
            val context = AppContext.instance.applicationContext
            // PV 行为埋点
            EventTracker.getInstance().onEvent(context, "ygtq_click_FontSettings")
            BaseReplaceFragmentActivity.start(SettingTypefaceFragment(), activity)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setProxyClick(ProxyClick())
        mDatabind.setViewModel(mViewModel)
        val activity = activity
        if (activity != null) {
            StatusBarHelper.setTransparent(activity)
            StatusBarHelper.setTransparent(activity)
            InsetHelper.setTopPadding(mDatabind.flTranslucent, StatusBarHelper.getStatusBarHeight(activity))
            mDatabind.flTranslucent.setBackgroundColor(Color.parseColor("#ffffffff"))
        }
        // Silent startup check: checkingUpdate is still false, so the result can only change the
        // update indicator.
        mViewModel.requestNewVersion()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_setting
    }

    override fun onResume() {
        super.onResume()
        // Runs once after onNotificationToggle has sent the user to the system settings; clearing
        // the flag stops later resumes from overwriting the stored value.
        if (needsAlarmRefresh) {
            SettingViewModel.setWeatherNotification(NotificationUtils.isNotificationEnabled(mActivity))
            needsAlarmRefresh = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
