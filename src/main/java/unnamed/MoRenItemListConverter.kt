/*
 * Room calls toJson when writing a list column and fromJson when reading it, both through one
 * shared Gson instance.
 */
package unnamed

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MoRenItemListConverter {

    private val gson = Gson()

    @TypeConverter
    fun toJson(items: List<MoRenResult.MoRenItem>): String {
        return gson.toJson(items)
    }

    @TypeConverter
    fun fromJson(data: String?): MutableList<MoRenResult.MoRenItem> {
        // A null column reads back as an empty list.
        if (data == null) {
            return ArrayList()
        }
        // The TypeToken keeps the element type, which erasure would lose, so items come back as
        // MoRenItem and not as maps.
        val listType = object : TypeToken<MutableList<MoRenResult.MoRenItem>>() {}.type
        return gson.fromJson(data, listType)
    }
}
