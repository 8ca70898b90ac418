package app.chat.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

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

    /** Send times are stored as fixed-width UTC ISO text, so the newest-first order sorts them right. */
    @TypeConverter
    fun fromDate(date: Date): String = dateFormat().format(date)

    /** Null for a missing or unreadable time. */
    @TypeConverter
    fun toDate(value: String?): Date? = value?.let { runCatching { dateFormat().parse(it) }.getOrNull() }

    private fun dateFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
}
