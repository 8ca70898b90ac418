/*
 * Gson command carrying an identifier, with command defaulting to "subscribe".
 */
package app.socket.chat.model

import com.google.gson.annotations.SerializedName

data class SubscriptionCommand(
    @SerializedName("identifier") val identifier: String,
    @SerializedName("command") val command: String = "subscribe",
)
