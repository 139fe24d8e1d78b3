/*
 * Centered popup that hosts a native ad and asks the user whether to leave. onCreate binds the
 * popup layout, gives it a DialogActions object for its buttons, and shows the ad in the bound
 * frame, sized to the screen width. Confirming dismisses the popup and reports true through
 * exitCallback; closing only dismisses.
 */
package com.brivalio.weather.ui.dialog.ad

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.garrilix.ad.msdk.presenter.NativeAdPresenter
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.DialogWebBackAdBinding
import unnamed.NetworkInfoUtil

@SuppressLint("ViewConstructor")
class WebBackADDialog(context: Context, private val exitCallback: (isExit:Boolean) -> Unit) : CenterPopupView(context) {

    private var binding: DialogWebBackAdBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_web_back_ad
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let {
            it.setData(DialogActions())
            val ad = NativeAdPresenter.getInstance(context as Activity)
            ad.setAdConfig(true,"退出弹窗","",NetworkInfoUtil.getScreenSize(context).width)
            ad.showAd(context as Activity,it.frameAd)
        }
    }

    /**
     * The bound layout calls these methods, so their names must match the ones the layout uses.
     */
    inner class DialogActions{
        fun close(){
            dismiss()
        }

        fun confirmExit(){
            dismiss()
            // Only true is ever passed; a plain close never calls exitCallback.
            exitCallback(true)
        }
    }
}
