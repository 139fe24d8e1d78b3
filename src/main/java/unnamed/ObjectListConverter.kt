/*
 * Room type converter that stores a list of WeatherResult as a Gson JSON string and reads it back;
 * a null column reads as an empty list.
 */
package unnamed

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ObjectListConverter {

    private val gson = Gson()

    @TypeConverter
    fun toJson(someObjects: List<WeatherResult>): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun fromJson(data: String?): List<WeatherResult> {
        if (data == null) {
            return emptyList<WeatherResult>()
        } else {
            // TypeToken keeps the element type so Gson builds WeatherResult items.
            val listType = object : TypeToken<List<WeatherResult>>() {}.type
            return gson.fromJson(data, listType)
        }
    }
}
