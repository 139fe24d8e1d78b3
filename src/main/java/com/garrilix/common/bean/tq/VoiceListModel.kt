/*
 * Gson model for a response of code, msg and result, where result wraps a list of Data entries.
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
package com.garrilix.common.bean.tq

import com.google.gson.annotations.SerializedName

data class VoiceListModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
) {
    data class Result(
        @SerializedName("data")
        var `data`: List<Data> = listOf()
    ) {
        /**
         * All fields are var, so an entry such as isPlay can be changed in place after parsing.
         */
        data class Data(
            @SerializedName("img")
            var img: String = "",
            @SerializedName("name")
            var name: String = "",
            @SerializedName("num")
            var num: Int = 0,
            @SerializedName("start")
            var start: Float = 0f,
            @SerializedName("voice_name")
            var voiceName: String = "",
            @SerializedName("is_play")
            var isPlay: Boolean = false,
        )
    }
}
