package app.chat.factory.model

/**
 * One page of a class's threads, with the tokens of the pages around it.
 */
class ChatThreadsModel(
    val chatThreads: List<ChatThreadModel>,
    val nextToken: String,
    val previousToken: String,
    val totalItems: Int,
    val totalPages: Int,
) {
    /**
     * The same list as chatThreads, read by the paging code under this name.
     */
    val chats get() = chatThreads

    /** The token of the next page; empty on the last page. */
    val token get() = nextToken
}
