/*
 * Gson shape of one page of chat threads plus its paging cursors.
 */
package app.chat.repo.api.dto

import d.a.i.paging.RoomsMetaResponse
import com.google.gson.annotations.SerializedName

/**
 * nextPageToken and previousPageToken are cursors for the neighbouring pages; chatThreads stays
 * null when its key is missing.
 */
class ChatThreadsResponse(
    @SerializedName(value = "chat_threads", alternate = ["chatThreads"]) val chatThreads: List<ChatDTO>? = null,
    @SerializedName(value = "next_page_token", alternate = ["nextPageToken"]) val nextPageToken: String? = null,
    @SerializedName(value = "previous_page_token", alternate = ["previousPageToken"]) val previousPageToken: String? = null,
    @SerializedName(value = "page_info", alternate = ["pageInfo"]) val pageInfo: RoomsMetaResponse? = null
)
