/*
 * A vertical linear layout manager that refuses horizontal scrolling, so the list scrolls only
 * vertically.
 */
package com.brivalio.weather.ui.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class WeatherRecyclerLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollHorizontally(): Boolean = false
}
