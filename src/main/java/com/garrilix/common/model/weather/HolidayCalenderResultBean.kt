/*
 * Maps a Gson-parsed response: status code, message and a result whose jieri array becomes a list
 * of HolidayBean entries holding strings plus an integer diff_day.
 */
package com.garrilix.common.model.weather

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin also emits a no-argument constructor; keys missing from
 * the JSON keep these defaults, but an explicit JSON null overwrites nullable fields.
 */
data class HolidayCalenderResultBean(@SerializedName("code") var code: Int = 0, @SerializedName("msg") var msg: String = "", @SerializedName("result") var result: Result? = Result()) {
    data class Result(@SerializedName("jieri") var jieri: List<HolidayBean>? = emptyList()) {
        data class HolidayBean(@SerializedName("id") var id: String? = "", @SerializedName("animalsYear") var animalsYear: String? = "", @SerializedName("weekday") var weekday: String? = "", @SerializedName("lunarYear") var lunarYear: String? = "",
            @SerializedName("lunar") var lunar: String? = "", @SerializedName("year_month") var year_month: String? = "", @SerializedName("date_t") var date_t: String? = "", @SerializedName("suit") var suit: String? = "", @SerializedName("avoid") var avoid: String? = "",
            @SerializedName("holiday") var holiday: String? = "", @SerializedName("desc") var desc: String? = "", @SerializedName("add_time") var add_time: String? = "", @SerializedName("status_desc") var status_desc: String? = "", @SerializedName("desc_jie") var desc_jie: String? = "",
            @SerializedName("diff_day") var diff_day: Int? = 0
        )
    }
}
