package com.brivalio.weather.utils

/**
 * One AQI band: its icon (level), texts, text colour and the background drawable of its badge.
 */
class AirLevel(val level: Int, val levelText: String, val levelMain: String, val color: String, val backgroundRes: Int)
