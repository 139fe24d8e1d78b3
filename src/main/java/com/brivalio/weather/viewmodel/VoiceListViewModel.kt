/*
 * Fetches the voice list through the request manager with only a success callback, and exposes the
 * response's data entries as LiveData.
 */
package com.brivalio.weather.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.tq.VoiceListModel
import com.garrilix.common.network.mvvm.SuccessObserver
import com.brivalio.weather.ext.createRequestManager

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VoiceListViewModel : BaseViewModel() {
    val voiceList = MutableLiveData<List<VoiceListModel.Result.Data>?>()

    fun requestVoiceList() {
        createRequestManager().getVoiceList(
            SuccessObserver({
                // A null response leaves the previous list in place.
                if (it != null) {
                    voiceList.value = it.data
                }
            })
        )
    }
}
