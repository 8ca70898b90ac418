/*
 * Carries a batch of messages with paging tokens, participants, and counts stored as strings.
 */
package app.chat.model

data class ChatThreadMessagesList(
    val messages : List<Message> = emptyList(),
    val nextPageToken :String = "",
    val previousPageToken :String = "",
    val totalCount :String = "",
    val totalPages :String = "",
    val participants :List<Participant> = emptyList()
)
