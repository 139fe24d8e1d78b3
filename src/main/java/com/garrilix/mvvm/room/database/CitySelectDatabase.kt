/*
 * A Room database holding only the city selection table; getCitySelectDao builds the DAO on its
 * first call and returns that same instance on every later call.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.CitySelectDao
import unnamed.CitySelectEntity

@Database(entities = [CitySelectEntity::class], version = 1, exportSchema = false)
abstract class CitySelectDatabase : RoomDatabase() {

    private val citySelectDaoLazy: Lazy<CitySelectDao> = lazy { citySelectDao() }

    abstract fun citySelectDao(): CitySelectDao

    fun getCitySelectDao(): CitySelectDao {
        return citySelectDaoLazy.value
    }
}
