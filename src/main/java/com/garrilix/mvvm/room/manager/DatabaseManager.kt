/*
 * A process-wide object that opens each Room database on the first use of its DAO getter and hands
 * out the DAOs.
 */
package com.garrilix.mvvm.room.manager

import androidx.room.Room
import com.garrilix.common.app.AppContext
import com.garrilix.mvvm.room.database.CitySelectDatabase
import com.garrilix.mvvm.room.database.CityWeatherDatabase
import unnamed.CitySelectDao
import unnamed.CityWeatherDao

/**
 * Holds the app's two Room databases, each opened on first use. Queries must run off the main
 * thread.
 */
object DatabaseManager {

    /**
     * lazy is synchronized, so concurrent first calls still open one instance per file.
     */
    private val citySelectDatabase: CitySelectDatabase by lazy {
        Room.databaseBuilder(AppContext.instance, CitySelectDatabase::class.java, "city_select.db").build()
    }

    private val cityWeatherDatabase: CityWeatherDatabase by lazy {
        Room.databaseBuilder(AppContext.instance, CityWeatherDatabase::class.java, "city_weather.db").build()
    }

    /**
     * Returns the same object, for call chains.
     */
    fun database(): DatabaseManager = this

    fun citySelectDao(): CitySelectDao = citySelectDatabase.getCitySelectDao()

    fun cityWeatherDao(): CityWeatherDao = cityWeatherDatabase.getCityWeatherDao()
}
