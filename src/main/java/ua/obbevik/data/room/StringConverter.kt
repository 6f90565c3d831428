/*
 * Room converter that stores ArrayList<String> columns as JSON text through Gson and reads them
 * back.
 */
package ua.obbevik.data.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class StringConverter {

    @TypeConverter
    fun fromString(value: String?): ArrayList<String>? {
        // The anonymous TypeToken subclass carries the generic list type that Gson needs to parse
        // the elements.
        val listType: Type = object : TypeToken<ArrayList<String?>?>() {}.type
        return Gson().fromJson<ArrayList<String>>(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: ArrayList<String>?): String? {
        return Gson().toJson(list)
    }
}
