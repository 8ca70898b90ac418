/*
 * Carries one conversation entry's display data for the messages list. It derives the first avatar
 * URL and two color resources from userType, and mirrors several fields under second names that
 * are set once at construction.
 */
package app.messages.factory

import com.branelor.granbyma.R

data class MessageUI(
    val id: String,
    @JvmField val title: String,
    val attachmentCount: String,
    @JvmField val timeAgo: String,
    @JvmField val unreadMessages: Boolean,

    val participantAvatarUrl: List<String>,
    @JvmField val participantNames: List<String>,
    val participantIds: List<String>,
    @JvmField val userType: Int,
    val lastMessage: String,
    @JvmField val totalParticipants: Int
) {
    /**
     * An empty avatar list yields an empty string, never null.
     */
    val firstAvatarUrl = this.participantAvatarUrl.firstOrNull().orEmpty()

    /**
     * All fields are empty or zero; userType 0 matches neither resource id, so both colors take
     * the teal branch.
     */
    constructor() : this(
        id = "",
        title = "",
        attachmentCount = "",
        timeAgo = "",
        unreadMessages = false,
        participantAvatarUrl = listOf(),
        participantNames = listOf(),
        participantIds = listOf(),
        userType = 0,
        lastMessage = "",
        totalParticipants = 0
    )

    /**
     * userType is matched against string resource ids here.
     */
    val backgroundColor
        get() = when (userType) {
            R.string.staff_participant -> R.color.blue20
            R.string.student_participant -> R.color.purple30
            else -> R.color.teal30
        }

    val textColor
        get() = when (userType) {
            R.string.staff_participant -> R.color.blue70
            R.string.student_participant -> R.color.primaryPurple
            else -> R.color.teal60
        }

    // The names the two list row bindings read.
    @JvmField val lastMessageTime = timeAgo

    /**
     * avatarUrl and avatar both hold the same first avatar URL.
     */
    @JvmField val avatarUrl = firstAvatarUrl

    @JvmField val avatar = firstAvatarUrl

    @JvmField val unread = unreadMessages

    @JvmField val names = participantNames

    @JvmField val message = lastMessage
}
