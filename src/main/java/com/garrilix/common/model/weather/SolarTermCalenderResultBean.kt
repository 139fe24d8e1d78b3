/*
 * Gson model of the solar-terms answer: code and msg as status fields, and a result holding a list
 * of terms, each with its name, year, dates and day offset. Every field has a default, so a key
 * absent from the JSON keeps its default value.
 */
package com.garrilix.common.model.weather

import com.google.gson.annotations.SerializedName

/**
 * The solar terms (jieqi). pub_date is "M月D日" of pub_year, pri_date the lunar date; diff_day is
 * the number of days from today (negative when past).
 */
data class SolarTermCalenderResultBean(@SerializedName("code") var code: Int = 0, @SerializedName("msg") var msg: String = "", @SerializedName("result") var result: Result? = Result()) {
    data class Result(@SerializedName("jieqi") var jieqi: List<SolarTermBean>? = emptyList()) {
        data class SolarTermBean(@SerializedName("name") var name: String? = "", @SerializedName("pub_year") var pub_year: String? = "", @SerializedName("pub_date") var pub_date: String? = "",
            @SerializedName("pri_date") var pri_date: String? = "", @SerializedName("diff_day") var diff_day: Int? = 0
        )
    }
}
