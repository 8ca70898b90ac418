/*
 * Recipient display data; fullName joins the first and last names with one space and is computed
 * once, at construction.
 */
package app.rooms.messagethread.ui.model

data class RecipientUI(
    @JvmField val id: String,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val avatarUrl: String,
    @JvmField val role: Int
) {
    val fullName: String = "$firstName $lastName"
}
