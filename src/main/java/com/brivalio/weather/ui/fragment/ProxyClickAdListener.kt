/*
 * Posts a closed full-screen-video event when the ad closes, but only if the ad reported being
 * shown and the fragment's page is not hidden.
 */
package com.brivalio.weather.ui.fragment

import com.garrilix.common.event.FullScreenVideoEvent
import org.greenrobot.eventbus.EventBus
import unnamed.AdListener

internal class ProxyClickAdListener(private val fragment: WeatherDaysFragment2) : AdListener {

        private var adShown = false

        override fun onAdClose() {
            if (fragment.isPageHidden()) return
            if (adShown) {
                EventBus.getDefault().post(FullScreenVideoEvent(FullScreenVideoEvent.TYPE_CLOSED))
            }
        }

        override fun onAdShow() {
            adShown = true
        }

        override fun onAdClick() {
        }
    }
