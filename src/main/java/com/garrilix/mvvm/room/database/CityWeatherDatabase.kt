/*
 * A Room database, at schema version 2, for the city weather table; getCityWeatherDao builds the
 * DAO on its first call and returns that same instance afterwards.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.CityWeatherDao
import unnamed.CityWeatherEntity

@Database(entities = [CityWeatherEntity::class], version = 2, exportSchema = false)
abstract class CityWeatherDatabase : RoomDatabase() {

    private val cityWeatherDaoLazy: Lazy<CityWeatherDao> = lazy { cityWeatherDao() }

    abstract fun cityWeatherDao(): CityWeatherDao

    fun getCityWeatherDao(): CityWeatherDao {
        return cityWeatherDaoLazy.value
    }
}
