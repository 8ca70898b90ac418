package app.chat.factory.model

/**
 * One thread of the class's list as the API sent it, before it is stored: participants without
 * the current user, the last message's text and send time (raw text), the first participant's type
 * and the number of participants.
 */
class ChatThreadModel(
    id: String,
    val termId: String,
    val classId: String,
    val channel: String,
    val title: String,
    val attachmentCount: String,
    val lastMessage: String,
    ids: List<String>,
    avatars: List<String>,
    usersName: List<String>,
    val sendAt: String,
    participantsCount: String,
    participantsType: Int,
    val unreadMessages: Boolean,
) {
    /**
     * id, ids, avatars and usersName are not properties themselves. They are read only through
     * chatId, participantsIds, participantsAvatarUrl and participantNames.
     */
    val chatId = id
    val participantsIds = ids
    val participantsAvatarUrl = avatars
    val participantNames = usersName
    val chatType = participantsCount
    val totalParticipants = participantsType
}
