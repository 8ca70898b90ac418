/*
 * Wraps a list of participants, empty by default, in one object.
 */
package app.chat.model

data class ParticipantList (
    val participants : List<Participant> = emptyList(),
)
