/*
 * Keeps the tool list request state in LiveData for observers. requestToolList posts a loading
 * state only while no data is held yet. It then asks the request manager for the list and stores
 * either the success result or the error message.
 */
package com.brivalio.weather.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.model.bean.CommonFunctionBean
import com.garrilix.common.network.ApiResult
import com.brivalio.weather.ext.createRequestManager
import com.garrilix.common.network.mvvm.RequestManagerFailKT

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolViewModel : BaseViewModel() {

    //工具列表请求结果
    val toolList = MutableLiveData<ApiResult<CommonFunctionBean.Result>>()

    fun requestToolList() {
        // A refresh keeps showing existing data instead of switching back to the loading state.
        if(toolList.value?.data == null){
            toolList.value = ApiResult.loading(null)
        }
        createRequestManager().getToolList(
            RequestManagerFailKT({ bean: CommonFunctionBean.Result?->
                toolList.value = ApiResult.success(bean)
            }, { it: RequestFailModel ->
                //已有数据时不覆盖为错误状态
                if (toolList.value?.data == null) {
                    toolList.value = ApiResult.error(it.errMsg)
                }
            })
        )
    }
}
