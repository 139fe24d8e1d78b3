/*
 * Holds state for the widget settings screen. This is a limit that starts at 50, plus the selected
 * city options and their names, which are loaded from the database when requested.
 */
package com.weather.appwidget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CityInfo

class WidgetSettingViewModel : BaseViewModel() {
    private val limitLiveData = MutableLiveData(50)
    private val cityNamesLiveData = MutableLiveData<List<String>>()
    private val selectCityList = mutableListOf<CityInfo.CityOption>()

    fun getLimitLiveData()= limitLiveData
    fun getCityNamesLiveData() = cityNamesLiveData

    fun getDataBaseSelectCity() {
        viewModelScope.launch(Dispatchers.IO) {
           // runCatching drops any failure of the query, so the LiveData keeps its previous value.
           runCatching {
               val citySelectList = DatabaseManager.database().citySelectDao().queryAll()
               withContext(Dispatchers.Main) {
                   if (citySelectList.isNotEmpty()) {
                       // Only the first stored row is read. Its cities are appended rather than
                       // replacing the list, so each call adds to getSelectCityList.
                       selectCityList.addAll(citySelectList[0].cities)
                       cityNamesLiveData.postValue(citySelectList[0].cities.map { it.name })
                   }
               }
           }
        }
    }

    fun getSelectCityList() = selectCityList
}
