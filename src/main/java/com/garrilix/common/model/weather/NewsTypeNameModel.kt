/*
 * Gson fills these nested data classes from a JSON response with code, msg and a result holding a
 * tap list; since every field has a default, missing keys stay empty or zero.
 */
package com.garrilix.common.model.weather

import com.google.gson.annotations.SerializedName

data class NewsTypeNameModel(
        @SerializedName("code")
        var code: Int = 0,
        @SerializedName("msg")
        var msg: String = "",
        @SerializedName("result")
        var result: Result = Result()
) {
    data class Result(
            @SerializedName("tap")
            var tap: List<Tap> = listOf()
    ) {
        /**
         * Each entry pairs a key string with a name string.
         */
        data class Tap(
                @SerializedName("key")
                var key: String = "",
                @SerializedName("name")
                var name: String = ""
        )
    }
}
