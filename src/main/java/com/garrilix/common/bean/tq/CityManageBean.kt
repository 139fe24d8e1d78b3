/*
 * Gson reads the mo_ren_list array into CityItemBean entries, with an empty list by default.
 */
package com.garrilix.common.bean.tq

import com.google.gson.annotations.SerializedName

data class CityManageBean(
    @SerializedName("mo_ren_list")
    var moRenList: List<CityItemBean> = listOf()
)
