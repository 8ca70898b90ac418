/*
 * Gson model for one page of a thread's messages, with the page's participants and the tokens for
 * the next and previous pages. The page_info object is parsed into RoomsMetaResponse under the
 * field name meta, and the fields are var so they can be reassigned after parsing.
 */
package app.chat.dto

import d.a.i.paging.RoomsMetaResponse
import com.google.gson.annotations.SerializedName

data class ChatThreadMessagesDTO(
    @SerializedName("messages")
    var messages: List<MessageDTO>? = null,

    @SerializedName(alternate = ["nextPageToken"], value = "next_page_token")
    var nextPageToken: String? = null,

    @SerializedName(alternate = ["previousPageToken"], value = "previous_page_token")
    var previousPageToken: String? = null,

    @SerializedName(alternate = ["pageInfo"], value = "page_info")
    var meta: RoomsMetaResponse? = null,

    @SerializedName("participants")
    var participants: List<ParticipantDTO>? = null
)
