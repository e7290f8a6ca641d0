/*
 * Room type converters that store a Map<String, Any> as a string through JsonTricks and parse that
 * string back into a map.
 */
package com.lanbera.cutedogbot.room.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.lorvinix.lib.utlis.JsonTricks

class MapTypeConverter {
    @TypeConverter
    fun stringToMap(value: String): Map<String, Any>? {
        return JsonTricks.jsonToMap(value, object : TypeToken<Map<*, *>>() {}.type) as MutableMap<String, Any>?
    }
    @TypeConverter
    fun mapToString(value: Map<String, Any>): String {
        return JsonTricks.getSimpleString(value)
    }
}
