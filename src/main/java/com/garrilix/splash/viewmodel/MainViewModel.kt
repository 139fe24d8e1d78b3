/*
 * Declares a view model with no members of its own beyond those of BaseViewModel.
 */
package com.garrilix.splash.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MainViewModel : BaseViewModel(){

    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

}
