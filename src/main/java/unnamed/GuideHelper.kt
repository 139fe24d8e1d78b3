/*
 * current and lastStep are shared state, and the app view model's mainGuideClosed acts as the
 * signal. Each true it receives drops the current guide and then either opens the last step or
 * removes the observer.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.binioter.guideview.Guide
import com.garrilix.common.app.getAppViewModel

/**
 * The first-use guide of the weather page: first the step pointing at [showMainGuide]'s bottom
 * view, then, once its button is pressed, the last step at the top view; the last button ends it.
 */
object GuideHelper {
    private var current: Guide? = null
    private var lastStep = false

    fun currentGuide(): Guide? = current

    fun showMainGuide(bottom: View, top: View, activity: Activity?) {
        if (activity == null || current != null) return
        lastStep = false
        val closed = getAppViewModel().mainGuideClosed
        // Reset to false because observeForever delivers the current value at once, and a leftover
        // true would fire the observer immediately.
        closed.value = false
        closed.observeForever(object : androidx.lifecycle.Observer<Boolean> {
            override fun onChanged(value: Boolean?) {
                if (value != true) return
                current?.ᙷ(false)
                current = null
                // After the last step, or once the activity is finishing, the observer removes
                // itself.
                if (lastStep || activity.isFinishing) {
                    closed.removeObserver(this)
                } else {
                    lastStep = true
                    current = Guide(top, ProgressGuideLayer(), ConfirmGuideLayer()).also { it.show(activity) }
                }
            }
        })
        // Shown after the observer is registered, and stored as current so that a second call
        // returns early.
        current = Guide(bottom, MainWeatherGuideStep()).also { it.show(activity) }
    }
}
