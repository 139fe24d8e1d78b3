/*
 * A function object that creates a new WeatherHourRecyclerAdapter each time it is invoked.
 */
package com.brivalio.weather.ui.fragment

import com.brivalio.weather.ui.adapter.WeatherHourRecyclerAdapter

internal object WeatherHourAdapterProvider : () -> WeatherHourRecyclerAdapter {
    override fun invoke(): WeatherHourRecyclerAdapter = WeatherHourRecyclerAdapter()
}
