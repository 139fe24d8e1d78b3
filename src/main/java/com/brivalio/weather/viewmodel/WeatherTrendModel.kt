/*
 * Empty view model that adds no state or behaviour to BaseViewModel.
 */
package com.brivalio.weather.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WeatherTrendModel : BaseViewModel() {
}
