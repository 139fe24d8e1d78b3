/*
 * One value per request step for a page to observe; each factory below fills only the fields its
 * state uses.
 */
package com.garrilix.common.network

/**
 * A page's request state with its data (the last data while loading, if any) or the failure
 * message.
 */
class ApiResult<T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        @JvmStatic
        fun <T> loading(data: T?) = ApiResult(Status.LOADING, data, null)

        @JvmStatic
        fun <T> success(data: T?) = ApiResult(Status.SUCCESS, data, null)

        /**
         * data is always null here; T is given explicitly because no argument fixes it.
         */
        @JvmStatic
        fun <T> error(message: String?) = ApiResult<T>(Status.ERROR, null, message)
    }
}
