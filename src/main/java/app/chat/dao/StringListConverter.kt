package app.chat.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListConverter {
    private val gson = Gson()

    @TypeConverter
    fun stringToList(value: String): List<String> {
        return try {
            // TypeToken keeps the element type, which a plain List class token would lose.
            gson.fromJson(value, object : TypeToken<List<String>>() {}.type)
        } catch (e: Exception) {
            emptyList()
        }
    }

    @TypeConverter
    fun listToString(list: List<String>): String {
        return gson.toJson(list)
    }
}
