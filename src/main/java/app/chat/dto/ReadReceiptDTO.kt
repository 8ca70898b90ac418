/*
 * Gson model recording which participant read a message and when, with read_at kept as a string.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class ReadReceiptDTO(
    @SerializedName("participant")
    val participant: ParticipantDTO? = null,

    @SerializedName(alternate = ["readAt"], value = "read_at")
    val readAt: String? = null
)
