/*
 * Lets Room keep a message's attachment list in a single text column as Gson JSON.
 */
package app.chat.db.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AttachmentConverter {

    private val gson = Gson()

    @TypeConverter
    fun listOfAttachmentsToJson(value: List<AttachmentEntity>): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun jsonToAttachmentList(value: String): List<AttachmentEntity> {
        return try {
            gson.fromJson(value, object : TypeToken<List<AttachmentEntity>>() {}.type)
        } catch (e: Exception) {
            // Text that Gson cannot parse reads back as no attachments, so the query does not
            // throw.
            emptyList()
        }
    }
}
