/*
 * Issues a delete-all-cities request and routes the outcome into separate LiveData fields for
 * observers. The response goes to requestModelLiveData and a failure goes to requestFailLiveData.
 */
package com.garrilix.splash.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.model.callshow.BaseRequestModel
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.weather.ext.createRequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HomeSplashViewModel : BaseViewModel(){
    val requestModelLiveData = MutableLiveData<BaseRequestModel>()
    val requestFailLiveData = MutableLiveData<RequestFailModel>()
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()

    /**
     * Each call builds a new request manager; the callbacks assign value directly, which LiveData
     * permits only on the main thread.
     */
    fun requestDelAllCity() {
        createRequestManager().deleteAllCities(
            RequestManagerFailKT({
                requestModelLiveData.value = it
            },{
                requestFailLiveData.value = it
            })
        )
    }
}
