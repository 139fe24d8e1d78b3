/*
 * Holds an alarm icon resource id and a colour string, each with a default value.
 */
package com.brivalio.weather.utils

data class AlarmModel(val icon: Int = 0, val color: String = "")
