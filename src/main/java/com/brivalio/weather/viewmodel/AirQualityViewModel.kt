/*
 * Fetches air pollution data for an area and publishes it as an ApiResult on airQualityResult, and
 * clears isLoading when a refresh fails.
 */
package com.brivalio.weather.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.bean.MainPollutionBean
import com.garrilix.common.network.ApiResult
import com.brivalio.weather.ext.createRequestManager
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AirQualityViewModel : BaseViewModel() {
    val airQualityResult = MutableLiveData<ApiResult<MainPollutionBean.Result>>()

    val isLoading = MutableLiveData<Boolean>()

    fun requestAirQuality(areaCode:String,lonlat:String,city_name:String){
        // Loading is posted only when no data is held, so a refresh keeps the previous result
        // visible.
        if (airQualityResult.value?.data == null){
            airQualityResult.value = ApiResult.loading(null)
        }
        createRequestManager().getAirPollution(areaCode, lonlat, "7", city_name, RequestManagerFailKT(
                { airQualityResult.value = ApiResult.success(it) }
        , { error ->
            if (airQualityResult.value?.data == null){
                airQualityResult.value = ApiResult.error(error.errMsg)
            } else{
                isLoading.value = false
            }
        }))
    }
}
