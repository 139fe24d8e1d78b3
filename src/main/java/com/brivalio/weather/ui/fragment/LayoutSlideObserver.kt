/*
 * Slides the ad frame of the days fragment off to the left or back in as a Boolean changes, with
 * null treated as hide. A listener on the frame's animator tracks whether an animation is running,
 * and onChanged ignores values that arrive while one is. When an animation ends, the fragment's
 * scroll-state value is compared with the last applied state and applied again if they differ, so
 * a skipped change still takes effect.
 */
package com.brivalio.weather.ui.fragment

import android.animation.Animator
import androidx.lifecycle.Observer
import com.brivalio.weather.ygtq.databinding.FragmentWeatherDaysBinding

internal class LayoutSlideObserver(private val fragment: WeatherDaysFragment2) :
    Observer<Boolean> {

    /**
     * Last state passed to slideLayout. It records what was requested, not where the view
     * currently sits.
     */
    private var hidden: Boolean = false
    private var animating: Boolean = false

    init {
        (fragment.mDatabind as FragmentWeatherDaysBinding).adContentFrame
            .animate().setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                animating = false
                // A null value differs from both true and false, so it always leads to a hide.
                if (fragment.getScrollStateLive().value != hidden) {
                    slideLayout(fragment.getScrollStateLive().value ?: true)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                animating = false
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    private fun slideLayout(hide: Boolean) {
        val view = (fragment.mDatabind as FragmentWeatherDaysBinding).adContentFrame
        hidden = hide
        if (hide) {
            view.animate().setDuration(1000L)
            // Moving by the negative view width places the frame fully left of its resting
            // position. Zero brings it back.
            view.animate().translationX(-view.width.toFloat())
        } else {
            view.animate().setDuration(1000L)
            view.animate().translationX(0f)
        }
    }

    override fun onChanged(value: Boolean?) {
        // Changes are ignored while the frame is not shown.
        if ((fragment.mDatabind as FragmentWeatherDaysBinding).adContentFrame.isShown) {
            if (!animating) {
                slideLayout(value ?: true)
            }
        }
    }
}
