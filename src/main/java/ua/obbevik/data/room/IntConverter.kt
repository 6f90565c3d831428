/*
 * Room converter that stores ArrayList<Int> columns as JSON array text through Gson and parses
 * them back.
 */
package ua.obbevik.data.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class IntConverter {
    @TypeConverter
    fun fromString(value: String?): ArrayList<Int>? {
        // The TypeToken keeps the Int element type, which erasure would otherwise drop.
        val listType = object : TypeToken<ArrayList<Int>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: ArrayList<Int>?): String? {
        return Gson().toJson(list)
    }
}
