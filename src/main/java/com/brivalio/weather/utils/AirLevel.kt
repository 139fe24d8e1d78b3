package com.brivalio.weather.utils

/**
 * extra is a plain constructor parameter, not a property, so it is not kept.
 */
class AirLevel(val level: Int, val levelText: String, val levelMain: String, val color: String, extra: Int)
