/*
 * Gson reads the rs_list array into CityItemBean entries, which stay empty when the key is absent.
 */
package com.garrilix.common.bean.tq

import com.google.gson.annotations.SerializedName

data class CityInfoBean(
    @SerializedName("rs_list")
    var rsList: List<CityItemBean> = listOf(),
)
