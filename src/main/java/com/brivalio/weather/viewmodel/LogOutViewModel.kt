/*
 * Holds logout-screen flags and sends the request that clears the user, writing the returned value
 * into clearUserResult. userSetting is read from SettingViewModel.sharedAboutUrl once, when the
 * view model is built.
 */
package com.brivalio.weather.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.mvvm.SuccessObserver
import com.brivalio.weather.ext.createRequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LogOutViewModel : BaseViewModel() {
    val logoutFlag = MutableLiveData<Boolean>()

    val finishFlag = MutableLiveData<Boolean>()

    /** 注销用户结果回调 */
    var clearUserResult = MutableLiveData<Any>()

    /**
     * 注销用户信号
     */
    fun requestClearUser() {
        // The observer gets only a success callback, so only a success response updates
        // clearUserResult.
        createRequestManager().clearUser(SuccessObserver<Any>(
            { clearUserResult.value = it }
        ))
    }

    var userSetting: MutableLiveData<String>
    init {
        // The value is assigned from the shared field rather than created here, so observers of
        // userSetting watch whatever sharedAboutUrl holds.
        userSetting = SettingViewModel.sharedAboutUrl
    }


}
