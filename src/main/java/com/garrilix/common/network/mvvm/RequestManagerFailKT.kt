/*
 * Adapts the request callback to lambdas: failures may toast the message and are always wrapped in
 * a RequestFailModel, while successes pass only the data on.
 */
package com.garrilix.common.network.mvvm

import com.garrilix.common.bean.RequestFailModel
import unnamed.ToastUtils

class RequestManagerFailKT<T>(
    private val onSuccessCallback: (T) -> Unit,
    private val onFailedCallback: (RequestFailModel) -> Unit = {},
    private val showFailToast: Boolean = true
) : QdRequest.ResponseCallback<T> {

    // 网络错误的提示  返回状态码的提示
    override fun onFailed(netError: Boolean, code: Int, msg: String?) {
        if (msg != "等待处理") {
            if (showFailToast) {
                ToastUtils.showToast(msg)
            }
        }
        // A null msg becomes the text "null" here through toString.
        onFailedCallback.invoke(RequestFailModel(netError, code, msg.toString()))
    }

    override fun onSuccess(data: T, code: Int, msg: String?) {
        onSuccessCallback(data)
    }
}
