/*
 * Gson-mapped holder for one weather response, grouping nested beans, broadcast text, two hourly
 * WeatherHour lists and two Realtime readings, each nullable but defaulting to an empty instance
 * or list.
 */
package com.garrilix.common.model.bean

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The SerializedName values fix the JSON keys of weatherHour1 and realtime1, so renaming those
 * properties keeps their mapping, while renaming any other property changes the key Gson reads.
 */
data class Result(
    var wether: Wether? = Wether(),
    var wether1: Wether1? = Wether1(),
    var jiangyu: Jiangyu? = Jiangyu(),
    var air: Air? = Air(),
    var air1: Air1? = Air1(),
    var bobaotext: String? = "",
    var weatherHour: ArrayList<WeatherHour>? = ArrayList(),
    @SerializedName(value = "weatherHour1")
    var weatherHour1: ArrayList<WeatherHour>? = ArrayList(),
    var realtime: Realtime? = Realtime(),
    @SerializedName(value = "realtime1")
    var realtime1: Realtime? = Realtime(),
)
