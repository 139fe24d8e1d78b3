/*
 * Adds contentView into the empty fragment's content frame once that fragment's view exists, on
 * ON_CREATE or ON_START of whatever lifecycle it observes. Both lateinit fields must be set before
 * the first event.
 */
package com.brivalio.weather.ui.customview

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.brivalio.weather.ui.fragment.EmptyFragment
import com.brivalio.weather.ygtq.R

class AddViewObserver : LifecycleEventObserver {
    lateinit var contentView: View
    lateinit var fragment: EmptyFragment
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val frameLayout = fragment.view?.findViewById<FrameLayout>(R.id.fragment_empty_content_layout)
        frameLayout?.also {
            if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_CREATE) {
                // The empty check keeps repeated events from adding the view a second time.
                if (it.childCount <= 0) {
                    it.addView(contentView)
                }
            }
        }
    }
}
