/*
 * Backs a city management screen. Each public method sends one request through
 * createRequestManager and writes the outcome into a private MutableLiveData, which a getter
 * without the underscore exposes. After a successful setCity or delCity, the view model asks for
 * the default city list again after 300 ms, so observers of defCityInfo get the refreshed list.
 * setDefCity also saves lonlat to MmkvStore and hands it to the app-wide view model.
 * saveDataBaseSelectCity swaps the locally cached city group for a new one.
 */
package com.brivalio.weather.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.tq.CityManageBean
import com.garrilix.common.model.callshow.BaseRequestModel
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.network.mvvm.SuccessObserver
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.brivalio.weather.ext.createRequestManager

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.CitySelectEntity
import unnamed.MmkvStore
import unnamed.MoRenResult
import unnamed.ToastUtils

class CityManageViewModel : BaseViewModel() {
    /**
     * These are the backing holders. The getters below return the same instances still typed as
     * MutableLiveData, so a screen can both observe them and write to them.
     */
    private var _defCityInfo = MutableLiveData<CityManageBean>()
    private var _txDelResult = MutableLiveData<BaseRequestModel>()
    private var _setDefResult = MutableLiveData<BaseRequestModel>()
    private var _setDefFail = MutableLiveData<RequestFailModel>()
    private var _loadingState = MutableLiveData<Boolean>()
    private var _moRenResult = MutableLiveData<MoRenResult>()

    val moRenResult: MutableLiveData<MoRenResult>
        get() = _moRenResult
    val loadingState: MutableLiveData<Boolean>
        get() = _loadingState

    val setDefFail: MutableLiveData<RequestFailModel>
        get() = _setDefFail

    val defCityInfo: MutableLiveData<CityManageBean>
        get() = _defCityInfo


    val txDelResult: MutableLiveData<BaseRequestModel>
        get() = _txDelResult


    val setDefResult: MutableLiveData<BaseRequestModel>
        get() = _setDefResult

    /**
     * Fetches the default city list. A null payload is dropped, so defCityInfo keeps its previous
     * value and observers are not notified.
     */
    fun requestDefCityInfo() {
        createRequestManager().getDefaultCityList(SuccessObserver {
            if (it != null) {
                _defCityInfo.value = it
            }
        })
    }

    /**
     * All four arguments go to addLocationCity unchanged. A failure only reaches setDefFail, so
     * nothing is written to MmkvStore or the app view model in that case.
     */
    fun setDefCity(city_name: String, detail_dizhi: String, name_area: String, lonlat: String) {
        createRequestManager().addLocationCity(city_name, detail_dizhi, name_area, lonlat,
            RequestManagerFailKT({
                // 成功的回调
                appViewModel().cityChangedEvent.value = true
                // The response is published before lonlat is saved under
                // key_current_location_real_lonlat and passed to setRealLonLat.
                _setDefResult.value = it
                MmkvStore.putString("key_current_location_real_lonlat", lonlat)
                appViewModel().setRealLonLat(lonlat)
            }, { _setDefFail.value = it })
        )
    }

    /**
     * On success, sets dialogEvent and loadingState to true, shows a toast and publishes the
     * response to txDelResult. On failure, only errMsg is toasted and txDelResult keeps its old
     * value.
     */
    fun delTXCity(city_id: String) {
        createRequestManager().deleteDefaultCity(city_id, RequestManagerFailKT({
            appViewModel().dialogEvent.value = true
            _loadingState.value = true
            ToastUtils.showToast("删除成功！")
            _txDelResult.value = it
        }, { ToastUtils.showToast(it.errMsg) })
        )
    }

    /**
     * showToast only decides whether the success toast appears; the reload of defCityInfo runs on
     * every success.
     */
    fun setCity(city_id: String, showToast: Boolean) {
        createRequestManager().isCitySet(city_id, RequestManagerFailKT({
            if (showToast) {
                ToastUtils.showToast("设置成功！")
            }
            // reload the default city info after a short delay
            GlobalScope.launch {
                // The reload starts 300 ms after the success callback, on a GlobalScope coroutine
                // that is not tied to this view model.
                delay(300)
                requestDefCityInfo()
            }
        }, {
            ToastUtils.showToast(it.errMsg)
        })
        )
    }

    /**
     * Sends the same delete request as delTXCity. Instead of publishing the response, it reloads
     * defCityInfo 300 ms after success.
     */
    fun delCity(city_id: String) {
        createRequestManager().deleteDefaultCity(city_id, RequestManagerFailKT({
            appViewModel().dialogEvent.value = true
            _loadingState.value = true
            ToastUtils.showToast("删除成功！")
            GlobalScope.launch {
                delay(300)
                requestDefCityInfo()
            }
        }, { ToastUtils.showToast(it.errMsg) })
        )
    }

    /**
     * Fetches the grouped default cities into moRenResult, and ignores a null payload.
     */
    fun requestCitySelect() {
        createRequestManager().getDefaultCityGroup(SuccessObserver {
            if (it != null) {
                _moRenResult.value = it
            }
        })
    }

    /**
     * Deletes every stored CitySelectEntity one by one, then inserts a single entity that wraps
     * the whole list. After a successful run the table holds only this latest list.
     */
    fun saveDataBaseSelectCity(data: List<MoRenResult.MoRenItem>) {
        GlobalScope.launch {
            //缓存到本地
            val citySelectEntity = CitySelectEntity(data)
            try {
                val citySeList = DatabaseManager.database().citySelectDao().queryAll()
                for (i in citySeList.indices) {
                    DatabaseManager.database().citySelectDao().delete(citySeList[i])
                }
                DatabaseManager.database().citySelectDao().insert(citySelectEntity)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

}
