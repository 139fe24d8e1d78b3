/*
 * Declares a view model with no members beyond those of BaseViewModel.
 */
package com.garrilix.splash.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AgreementViewModel : BaseViewModel() {

}
