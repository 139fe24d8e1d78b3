/*
 * Supplies one step of a guideview overlay on the main weather screen. getView inflates the layer
 * and wires its confirm button. The click sets two flags on the shared app view model and stores a
 * boolean under a key. The anchor, fit position and offsets are returned as fixed constants.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.garrilix.common.app.getAppViewModel
import com.brivalio.weather.ygtq.R

class MainWeatherGuideStep : com.binioter.guideview.Component {
    override fun getView(inflater: LayoutInflater): View {
        val layer = inflater.inflate(R.layout.layer_main_weather_3, null)
        val btnConfirm = layer.findViewById<ShapeTextView>(R.id.btnConfirm)
        val tvProgress  = layer.findViewById<TextView>(R.id.tvProgress)
        // If the stored video-tab flag reads false, the progress label is overwritten with "2/3";
        // otherwise the layout's own text stays.
        if(!MmkvStore.getBoolean("IS_SHOW_VIDEO_TAB")){
            tvProgress.text = "2/3"
        }
        btnConfirm.setOnClickListener {
            onConfirmClick(it)
        }
        return layer
    }

    private fun onConfirmClick(it: View?) {
        // Both view-model flags are set before the persisted flag is written.
        getAppViewModel().mainGuideConfirmed.value = true
        getAppViewModel().mainGuideClosed.value = true
        MmkvStore.putBoolean("KEY_WEATHER_SET_MAIN_GUIDE", true)
    }

    override fun getFitPosition(): Int {
        return 16
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getAnchor(): Int {
        return 2
    }

    override fun getYOffset(): Int {
        return 0
    }
}
