/*
 * Declares a source of animators built for a given view.
 */
package unnamed

import android.animation.Animator
import android.view.View

interface AnimatorProvider {
    fun createAnimators(view: View): Array<out Animator>
}
