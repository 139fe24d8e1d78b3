/*
 * Describes a Gson-parsed response for a user page: code and message plus a result carrying user
 * details, a list of About entries with text, url and notice, and am_time and pm_time strings.
 */
package com.garrilix.common.model.weather

import com.google.gson.annotations.SerializedName

/**
 * These are plain classes, not data classes, so equality and toString come from Any.
 */
class MePageInfo(@SerializedName("code") var code: Int = 0, @SerializedName("msg") var msg: String = "", @SerializedName("result") var result: Result? = Result()) {
    class Result(@SerializedName("user_info") var userInfo: UserInfo? = UserInfo(), @SerializedName("aboutList") var aboutList: List<About>? = emptyList(), @SerializedName("am_time") var am_time: String? = "", @SerializedName("pm_time") var pm_time: String? = "") {
        class UserInfo(@SerializedName("uid") var uid: String? = "", @SerializedName("nickname") var nickname: String? = "", @SerializedName("userhead") var userhead: String? = "", @SerializedName("reg_time") var reg_time: String? = "", @SerializedName("use_day") var use_day: String? = "")

        class About(@SerializedName("text") var text: String? = "", @SerializedName("url") var url: String? = "", @SerializedName("notice") var notice: String? = "")
    }
}
