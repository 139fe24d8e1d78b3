/*
 * Font size setting screen. The two font buttons only change the bigTypeface LiveData that the
 * bound layout reads, and nothing is stored until the save button's confirm dialog returns true.
 * On confirm, the choice is persisted through SettingViewModel.setBigTypeface, restartLive is set
 * to false and the app is restarted through ActivityStackTracker. Large-font and confirm clicks
 * are also sent to EventTracker.
 */
package com.brivalio.weather.ui.fragment

import android.graphics.Color
import android.os.Bundle
import com.garrilix.common.app.ActivityStackTracker
import com.garrilix.common.app.AppContext
import com.garrilix.common.app.AppKT
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.brivalio.weather.ui.dialog.SettingConfirmDialog
import com.brivalio.weather.viewmodel.SettingViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.FragmentTypefaceSettingBinding
import unnamed.EventTracker
import unnamed.InsetHelper
import unnamed.StatusBarHelper

class SettingTypefaceFragment : BaseDbFragment<SettingViewModel, FragmentTypefaceSettingBinding>() {

    override fun layoutId() = R.layout.fragment_typeface_setting

    inner class ProxyClick {
        fun onBackClick() {
            activity?.finish()
        }

        fun onDefaultFontClick() {
            // Only the pending choice changes here, so leaving without saving keeps the stored
            // typeface.
            mViewModel.bigTypeface.value = false
        }

        fun onLargeFontClick() {
            mViewModel.bigTypeface.value = true
            EventTracker.instance.trackEvent(AppContext.instance.applicationContext, "ygtq_click_Largefont")
        }

        fun onSaveSetting() {
            // The callback gets true on confirm. Any other result closes the dialog without saving
            // or restarting.
            val confirmDialog = SettingConfirmDialog(mActivity) {
                if (it) {
                    EventTracker.instance.trackEvent(AppContext.instance.applicationContext, "ygtq_click_ConfirmAndRestart")
                    // If bigTypeface holds no value, false (the default font) is saved.
                    val isBigTypeface = mViewModel.bigTypeface.value ?: false
                    SettingViewModel.setBigTypeface(isBigTypeface)
                    AppKT.instance.restartLive.value = false
                    ActivityStackTracker.instance.restartApp(mActivity)
                }
            }
            XPopup.Builder(activity).asCustom(confirmDialog)
            confirmDialog.show()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setProxyClick(this.ProxyClick())
        mDatabind.setViewModel(mViewModel)
        activity?.let { act ->
            StatusBarHelper.setTransparent(act)
            StatusBarHelper.setLightMode(act)
            // Pads the container by the status bar height so content sits below the transparent
            // status bar.
            InsetHelper.setTopPadding(mDatabind.flTranslucent, StatusBarHelper.getStatusBarHeight(act))
            mDatabind.flTranslucent.setBackgroundColor(Color.parseColor("#F1F5F8"))
        }
    }

}
