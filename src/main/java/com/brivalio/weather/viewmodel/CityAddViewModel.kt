/*
 * Runs the city screens' network calls (search, add city, hot cities and setting the location
 * city) through createRequestManager, and publishes each success or failure on its own
 * MutableLiveData for the UI to observe. Every successful add also stores the IS_USER_ADD_CITY
 * flag in MmkvStore from a GlobalScope coroutine.
 */
package com.brivalio.weather.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.tq.CityHotBean
import com.garrilix.common.bean.tq.CitySearchBean
import com.garrilix.common.model.callshow.BaseRequestModel
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.network.mvvm.SuccessObserver
import com.brivalio.weather.ext.createRequestManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.MmkvStore

/**
 * 添加城市 ViewModel
 *
 */
class CityAddViewModel : BaseViewModel() {
    //是否添加成功
    val addCityDone = MutableLiveData<Boolean>()

    val setDefCityDone = MutableLiveData<Boolean>()

    val addHotCityDone = MutableLiveData<Boolean>()

    val currentCityName = MutableLiveData<String>()

    val hotCityInfo = MutableLiveData<CityHotBean>()
    //添加城市 - 搜索
    val searchCityResult = MutableLiveData<CitySearchBean>()
    val searchCityFail = MutableLiveData<RequestFailModel>()
    //添加城市 - 添加城市
    val addCityModel = MutableLiveData<BaseRequestModel>()
    val addHotCityModel = MutableLiveData<BaseRequestModel>()
    val addCityFail = MutableLiveData<RequestFailModel>()

    val setDefCityModel = MutableLiveData<BaseRequestModel>()

    val addHotCityFail = MutableLiveData<RequestFailModel>()

    /**
     * Registers the location city with the server; the local side effects below run only after the
     * request succeeds.
     */
    fun requestSetDefCity(city_name: String,
                          detail_dizhi: String,
                          name_area: String,
                          lonlat:String
    ) {
            createRequestManager().addLocationCity(city_name, detail_dizhi, name_area,lonlat, RequestManagerFailKT({
                    // Signals the app-wide view model that the city changed, then publishes the
                    // server reply to this screen.
                    appViewModel().cityChangedEvent.value = true
                    setDefCityModel.value = it
                    // The coordinates are saved to MmkvStore and also pushed to the app-wide view
                    // model, so both hold the same lonlat.
                    MmkvStore.putString("key_current_location_real_lonlat", lonlat)
                    //这里写入定位的信息
                    appViewModel().setRealLonLat(lonlat)
                    // GlobalScope is not cancelled when this ViewModel is cleared, so the flag
                    // write still runs if the screen closes.
                    GlobalScope.launch {
                        MmkvStore.putBoolean("IS_USER_ADD_CITY",true)
                    }
                },
                        { addHotCityFail.value = it })
            )
    }

    /**
     * 搜索城市
     *
     * @param name
     */
    fun requestSearchCity(name: String) {
            // Results and failures go to separate LiveData, so observers of searchCityResult never
            // receive a failure.
            createRequestManager().searchCity(name, RequestManagerFailKT({ searchCityResult.value = it },
                    { searchCityFail.value = it }))
    }

    /**
     * 添加城市
     *
     * @param city_name
     * @param city_id
     * @param gfKey
     */
    fun requestAddCity(
        city_name: String,
        city_id: String,
        gfKey: String
    ) {
        createRequestManager().addCity(city_name, city_id, gfKey, RequestManagerFailKT({
                addCityModel.value = it
                GlobalScope.launch {
                    MmkvStore.putBoolean("IS_USER_ADD_CITY",true)
                }},
                { addCityFail.value = it })
        )
    }

    fun requestHotCityInfo(){
        // A null body is ignored, which leaves hotCityInfo at its previous value.
        createRequestManager().getHotCities(SuccessObserver { it?.let {
            hotCityInfo.value = it
        } })
    }

    fun requestAddHotCity(
        city_name: String,
        city_id: String,
        gfKey: String
    ) {
        // This is the same server call as requestAddCity, but success is published on
        // addHotCityModel so the hot-city list can react apart from search adds.
        createRequestManager().addCity(city_name, city_id, gfKey, RequestManagerFailKT({
            addHotCityModel.value = it
            GlobalScope.launch {
                MmkvStore.putBoolean("IS_USER_ADD_CITY",true)
            }},
            { addCityFail.value = it })
        )
    }
}
