/*
 * Guide-view Component that inflates a layer with a confirm button and places it with anchor 2,
 * fit position 32 and zero offsets. On each click, the button posts true to two fields of the app
 * view model and saves a flag in MmkvStore.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.hjq.shape.view.ShapeTextView
import com.garrilix.common.app.getAppViewModel
import com.brivalio.weather.ygtq.R

class ConfirmGuideLayer : Component {
    override fun getView(inflater: LayoutInflater): View {
        // Inflating with a null parent means the layout root's XML layout params are not applied.
        val view: View = inflater.inflate(R.layout.layer_main_weather_4, null)

        val confirmButton: ShapeTextView = view.findViewById(R.id.btnConfirm)

        // The lambda's view parameter shadows the outer view and refers to the clicked button.
        confirmButton.setOnClickListener(View.OnClickListener { view -> onConfirmClick(view) })

        return view
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getAnchor(): Int {
        return 2
    }

    override fun getFitPosition(): Int {
        return 32
    }

    override fun getYOffset(): Int {
        return 0
    }

    private fun onConfirmClick(view: View) {
        // The guide's last step: tells MainActivity (notification prompt, update check), closes
        // the step, then writes KEY_WEATHER_SET_MAIN_GUIDE to MmkvStore, on each click.
        getAppViewModel().notificationLive
            .setValue(java.lang.Boolean.TRUE)
        getAppViewModel().mainGuideClosed.setValue(java.lang.Boolean.TRUE)
        MmkvStore.putBoolean("KEY_WEATHER_SET_MAIN_GUIDE", true)
    }
}
