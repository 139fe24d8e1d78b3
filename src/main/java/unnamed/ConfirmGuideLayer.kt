package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.binioter.guideview.u13e7
import com.hjq.shape.view.ShapeTextView
import com.garrilix.common.app.getAppViewModel
import com.brivalio.weather.ygtq.R

class ConfirmGuideLayer : u13e7 {
    override fun ᙷ(inflater: LayoutInflater): View {
        val view: View = inflater.inflate(R.layout.layer_main_weather_4, null)
        val root: ConstraintLayout = view as ConstraintLayout

        // Declared non-null, so a layout without btnConfirm throws NullPointerException here.
        val confirmButton: ShapeTextView = root.findViewById(R.id.btnConfirm)

        confirmButton.setOnClickListener(View.OnClickListener { view -> onConfirmClick(view) })

        return root
    }

    override fun ᆡ(): Int {
        return 0
    }

    override fun ᎀ(): Int {
        return 2
    }

    override fun ఆ(): Int {
        return 32
    }

    override fun Ꮷ(): Int {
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
