/*
 * Same shape as Air: a nullable Aqi_daily_fcsts list that defaults to empty.
 */
package com.garrilix.common.model.bean

data class Air1(
    var aqi_daily_fcsts: List<Aqi_daily_fcsts>? = listOf()
)
