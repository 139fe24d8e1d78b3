/*
 * Shows a bottom popup with a wheel of city names and reports the chosen one. The binding is made
 * in Ί from popupImplView, and the wheel listener keeps selectedCity in step with the wheel.
 * Confirm dismisses the popup and then passes selectedCity to the callback, while cancel only
 * dismisses it.
 */
package com.weather.appwidget

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.lxj.xpopup.core.BottomPopupView
import com.weather.appwidget.databinding.DialogSelectCityBinding
import unnamed.WheelChangeListener

/**
 * 城市选择弹窗
 */
@SuppressLint("ViewConstructor")
class SelectCityDialog(
    context: Context,
    private val cities: List<String>,
    private val defaultCity: String,
    private val confirmCallback: (String) -> Unit,
) : BottomPopupView(context) {

    private var binding: DialogSelectCityBinding? = null
    private var selectedCity: String = ""

    override fun getImplLayoutId(): Int = R.layout.dialog_select_city

    override fun Ί() {
        super.Ί()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let {
            it.setListener(ClickHandler())
            // 默认选中默认城市，不在列表中时选中第一个城市
            selectedCity = cities.getOrNull(cities.indexOf(defaultCity)) ?: cities.getOrNull(0) ?: ""

            // 城市滚轮盘
            it.cityWheel.apply {
                setData(cities)
                // When defaultCity is absent, this passes -1, while selectedCity already holds the
                // first city.
                setDefaultPosition(cities.indexOf(defaultCity))
                setOnWheelChangedListener(object : WheelChangeListener {
                    override fun onScrolled(view: WheelView, position: Int) {
                        // onScrolled checks the wheel's current position against the list size,
                        // while onSelected indexes with the callback's position without a check.
                        if (view.currentPosition < cities.size) {
                            selectedCity = cities[view.currentPosition]
                        }
                    }

                    override fun onSelected(view: WheelView, position: Int) {
                        selectedCity = cities[position]
                    }

                    override fun onScrollStateChanged(view: WheelView, position: Int) {}
                    override fun onLoopFinished(view: WheelView) {}
                })
            }
        }
    }

    inner class ClickHandler {
        fun onConfirm() {
            dismiss()
            // The callback gets selectedCity as last set by the wheel, or the default chosen in Ί
            // if the wheel never moved.
            confirmCallback.invoke(selectedCity)
        }

        fun onCancel() {
            dismiss()
        }
    }
}
