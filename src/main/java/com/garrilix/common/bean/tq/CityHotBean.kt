/*
 * Gson fills two CityItemBean lists from the re_area and re_sheng_fen arrays, and each list stays
 * empty when its key is absent.
 */
package com.garrilix.common.bean.tq

import com.google.gson.annotations.SerializedName

data class CityHotBean(
    @SerializedName("re_area")
    var reArea: List<CityItemBean> = listOf(),
    @SerializedName("re_sheng_fen")
    var reShengFen: List<CityItemBean> = listOf()
)
