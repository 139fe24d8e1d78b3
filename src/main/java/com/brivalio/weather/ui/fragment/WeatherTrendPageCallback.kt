/*
 * On a true result, stores an action on the fragment and starts the reward unlock; false does
 * nothing. The action opens WeatherDaysFragment in a replace-fragment activity and then clears
 * itself.
 */
package com.brivalio.weather.ui.fragment

import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

internal class WeatherTrendPageCallback(
    private val fragment: WeatherDaysFragment2,
    private val click: WeatherDaysFragment2.ProxyClick
) :
    (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            fragment.setUnlockCallbackValue {
                BaseReplaceFragmentActivity.start(
                    WeatherDaysFragment(),
                    fragment.activity
                )
                fragment.setUnlockCallbackValue(null)
            }
            click.unlockWithReward()
        }
    }
}
