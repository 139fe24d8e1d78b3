/*
 * Pairs a pollutant name with its amount, kept as text defaulting to "0".
 */
package com.brivalio.weather.model.bean

data class PollutionBean(
        val name: String?="",
        val amount: String?="0"
)
