/*
 * Gson command envelope with an identifier and optional data string; command defaults to
 * "message".
 */
package app.socket.chat.model

import com.google.gson.annotations.SerializedName

data class MessageCommand(
    @SerializedName("identifier") val identifier: String,
    @SerializedName("data") val data: String? = null,
    @SerializedName("command") val command: String = "message",
)
