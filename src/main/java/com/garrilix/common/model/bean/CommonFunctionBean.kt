/*
 * Describes a Gson-parsed response: a code and msg wrapper around a result that holds two tool
 * lists and a teach_url string, with every JSON key bound through @SerializedName.
 */
package com.garrilix.common.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use,
 * and the defaults stay in place for keys absent from the JSON.
 */
data class CommonFunctionBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
) {

    data class Result(
        @SerializedName("tool_list")
        var tool_list: MutableList<Tool_list>? = mutableListOf(),
        @SerializedName("tool_sz")
        var tool_sz: MutableList<Tool_sz>? = mutableListOf(),
        @SerializedName("teach_url")
        var teach_url: String? = ""
    ) {
        data class Tool_list(
            @SerializedName("img")
            var img: String? = "",
            @SerializedName("title")
            var title: String? = "",
            @SerializedName("tiao_z")
            var tiao_z: String? = "",
            @SerializedName("isTuia")
            var isTuia: Boolean? = false,
        )

        /**
         * Has the same fields as Tool_list plus id, which stays -1 when the JSON has no id key.
         */
        data class Tool_sz(
            @SerializedName("img")
            var img: String? = "",
            @SerializedName("title")
            var title: String? = "",
            @SerializedName("tiao_z")
            var tiao_z: String? = "",
            @SerializedName("isTuia")
            var isTuia: Boolean? = false,
            @SerializedName("id")
            var id : Int ? = -1
        )
    }

}
