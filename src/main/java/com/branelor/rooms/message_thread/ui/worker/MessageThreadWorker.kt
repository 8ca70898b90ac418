/*
 * Loads a message by the id in its input data, has the repository handle, send and store it, then
 * waits for the same id on the repository's flow. A match is handled and stored again and gives
 * success; any exception, the timeout included, stores a copy with status 2 and gives failure.
 */
package com.branelor.rooms.message_thread.ui.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.onboarding.WorkerInjector
import app.rooms.di.MessagesThreadRepository
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeout

class MessageThreadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var messageThreadRepository: MessagesThreadRepository

    init {
        // Fills the lateinit repository before doWork can run; reading it uninjected would throw.
        WorkerInjector.inject(this, context)
    }

    override suspend fun doWork(): Result = coroutineScope {
        val messageId = inputData.getString("message_id") ?: ""

        // Called outside the try, so an exception here does not produce a status 2 copy.
        val message = messageThreadRepository.getMessageById(messageId = messageId)

        return@coroutineScope try {
            messageThreadRepository.handleMessageEvent(message)
            messageThreadRepository.sendMessage(message)
            messageThreadRepository.insertMessage(message)

            // Wait until a message with the same id arrives on the repository's flow, then report success
            withTimeout(6000) {
                // After 6000 ms without a match, withTimeout throws a
                // TimeoutCancellationException, which the catch below handles.
                messageThreadRepository.messageFlow
                    .filterNotNull()
                    .filter { messageEvent ->
                        messageEvent.id == message.id
                    }.map { messageEvent ->
                        messageThreadRepository.handleMessageEvent(messageEvent)
                        messageThreadRepository.insertMessage(messageEvent.copy())
                        // The first() call ends collection after the first matching event.
                        return@map Result.success()
                    }.first()
            }
        } catch (e: Exception) {
            val failedMessage = message.copy(status = 2)
            messageThreadRepository.handleMessageEvent(failedMessage)
            messageThreadRepository.insertMessage(failedMessage)
            Result.failure()
        }
    }
}
