/*
 * Tags each ApiResult; each factory there uses one of these values.
 */
package com.garrilix.common.network

/** The state of a page's request: loading, answered, or failed. */
enum class Status {
    LOADING,
    SUCCESS,
    ERROR
}
