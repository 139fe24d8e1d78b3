/*
 * Pairs a display title with the numeric channel id.
 */
package com.brivalio.weather.utils

class NewsCategory(val title: String, val channelId: Int)
