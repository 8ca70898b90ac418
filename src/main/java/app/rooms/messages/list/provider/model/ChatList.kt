/*
 * Holds a page of chat threads plus page tokens and totals, defaulting to empty or zero.
 */
package app.rooms.messages.list.provider.model

data class ChatList(val chatThreads: List<Chat> = listOf(),
                    val nextPageToken: String = "",
                    val previousPageToken: String = "",
                    val totalCount: Int = 0,
                    val totalPages: Int = 0)
