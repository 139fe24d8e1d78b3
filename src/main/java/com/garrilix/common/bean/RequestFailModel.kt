package com.garrilix.common.bean

/**
 * A failed request: netError is true when the server answered with a failure status (code),
 * false for HTTP errors (code is the HTTP status) and transport failures (code -1).
 */
data class RequestFailModel(
    var netError: Boolean = false,
    var code: Int = 0,
    var errMsg: String = ""
)
