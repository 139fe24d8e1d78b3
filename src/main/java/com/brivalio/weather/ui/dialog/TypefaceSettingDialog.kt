/*
 * Shows a centered dialog where the user picks between a small and a large font and then confirms
 * the choice. Tapping either option row only changes typefaceType and redraws the selection, and
 * nothing is reported at that point. Confirm logs an analytics event, passes whether the large
 * font was picked to confirmCallback, and dismisses. typefaceType starts at 0 and updateSelection
 * is not called in onCreate, so the first drawn state comes from the layout itself.
 */
package com.brivalio.weather.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.annotation.NonNull
import com.hjq.shape.layout.ShapeLinearLayout
import com.garrilix.common.app.AppContext
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.weather.ygtq.R
import unnamed.Analytics

/**
 * 字体大小设置弹框
 */
class TypefaceSettingDialog(
    @NonNull context: Context,
    private val confirmCallback: (Boolean) -> Unit) : CenterPopupView(context) {

    /**
     * 0：小字体   1：大字体
     */
    private var typefaceType = 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_typeface_setting
    }

    override fun onCreate() {
        super.onCreate()

        popupInfo.ᇍ = false

        findViewById<ShapeLinearLayout>(R.id.bigTypefaceLay).setOnClickListener { view ->
            onBigTypefaceClick(view)
        }
        findViewById<ShapeLinearLayout>(R.id.smallTypefaceLay).setOnClickListener { view ->
            onSmallTypefaceClick(view)
        }
        findViewById<View>(R.id.tvConfirm).setOnClickListener { view ->
            onConfirmClick(view)
        }
    }

    override fun getPopupHeight(): Int = 0
    override fun getPopupWidth(): Int = 0


    private fun onBigTypefaceClick(view: View) {
        // Only records the choice; the caller learns about it when confirm is pressed.
        typefaceType = 1
        updateSelection(typefaceType)
    }

    private fun onSmallTypefaceClick(view: View) {
        typefaceType = 0
        updateSelection(typefaceType)
    }


    /**
     * Looks up the four views again on every call and sets both rows in one pass, so exactly one
     * check icon is visible and one row gets the highlight colour; any value other than 0 or 1
     * leaves the views unchanged.
     */
    private fun updateSelection(typeface: Int) {
        // 通过显示/隐藏选中图标和切换背景色来切换状态
        val bigLay  = findViewById<ShapeLinearLayout>(R.id.bigTypefaceLay)
        val bigSelectIv  = findViewById<ImageView>(R.id.bigSelectIv)
        val smallLay  = findViewById<ShapeLinearLayout>(R.id.smallTypefaceLay)
        val smallSelectIv  = findViewById<ImageView>(R.id.smallSelectIv)

        when (typeface) {
            0 -> {
                // 小字体选中
                bigSelectIv.visibility = View.INVISIBLE
                val bigBuilder = bigLay.shapeDrawableBuilder
                bigBuilder.setSolidColor(Color.parseColor("#fff9f9f9"))
                bigBuilder.intoBackground()

                smallSelectIv.visibility = View.VISIBLE
                val smallBuilder = smallLay.shapeDrawableBuilder
                smallBuilder.setSolidColor(Color.parseColor("#141477fb"))
                smallBuilder.intoBackground()
            }
            1 -> {
                // 大字体选中
                bigSelectIv.visibility = View.VISIBLE
                val bigBuilder = bigLay.shapeDrawableBuilder
                bigBuilder.setSolidColor(Color.parseColor("#141477fb"))
                bigBuilder.intoBackground()

                smallSelectIv.visibility = View.INVISIBLE
                val smallBuilder = smallLay.shapeDrawableBuilder
                smallBuilder.setSolidColor(Color.parseColor("#fff9f9f9"))
                smallBuilder.intoBackground()
            }
        }
    }

    /**
     * Reads the last tapped option, so confirming without tapping any row reports the small font
     * and passes false.
     */
    private fun onConfirmClick(view: View) {
        val eventName = if (typefaceType == 0) "xstq_set_smalltype" else "xstq_set_bigtype"
        Analytics.getInstance().trackEvent(AppContext.mApp.applicationContext, eventName)
        // 回调是否选择了大字体
        confirmCallback.invoke(typefaceType == 1)

        dismiss()
    }
}
