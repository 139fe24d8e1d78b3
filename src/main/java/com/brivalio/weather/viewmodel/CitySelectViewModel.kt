/*
 * Handles city search and city addition. Each method issues one request via createRequestManager
 * and sends either the success body or the RequestFailModel to its own holder. A screen therefore
 * watches cityInfoResult and cityInfoFail for searches, and addCityResult and addCityFail for
 * additions. Each new outcome replaces the previous value in its holder.
 */
package com.brivalio.weather.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.tq.CityInfoBean
import com.garrilix.common.model.callshow.BaseRequestModel
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.weather.ext.createRequestManager

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class CitySelectViewModel : BaseViewModel() {
    private var _cityInfoResult = MutableLiveData<CityInfoBean>()
    private var _addCityResult = MutableLiveData<BaseRequestModel>()
    private var _addCityFail = MutableLiveData<RequestFailModel>()
    private var _cityInfoFail = MutableLiveData<RequestFailModel>()

    val cityInfoFail: MutableLiveData<RequestFailModel>
        get() = _cityInfoFail

    val addCityFail: MutableLiveData<RequestFailModel>
        get() = _addCityFail

    val addCityResult: MutableLiveData<BaseRequestModel>
        get() = _addCityResult

    val cityInfoResult: MutableLiveData<CityInfoBean>
        get() = _cityInfoResult

    /**
     * Passes l_level, city_name and id_key unchanged to searchCity.
     */
    fun requestCityInfo(l_level: String, city_name: String, id_key: String) {
        createRequestManager().searchCity(l_level, city_name, id_key, RequestManagerFailKT({
            _cityInfoResult.value = it
        }, {
            _cityInfoFail.value = it
        })
        )
    }

    /**
     * On success, logs an entry with an empty message under a fixed tag, then publishes the
     * response.
     */
    fun addCity(city_name: String, city_id: String, gfKey: String) {
        createRequestManager().addCity(city_name, city_id, gfKey, RequestManagerFailKT({
            Log.d("城市添加", "")
            _addCityResult.value = it
        }, {
            _addCityFail.value = it
        })
        )
    }
}
