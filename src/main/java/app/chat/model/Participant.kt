/*
 * Describes a chat member whose guardians are themselves nested participants.
 */
package app.chat.model

data class Participant(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    @JvmField val avatarUrl: String = "",
    val participantType: ParticipantType = ParticipantType.STUDENT,
    val guardians: List<Participant> = emptyList(),
    val studentId : String = ""
) {
    /**
     * Set once when the object is built; as a body property, equals, hashCode, copy and toString
     * skip it.
     */
    @JvmField val fullName = "$firstName $lastName"
}
