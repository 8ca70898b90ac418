/*
 * Roles a participant can hold; Participant defaults to student.
 */
package app.chat.model

enum class ParticipantType{
    STAFF,
    STUDENT,
    GUARDIAN
}
