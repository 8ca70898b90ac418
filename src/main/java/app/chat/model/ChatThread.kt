/*
 * Holds one thread's metadata and participants; by default it is marked unread, its last message
 * has status 3, and attachmentCount is text.
 */
package app.chat.model

data class ChatThread(
    val id: String="",
    val termId: String="",
    val classId: String="",
    val channel: String="",
    val title: String="",
    val attachmentCount : String="",
    val lastMessageSent : Message = Message(status = 3),
    val participants: List<Participant> = emptyList(),
    val unreadMessages :Boolean = true
)
