/*
 * Gson model of an association's id, title and type, nested inside MessageData.
 */
package app.socket.chat.model

import com.google.gson.annotations.SerializedName

data class AssociationData(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("type") val type: String = ""
)
