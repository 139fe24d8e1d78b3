/*
 * Holds the state for a widget settings screen. loadCities reads the first stored city-selection
 * row through CitySelectDao, runs in a job built by the Coroutine helper and started explicitly,
 * and publishes the results into cities and cityNames.
 */
package com.garrilix.common.appwidget

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.helper.Coroutine
import com.garrilix.mvvm.room.manager.DatabaseManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CitySelectDao
import unnamed.CitySelectEntity
import unnamed.MoRenResult

class WidgetSettingViewModel : BaseViewModel() {
    val count: MutableLiveData<Int> = MutableLiveData(50)

    val cityNames: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * Only ever appended to, so each successful loadCities call adds the same items again.
     */
    var cities = mutableListOf<MoRenResult.MoRenItem>()

    fun loadCities() {
        Coroutine.launch {
            try {
                val dao: CitySelectDao =
                    DatabaseManager.database().citySelectDao()
                val result: List<CitySelectEntity> =
                    dao.queryAll()
                // An empty table leaves cities and cityNames unchanged.
                if (result.isNotEmpty()) {
                    cities.addAll(result[0].cities)
                    // postValue can be called from any thread; observers get the names on the main
                    // thread.
                    cityNames.postValue(result[0].cities.map { it.name })
                }
            } catch (e: Exception) {
                // Failures are printed and swallowed, so cityNames is simply not updated.
                e.printStackTrace()
            }

        }.start()

    }

}
