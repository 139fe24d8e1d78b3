/*
 * A function object that returns a new WeatherDaysRecyclerAdapter2 on every call, usable as a
 * factory or lazy initializer.
 */
package com.brivalio.weather.ui.fragment

import com.brivalio.weather.ui.adapter.WeatherDaysRecyclerAdapter2

internal object WeatherDayAdapterProvider : () -> WeatherDaysRecyclerAdapter2 {
    override fun invoke(): WeatherDaysRecyclerAdapter2 = WeatherDaysRecyclerAdapter2()
}
