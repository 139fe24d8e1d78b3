/*
 * Callback that hands successful data to a lambda and only logs failures under the serverError
 * tag, so callers are not told of failed requests.
 */
package com.garrilix.common.network.mvvm

import android.util.Log

class SuccessObserver<T>(
    private val onSuccessCallback: (T) -> Unit
) : QdRequest.ResponseCallback<T> {
    // 请求失败的返回值
    override fun onFailed(netError: Boolean, code: Int, msg: String?) {
        Log.d("serverError", "createObserver: ${netError},${code},${msg}")
    }

    // 请求成功的返回值
    override fun onSuccess(data: T, code: Int, msg: String?) {
        onSuccessCallback.invoke(data)
    }
}
