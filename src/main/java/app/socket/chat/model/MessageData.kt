/*
 * Gson chat message payload with token, delivery id, text, attachment ids and optional
 * association; property data serializes as "action", defaulting to "speak".
 */
package app.socket.chat.model

import com.google.gson.annotations.SerializedName

data class MessageData(
    @SerializedName("token") val token: String,
    @SerializedName("delivery_id") val id: String,
    @SerializedName("message") val message: String,
    @SerializedName("attachment_ids") val attachmentsIds: List<String>,
    @SerializedName("action") val data: String = "speak",
    @SerializedName("association") val association: AssociationData?
)
