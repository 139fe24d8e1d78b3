package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * The newest app version. is_force: 1 = the update must be taken, 2 = not offered.
 */
data class UpdateInfoBean(
    @SerializedName("version")
    var version: String = "",
    @SerializedName("versionname")
    var versionname: String = "",
    @SerializedName("link")
    var link: String = "",
    @SerializedName("apkMd5")
    var apkMd5: String = "",
    @SerializedName("message")
    var message: String = "",
    @SerializedName("is_force")
    var is_force: Int = 0
)
