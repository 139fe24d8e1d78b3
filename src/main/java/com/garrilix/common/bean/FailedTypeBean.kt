/*
 * Gson fills these three fields from a failure reply, and any key the reply leaves out keeps its
 * zero or empty default.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class FailedTypeBean(
    @SerializedName("errCode")
    var errCode: Int = 0,
    @SerializedName("errMsg")
    var errMsg: String = "",
    @SerializedName("callType")
    var callType: String = ""
)
