/*
 * Screen for day and night weather reminders. Switches and time pickers in the data-bound layout
 * call ProxyClick, which does nothing while a loading dialog is showing and otherwise calls
 * uploadConfig. uploadConfig fills each unchanged setting from SettingViewModel's stored values,
 * shows a loading dialog and sends all four values through requestSetWeatherRemind. The values are
 * stored locally only on success. Displayed times refresh through the shared LiveData observed in
 * createObserver, and loadingDialog is the state shared by the handlers, the upload callback and
 * onDestroyView.
 */
package com.brivalio.weather.ui.fragment

import android.graphics.Color
import android.os.Bundle
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.brivalio.weather.ui.dialog.SelectTimeDialog
import com.brivalio.weather.viewmodel.SettingViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.FragmentWeatherReminderSettingBinding
import unnamed.InsetHelper
import unnamed.LoadingDialog
import unnamed.StatusBarHelper

class SettingReminderFragment : BaseDbFragment<SettingViewModel, FragmentWeatherReminderSettingBinding>() {

    override fun layoutId() = R.layout.fragment_weather_reminder_setting

    /**
     * Handlers the layout reaches through the proxyClick variable set in initView. Every one
     * except onBackClick returns early while loadingDialog is showing, so a second upload or
     * picker cannot start over a pending one.
     */
    inner class ProxyClick {
        fun onBackClick() {
            activity?.finish()
        }

        fun toggleDayReminder(open: Boolean) {
            // Nothing to upload when the stored setting already matches the switch
            if (open == SettingViewModel.isDayWeatherRemindEnabled(!open)) {
                return
            }
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                return
            }
            // Only the day switch is named here; the other three parameters default to stored
            // values, so the request still carries the whole configuration.
            uploadConfig(dayRemindSetting = open)
        }

        fun toggleNightReminder(open: Boolean) {
            // Nothing to upload when the stored setting already matches the switch
            if (open == SettingViewModel.isNightRemindEnabled(!open)) {
                return
            }
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                return
            }
            uploadConfig(nightRemindSetting = open)
        }


        fun gotoDayReminderTimeSetting() {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                return
            }
            // A stored "08:30" splits into hour "08" and minute "30". Any string that does not
            // split into exactly two parts falls back to 07:00.
            val dayRemindTime = SettingViewModel.getDayRemindTime().split(":")
            val hour: String
            val min: String
            if (dayRemindTime.size == 2) {
                hour = dayRemindTime[0]
                min = dayRemindTime[1]
            } else {
                hour = "07"
                min = "00"
            }
            // The dialog gets the hour range 6..17, and the time it returns is uploaded as the new
            // day time with the other settings left as stored.
            val selectTimeDialog = SelectTimeDialog(mActivity, 6..17, hour, min) {
                uploadConfig(dayRemindTime = it)
            }
            XPopup.Builder(activity).asCustom(selectTimeDialog)
            selectTimeDialog.show()
        }

        fun gotoNightReminderTimeSetting() {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                return
            }
            val nightRemindTime = SettingViewModel.getNightRemindTime().split(":")
            val hour: String
            val min: String
            if (nightRemindTime.size == 2) {
                hour = nightRemindTime[0]
                min = nightRemindTime[1]
            } else {
                // The fallback 18:00 is the first hour of the 18..23 range handed to the picker
                // below.
                hour = "18"
                min = "00"
            }
            val selectTimeDialog = SelectTimeDialog(mActivity, 18..23, hour, min) {
                uploadConfig(nightRemindTime = it)
            }
            XPopup.Builder(activity).asCustom(selectTimeDialog)
            selectTimeDialog.show()
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setProxyClick(this.ProxyClick())
        mDatabind.setViewModel(mViewModel)
        activity?.let { act ->
            StatusBarHelper.setTransparent(act)
            StatusBarHelper.setLightMode(act)
            // Pads the container by the status bar height so content starts below the transparent
            // status bar.
            InsetHelper.setTopPadding(mDatabind.flContainer, StatusBarHelper.getStatusBarHeight(act))
            mDatabind.flContainer.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
    }


    override fun createObserver() {
        super.createObserver()
        // Both observers use this fragment as lifecycle owner. The emitted text only decides
        // whether to update; the label itself is re-read from the stored time.
        SettingViewModel.sharedDayRemindTimeText.observe(this) { onDayTimeChanged(it) }
        SettingViewModel.sharedNightRemindTimeText.observe(this) { onNightTimeChanged(it) }
    }

    /**
     * A null emission leaves tvSound unchanged.
     */
    private fun onDayTimeChanged(it: String?) {
        if (it != null) {
            mDatabind.tvSound.text = SettingViewModel.getDayRemindTime()
        }
    }

    private fun onNightTimeChanged(it: String?) {
        if (it != null) {
            mDatabind.tvVibrate.text = SettingViewModel.getNightRemindTime()
        }
    }

    /**
     * The isShowing state of this dialog is what every handler checks before starting new work.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Defaults are evaluated at call time from SettingViewModel, so a caller names only what
     * changed. For example, uploadConfig(nightRemindTime = "20:00") sends the stored day switch,
     * day time and night switch with the new night time.
     */
    private fun uploadConfig(
        dayRemindSetting: Boolean = SettingViewModel.isDayWeatherRemindEnabled(),
        dayRemindTime: String = SettingViewModel.getDayRemindTime(),
        nightRemindSetting: Boolean = SettingViewModel.isNightRemindEnabled(),
        nightRemindTime: String = SettingViewModel.getNightRemindTime(),
    ) {
        // A dialog that is still showing is dismissed before the reference is replaced, so it does
        // not stay on screen with nothing holding it.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
        loadingDialog = LoadingDialog(mActivity, "\n  配置保存中...  \n", false).apply {
            show()
        }
        SettingViewModel.requestSetWeatherRemind(
            dayRemindSetting,
            dayRemindTime,
            nightRemindSetting,
            nightRemindTime
        ) { success ->
            if (success) {
                // Local settings change only after the request reports success, and these stored
                // values are what later defaults and the toggle checks read.
                SettingViewModel.setDayWeatherRemind(dayRemindSetting)
                SettingViewModel.setDayRemindTime(dayRemindTime)
                SettingViewModel.setNightWeatherRemind(nightRemindSetting)
                SettingViewModel.setNightRemindTime(nightRemindTime)

            } else {
                // On failure each setting is written back with its own stored value, so the stored
                // configuration stays as it was before the request.
                SettingViewModel.setDayWeatherRemind(SettingViewModel.isDayWeatherRemindEnabled())
                SettingViewModel.setDayRemindTime(SettingViewModel.getDayRemindTime())
                SettingViewModel.setNightWeatherRemind(SettingViewModel.isNightRemindEnabled())
                SettingViewModel.setNightRemindTime(SettingViewModel.getNightRemindTime())
            }
            // The reference is cleared only if the dialog was still showing; an already dismissed
            // dialog stays referenced.
            loadingDialog?.apply {
                if (isShowing()) {
                    dismiss()
                    loadingDialog = null
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes a dialog still showing when the view goes away, so it is not left on screen after
        // the fragment's view is destroyed.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

}
