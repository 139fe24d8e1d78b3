/*
 * Gson maps the picResId and title JSON keys onto these fields, which default to 0 and empty.
 */
package com.garrilix.common.bean.tq

import com.google.gson.annotations.SerializedName

data class ShareWeatherModel(
    @SerializedName(value = "picResId") var picResId: Int = 0,
    @SerializedName(value = "title") var title: String = ""
)
