/*
 * Handles a Boolean result for opening the trend detail page; a false result does nothing. On
 * true, it stores an action on the fragment and starts a reward unlock through the click proxy.
 * When run, the action opens WeatherTrendFragment in a replace-fragment activity, with the city
 * title in its arguments and the day list in the shared app view model. It then clears itself.
 */
package com.brivalio.weather.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garrilix.common.app.appViewModel
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.brivalio.weather.model.bean.WeatherDayBean
import java.util.ArrayList

internal class WeatherTrendDetailCallback(
    private val fragment: WeatherDaysFragment2,
    private val click: WeatherDaysFragment2.ProxyClick,
    private val list: ArrayList<WeatherDayBean>,
    private val title: String
) :
        (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {
            if (granted) {
                // The action is stored before unlockWithReward is called, so it is already in
                // place by the time that call can lead to it running.
                fragment.setUnlockCallbackValue {
                    // With an empty list no page opens, but the stored action is still cleared.
                    if (list.isNotEmpty()) {
                        val trendFragment: Fragment = WeatherTrendFragment()
                        val bundle = Bundle()
                        bundle.putString("cityName", title)
                        trendFragment.arguments = bundle
                        appViewModel().trendList.value = list
                        BaseReplaceFragmentActivity.start(trendFragment, fragment.activity)
                    }
                    // Clearing the stored action keeps it from running a second time.
                    fragment.setUnlockCallbackValue(null)
                }
                click.unlockWithReward()
            }
        }
    }
