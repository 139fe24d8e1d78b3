/*
 * Wraps a nullable list of Aqi_daily_fcsts entries that starts empty, not null.
 */
package com.garrilix.common.model.bean

data class Air(
    var aqi_daily_fcsts: List<Aqi_daily_fcsts>? = listOf()
)
