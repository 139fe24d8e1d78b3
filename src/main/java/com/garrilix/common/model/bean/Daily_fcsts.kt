/*
 * Holds day and night texts plus high and low integers, defaulting to empty or zero.
 */
package com.garrilix.common.model.bean

data class Daily_fcsts(
    var text_day: String? = "",
    var text_night :String?="",
    var high :Int? = 0,
    var low :Int? = 0
)
