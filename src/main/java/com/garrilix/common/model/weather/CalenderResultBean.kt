/*
 * Gson fills these classes from JSON. Every constructor parameter has a default, so Kotlin gives
 * each class a no-argument constructor. Fields missing from the JSON keep their defaults, while an
 * explicit JSON null still writes null, which is why most fields are nullable.
 */
package com.garrilix.common.model.weather

import com.google.gson.annotations.SerializedName

/**
 * One month of the almanac (TianQi/getRiLi), with the unlock settings of the calendar.
 */
data class CalenderResultBean(@SerializedName("code") var code: Int = 0, @SerializedName("msg") var msg: String = "", @SerializedName("result") var result: Result? = Result()) {
    /**
     * Defaults are an empty list and empty strings, but callers must still allow for null values.
     * jie_suo_ad_rate and jie_suo_ad_type arrive as strings and are not parsed here.
     */
    data class Result(
        @SerializedName("beanList") var beanList: List<CalenderBean>? = emptyList(),
        @SerializedName("jie_suo_ad_rate") var jie_suo_ad_rate: String? = "",
        @SerializedName("jie_suo_ad_type") var jie_suo_ad_type: String? = ""
    ) {
        /**
         * date is "yyyy-MM-dd"; weekday 0 is Sunday. fitting and taboo list things with commas.
         */
        data class CalenderBean(
            @SerializedName("date") var date: String? = "",
            @SerializedName("weekday") var weekday: Int = 0,
            @SerializedName("lunar") var lunar: String? = "",
            @SerializedName("lunarYear") var lunarYear: String? = "",
            @SerializedName("ganzhiYear") var ganzhiYear: String? = "",
            @SerializedName("ganzhiMonth") var ganzhiMonth: String? = "",
            @SerializedName("ganzhiDay") var ganzhiDay: String? = "",
            @SerializedName("solarTerm") var solarTerm: String? = "",
            @SerializedName("stDays") var stDays: String? = "",
            @SerializedName("nextSt") var nextSt: String? = "",
            @SerializedName("nextstDays") var nextstDays: String? = "",
            @SerializedName("festival") var festival: List<String>? = emptyList(),
            @SerializedName("fitting") var fitting: String? = "",
            @SerializedName("taboo") var taboo: String? = "",
            @SerializedName("workDay") var workDay: String? = "",
            @SerializedName("moreDetail") var moreDetail: MoreDetail? = null
        )

        /**
         * Nested in CalenderBean as moreDetail, whose default is null, so that field can be null
         * even when the JSON omits it. All of its own fields are plain strings that default to "".
         */
        data class MoreDetail(
            @SerializedName("elementYear") var elementYear: String? = "",
            @SerializedName("elementMonth") var elementMonth: String? = "",
            @SerializedName("elementDay") var elementDay: String? = "",
            @SerializedName("star") var star: String? = "",
            @SerializedName("chong") var chong: String? = "",
            @SerializedName("sha") var sha: String? = "",
            @SerializedName("obsidian") var obsidian: String? = "",
            @SerializedName("twelveGods") var twelveGods: String? = "",
            @SerializedName("foetus") var foetus: String? = "",
            @SerializedName("pzTaboo") var pzTaboo: String? = ""
        )
    }
}
