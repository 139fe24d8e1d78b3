package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.binioter.guideview.u13e7
import com.brivalio.weather.ygtq.R

class ProgressGuideLayer : u13e7 {
    override fun ᙷ(inflater: LayoutInflater): View {
        // Inflated with no parent, so the root's XML layout params are not applied here.
        val view = inflater.inflate(R.layout.layer_main_weather_5, null)
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        val tvProgress = root.findViewById<TextView>(R.id.tvProgress)
        // The text is replaced only when this flag is false. Otherwise the layout's own text
        // stays.
        if (!MmkvStore.getBoolean("IS_SHOW_VIDEO_TAB")) {
            tvProgress.setText("3/3")
        }
        return root
    }

    override fun ᆡ(): Int {
       return 0
    }

    override fun ᎀ(): Int {
       return 2
    }

    override fun Ꮷ(): Int {
        return 0
    }

    override fun ఆ(): Int {
        return 32
    }
}
