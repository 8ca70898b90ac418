/*
 * Maps a participant to its full name as a CharSequence.
 */
package app.messages.thread

import app.rooms.messagethread.ui.model.ParticipantUi

object ParticipantIdSelectorAlt : (ParticipantUi) -> CharSequence {
    override fun invoke(participant: ParticipantUi) = participant.fullName

}
