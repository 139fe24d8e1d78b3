/*
 * queryByAreaCode gives a list, which is empty when nothing matches; update finds its row by the
 * primary key id, not by areaCode.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface CityWeatherDao {

    @Query("SELECT * FROM city_weather WHERE areaCode = :areaCode")
    fun queryByAreaCode(areaCode: String): List<CityWeatherEntity>

    @Insert
    fun insert(entity: CityWeatherEntity)

    @Update
    fun update(entity: CityWeatherEntity)
}
