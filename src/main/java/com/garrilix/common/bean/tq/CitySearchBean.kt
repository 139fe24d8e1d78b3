/*
 * Gson reads the s_rs array into CityItemBean entries, which stay empty when the key is missing.
 */
package com.garrilix.common.bean.tq

import com.google.gson.annotations.SerializedName

data class CitySearchBean(
    @SerializedName("s_rs")
    var sRs: List<CityItemBean> = listOf()
)
