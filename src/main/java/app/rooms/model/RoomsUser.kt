/*
 * Holds a user's profile as strings, each defaulting to empty, so RoomsUser() is the blank value
 * the repository starts from.
 */
package app.rooms.model

data class RoomsUser(
    val userId: String = "",
    val personId: String = "",
    val districtId: String = "",
    val clientId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val avatarUrl: String = "",
    val entityType: String = "",
    val updatedAt: String = "",
    val archivedAt: String = ""
)
