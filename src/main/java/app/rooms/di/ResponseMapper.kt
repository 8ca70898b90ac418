/*
 * Adapts fromResponse to the androidx Function interface. The input must be a
 * MessageAndParticipant or null, or the cast throws.
 */
package app.rooms.di

import androidx.arch.core.util.Function
import app.chat.db.entity.MessageAndParticipant

class ResponseMapper<I, O>(private val repository: MessagesThreadRepository) : Function<I, O> {

    override fun apply(input: I): O {
        return repository.mapper.fromResponse(input as MessageAndParticipant?) as O
    }

}
