/*
 * Room builds these: queryAll returns every city_select row, insert adds one, and delete removes
 * the row whose primary key matches.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface CitySelectDao {

    @Query("SELECT * FROM city_select")
    fun queryAll(): List<CitySelectEntity>

    @Insert
    fun insert(entity: CitySelectEntity)

    @Delete
    fun delete(entity: CitySelectEntity)
}
