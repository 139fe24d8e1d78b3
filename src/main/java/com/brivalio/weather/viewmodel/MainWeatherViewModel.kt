/*
 * Keeps the main weather screen's state as LiveData fields and sends three requests: voice list,
 * default city, and saving a chosen city. Each request's success callback writes its result back
 * into one of those fields. Saving a city also stores the coordinates locally and in app state.
 * The init block at the end sets the starting visibility and location flags.
 */
package com.brivalio.weather.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.AppContext
import com.garrilix.common.app.appState
import com.garrilix.common.bean.tq.VoiceListModel
import com.garrilix.common.model.callshow.BaseRequestModel
import com.garrilix.common.network.mvvm.SuccessObserver
import com.brivalio.weather.ext.createRequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.MmkvStore
import unnamed.MoRenResult

/**
 * 主界面 ViewModel：
 * - 城市选择
 * - 声音列表
 */
class MainWeatherViewModel : BaseViewModel() {

    // ------------------ 城市相关 ------------------
    var selectedCity = MutableLiveData<MoRenResult?>()
    var voiceList = MutableLiveData<List<VoiceListModel.Result.Data>>()

    val cityName = MutableLiveData<String?>()
    var defaultCityResult = MutableLiveData<BaseRequestModel?>()

    // ------------------ UI 状态相关 ------------------
    val weatherVisible = MutableLiveData<Boolean?>()
    val detailVisible  = MutableLiveData<Boolean?>()
    val refreshing     = MutableLiveData<Boolean?>()
    val cityPickerShown = MutableLiveData<Boolean?>()
    var locationOk     = MutableLiveData<Boolean?>()

    var needsLocation = MutableLiveData<Boolean?>()

    val voiceLoading   = MutableLiveData<Boolean?>()

    // ------------------ 网络请求 ------------------

    /**
     * 请求声音列表
     */
    fun requestVoiceList() {
        // A null response is ignored, so voiceList keeps its previous list instead of being
        // cleared.
        createRequestManager().getVoiceList(SuccessObserver(
            { it?.let { res -> voiceList.setValue(res.data) } }
        ))
    }

    /**
     * 请求设置默认城市
     */
    fun requestSetDefCity(
        city_name: String,
        detail_dizhi: String,
        name_area: String,
        lonlat: String
    ) {
        // The same lonlat string goes to the server, local storage and app state unchanged.
        createRequestManager().addLocationCity(
            city_name,
            detail_dizhi,
            name_area,
            lonlat,
            SuccessObserver({
                // Unlike the other callbacks, this one sets the result even when it is null. The
                // storage writes below happen only inside this callback, after the result is
                // published.
                defaultCityResult.setValue(it)
                // 将用户本次选择的城市的经纬度信息存储到本地存储中
                MmkvStore.putString("key_current_location_real_lonlat", lonlat)
                appState().setRealLonLat(lonlat)
            })
        )
    }

    /**
     * 默认城市接口
     */
    fun requestCitySelect() {
        // A null result leaves the previously selected city in place.
        createRequestManager().getDefaultCityGroup(SuccessObserver({ result ->
            result?.let {
                selectedCity.setValue(it)
            }
        }))
    }


    val toastMessage = MutableLiveData<String>()

    val errorShown = MutableLiveData<Boolean?>()

    /**
     * Init blocks run in source order with property initializers, so this block must stay below
     * the fields it assigns.
     */
    init {
        // The flag is inverted: when location services are off, needsLocation starts as true.
        needsLocation.value = !AppContext.isLocationEnabled()
        weatherVisible.value = true
        detailVisible.value = true
        locationOk.value = true
    }
}
