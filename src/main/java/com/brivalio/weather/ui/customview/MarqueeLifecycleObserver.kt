/*
 * Relays each lifecycle event of an EmptyFragment to the banner's viewLifecycleObserver. Every
 * forwarded event carries this page's position and the fragment's content FrameLayout.
 */
package com.brivalio.weather.ui.customview

import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.brivalio.weather.ui.fragment.EmptyFragment
import com.brivalio.weather.ygtq.R

class MarqueeLifecycleObserver(
    private val banner: BannerLayout,
    private val position: Int,
    private val fragment: EmptyFragment,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        Log.e("WeatherMarqueeView", "onStateChanged: $event")
        // Nothing is forwarded while the fragment has no view or the layout id is not found in it.
        fragment.view?.findViewById<FrameLayout>(R.id.fragment_empty_content_layout)
            ?.let { banner.viewLifecycleObserver.onLifecycleStateChanged(position, it, source, event) }
    }

}
