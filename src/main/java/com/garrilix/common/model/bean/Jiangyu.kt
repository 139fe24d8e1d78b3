/*
 * Holds nullable start time, end time, text, code and msg strings, each defaulting to empty.
 */
package com.garrilix.common.model.bean

data class Jiangyu(
    var startTime: String? = "",
    var endTime: String? = "",
    var text : String? = "",
    var code : String ?= "",
    var msg : String ?= ""
)
