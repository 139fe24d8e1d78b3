/*
 * Shows a banner ad inside a positioned popup and lets ad events decide how long the popup stays.
 * onCreate creates a BannerAdPresenter for the hosting Activity, sets it up with the given type,
 * registers this popup as its listener and shows the ad in the layout frame. After that, the show,
 * click and close callbacks close the popup either at once or after a delay.
 */
package com.brivalio.weather.ui.dialog.ad

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.BannerAdPresenter
import com.lxj.xpopup.core.PositionPopupView
import com.brivalio.weather.ygtq.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdListener

class BannerADDialog(context: Context, private val type: String, private val showCallback: () -> Unit) : PositionPopupView(context),
    AdListener {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_banner_ad
    }

    override fun onCreate() {
        super.onCreate()
        val adLayout = findViewById<FrameLayout>(R.id.fl_ad)
        // The popup's context is cast to Activity here and again at showAd, so the popup must be
        // created with an Activity context.
        val ad = BannerAdPresenter(context as Activity)
        ad.setAdInfo(1,type)
        ad.setAdListener(this)
        ad.showAd(adLayout,context as Activity)
    }


    private fun closeDialogDelay(){
        // The five-second dismiss runs in GlobalScope, not a scope tied to the popup, so it can
        // fire after the popup is gone; the try/catch prints any exception that dismiss throws.
        GlobalScope.launch {
            delay(5 * 1000)
            withContext(Dispatchers.Main){
                try {
                    dismiss()
                }catch (e:java.lang.Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onAdShow() {
        // The caller is told the ad showed before the delayed close is scheduled.
        showCallback()
        closeDialogDelay()
    }

    override fun onAdClose() {
        dismiss()
    }

    override fun onAdClick() {
        closeDialogDelay()
    }
}
