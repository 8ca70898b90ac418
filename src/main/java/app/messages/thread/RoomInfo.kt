package app.messages.thread

import app.rooms.model.RoomsUser

/**
 * The signed-in rooms user as the thread screen reads it: id is the user id (a message's author
 * id is compared with it).
 */
class RoomInfo(user: RoomsUser) {
    /**
     * id and userId both hold the user id, for callers that read either name.
     */
    val id = user.userId
    val userId = user.userId
    val clientId = user.clientId
    val firstName = user.firstName
    val lastName = user.lastName
    val email = user.email
    val avatarUrl = user.avatarUrl
}
