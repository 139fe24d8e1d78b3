/*
 * Room entity for table city_select that holds a timestamp and a list of MoRenItem values stored
 * through MoRenItemListConverter.
 */
package unnamed

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = "city_select")
class CitySelectEntity {

    @PrimaryKey(autoGenerate = true)
    var cityId: Int = 0
    var selectTime: Long = 0

    @TypeConverters(MoRenItemListConverter::class)
    var cities: MutableList<MoRenResult.MoRenItem> = ArrayList()

    constructor()

    /**
     * Room ignores this constructor and builds rows with the no-arg one; this one stamps the
     * current time and copies the given list.
     */
    @Ignore
    constructor(citySelect: List<MoRenResult.MoRenItem>) : this() {
        this.selectTime = System.currentTimeMillis()
        this.cities = citySelect.toMutableList()
    }
}
