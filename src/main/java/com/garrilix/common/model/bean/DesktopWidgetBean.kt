/*
 * Wraps a code, an optional msg and a Result, each with a default when unset.
 */
package com.garrilix.common.model.bean

data class DesktopWidgetBean(
    var code: Int = 0,
    var msg: String? = "",
    var result: Result? = Result()
)
