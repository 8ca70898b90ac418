/*
 * Request body for finding a chat thread; Gson writes class_id and client_id in snake_case but
 * participantUserIds in camelCase.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class FindChatThreadRequestBodyDTO(
  @SerializedName(alternate = ["classId"], value = "class_id")
  val classId: String,

  @SerializedName(alternate = ["clientId"], value = "client_id")
  val clientId: String,

  @SerializedName(alternate = ["participant_user_ids"], value = "participantUserIds")
  val participantIds: List<String>
)
