/*
 * Room reads rows through the empty constructor and the field setters. App code uses the @Ignore
 * constructor, which also stamps time with the current clock.
 */
package unnamed

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = "city_weather")
class CityWeatherEntity {

    /**
     * When left at 0, Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var areaCode: String = ""

    /**
     * The whole list is stored as one column through ObjectListConverter.
     */
    @TypeConverters(ObjectListConverter::class)
    var data: MutableList<WeatherResult>? = null

    /**
     * Save time in milliseconds; the 5-minute refresh check reads it.
     */
    var time: Long = 0

    constructor()

    @Ignore
    constructor(areaCode: String, data: MutableList<WeatherResult>?) : this() {
        this.areaCode = areaCode
        this.data = data
        this.time = System.currentTimeMillis()
    }
}
