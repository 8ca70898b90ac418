/*
 * Request body for creating a chat thread; Gson writes its keys as classId and participantUserIds.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class CreateChatThreadRequestBodyDTO(
    @SerializedName("classId")
    val classId: String,

    @SerializedName(alternate = ["participant_user_ids"], value = "participantUserIds")
    val participantIds: List<String>
)
