/*
 * Holds a calendar response parsed from JSON by Gson, where each JSON key maps to the property
 * named in its SerializedName annotation. The top-level bean wraps a Result, and the Result holds
 * the list of per-day entries.
 */
package com.garrilix.common.model.weather

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * Gson can use it, and any key missing from the JSON keeps its default value.
 */
data class VacationCalenderResultBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result? = Result()
) {
    /**
     * Both this property and the list default to non-null, but an explicit JSON null would still
     * set them to null, so callers must null-check.
     */
    data class Result(
        @SerializedName("jiejia")
        var jiejia: List<VacationBean>? = listOf()
    ) {
        /**
         * Every field is nullable for the same reason; diff_day is the only numeric field and
         * defaults to 0.
         */
        data class VacationBean(
            @SerializedName("id")
            var id: String? = "",
            @SerializedName("animalsYear")
            var animalsYear: String? = "",
            @SerializedName("weekday")
            var weekday: String? = "",
            @SerializedName("lunarYear")
            var lunarYear: String? = "",
            @SerializedName("lunar")
            var lunar: String? = "",
            @SerializedName("year_month")
            var year_month: String? = "",
            @SerializedName("date_t")
            var date_t: String? = "",
            @SerializedName("suit")
            var suit: String? = "",
            @SerializedName("avoid")
            var avoid: String? = "",
            @SerializedName("holiday")
            var holiday: String? = "",
            @SerializedName("desc")
            var desc: String? = "",
            @SerializedName("add_time")
            var add_time: String? = "",
            @SerializedName("status_desc")
            var status_desc: String? = "",
            @SerializedName("desc_jie")
            var desc_jie: String? = "",
            @SerializedName("diff_day")
            var diff_day: Int? = 0
        )
    }
}
