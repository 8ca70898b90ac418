/*
 * Gson subscription target naming a channel, ChatNotificationsChannel by default, plus optional
 * chat subscription and chat thread ids.
 */
package app.socket.chat.model

import com.google.gson.annotations.SerializedName

data class Subscribe(
    @SerializedName("channel") val channel: String = "ChatNotificationsChannel",
    @SerializedName("chat_subscription_id") val chatSubscription: String? = null,
    @SerializedName("chat_thread_id") val threadSubscription: String? = null,
)
