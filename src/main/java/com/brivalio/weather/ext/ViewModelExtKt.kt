/*
 * Lets any BaseViewModel obtain a new QdRequest on each call.
 */
package com.brivalio.weather.ext

import com.garrilix.common.network.mvvm.QdRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

fun BaseViewModel.createRequestManager() = QdRequest()
