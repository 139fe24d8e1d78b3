/*
 * Shows a bottom popup with a wheel of the given cities and reports the chosen one to
 * confirmCallback. In ჳ, after the super call, it binds the popup view and sets DialogActions as
 * the layout's listener. It then fills the wheel and sets selectedCity. A wheel listener keeps
 * selectedCity in step as the user scrolls. Cancel only dismisses, while confirm dismisses and
 * then passes selectedCity on.
 */
package com.garrilix.common.appwidget

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.garrilix.common.R
import com.garrilix.common.databinding.DialogSelectCityBinding
import com.lxj.xpopup.core.BottomPopupView
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener

@SuppressLint("ViewConstructor")
class SelectCityDialog(
    context: Context,
    private val cities: List<String>,
    private val defaultCity: String,
    private val confirmCallback: (String) -> Unit
) : BottomPopupView(context) {

    /**
     * Stays null until ჳ binds popupImplView, so the listener is only wired after that call.
     */
    private var binding: DialogSelectCityBinding? = null

    private var selectedCity: String = ""

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_city
    }

    override fun ჳ() {
        super.ჳ()

        binding = DataBindingUtil.bind<DialogSelectCityBinding>(popupImplView)
        binding?.apply {
            listener = DialogActions()

            // Set default selected city
            selectedCity = if (defaultCity in cities) defaultCity else cities.firstOrNull() ?: ""

            // 1. 获取 WheelView
            val view = wheelView

            // 2. 设置数据和默认选中项
            view.data = cities
            // When defaultCity is not in cities, indexOf gives -1, while selectedCity has already
            // fallen back to the first city.
            view.setDefaultPosition(cities.indexOf(defaultCity))

            // 3. 添加监听器
            view.onWheelChangedListener = object : OnWheelChangedListener {
                // Reads the wheel's current position and checks it against cities.size before
                // indexing.
                override fun ᆡ(wheelView: WheelView, position: Int) {
                    // 更新选中的城市
                    if (wheelView.getCurrentPosition() < cities.size) {
                        selectedCity = cities[wheelView.getCurrentPosition()]
                    }
                }

                // Indexes cities by the position argument directly, without the size check used
                // above.
                override fun ᙷ(wheelView: WheelView?, position: Int) {
                    // 更新选中的城市
                    selectedCity = cities[position]
                }

                override fun ᎀ(wheelView: WheelView?) {
                }

                override fun Ꮷ(wheelView: WheelView?, offset: Int) {
                }

            }
        }
    }

    /**
     * Inner so its handlers can reach dismiss, selectedCity and confirmCallback of this dialog.
     */
    inner class DialogActions {
        fun onCancelClick() {
            dismiss()
        }

        /**
         * Passes the city last set by the wheel listener, else the default city when listed, else the first city, or an empty string
         * when cities is empty.
         */
        fun onConfirmClick() {
            // The popup is dismissed before the callback runs, so the callback sees the dialog
            // already closing.
            dismiss()
            confirmCallback(selectedCity)
        }
    }
}
