/*
 * Single callback: true shows the change button and false hides it.
 */
package com.brivalio.weather.ui.fragment

/**
 * A parent fragment that hosts the 30-day page and has a change button, hidden while the page
 * scrolls.
 */
interface WeatherFragment {
    fun setShowChangeButton(show: Boolean)
}
