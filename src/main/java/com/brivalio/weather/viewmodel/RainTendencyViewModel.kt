/*
 * Fetches the minute-level rain trend for an area and coordinates and publishes it as ApiResult
 * loading, success or error states. Loading and error are published only while no data is held, so
 * existing data stays visible during a refresh.
 */
package com.brivalio.weather.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.bean.RainTendencyBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.network.ApiResult
import com.brivalio.weather.ext.createRequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class RainTendencyViewModel : BaseViewModel() {
    /** 分钟级降水变化请求结果回调 */
    var rainTendencyResult = MutableLiveData<ApiResult<RainTendencyBean.Result>>()

    /**
     * 降水变化信息请求接口
     */
    fun requestRainTendency(areaCode: String, lonlat: String) {
        if (rainTendencyResult.value?.data == null) {
            rainTendencyResult.value = ApiResult.loading(null)
        }
        createRequestManager().getRainTendency(areaCode, lonlat, RequestManagerFailKT({ data ->
            rainTendencyResult.value = ApiResult.success(data)
        }, {
            // If an earlier success is held, a failure is dropped and the old data stays visible.
            if (rainTendencyResult.value?.data == null) {
                rainTendencyResult.value = ApiResult.error(it.errMsg)
            }
        }))
    }
}
