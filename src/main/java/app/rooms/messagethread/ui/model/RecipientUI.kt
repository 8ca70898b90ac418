package app.rooms.messagethread.ui.model

data class RecipientUI(
    val id: String,
    val firstName: String,
    val lastName: String,
    val avatarUrl: String,
    val role: Int
) {
    /**
     * Computed once at construction. Empty names leave a stray space, so "Ann" and "" give "Ann ".
     */
    val fullName: String = "$firstName $lastName"
}
