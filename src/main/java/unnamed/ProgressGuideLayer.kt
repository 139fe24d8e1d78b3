/*
 * Guide-view Component that inflates a progress layer and places it with anchor 2, fit position 32
 * and zero offsets. It changes the progress label to "3/3" when the MmkvStore flag
 * IS_SHOW_VIDEO_TAB is false.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.Component
import com.brivalio.weather.ygtq.R

class ProgressGuideLayer : Component {
    override fun getView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.layer_main_weather_5, null)
        val tvProgress = view.findViewById<TextView>(R.id.tvProgress)
        // When the flag is true, tvProgress keeps the text set in the layout.
        if (!MmkvStore.getBoolean("IS_SHOW_VIDEO_TAB")) {
            tvProgress.setText("3/3")
        }
        return view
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

    override fun getFitPosition(): Int {
        return 32
    }
}
