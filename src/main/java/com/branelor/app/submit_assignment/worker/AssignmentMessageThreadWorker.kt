/*
 * Background job that delivers one stored message by id. It loads the message, records and sends
 * it, then waits for the repository's message flow to return the same id. Success needs that match
 * before the timeout; any exception inside the try, timeout included, stores a copy with status 2
 * and returns failure.
 */
package com.branelor.app.submit_assignment.worker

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
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeout

class AssignmentMessageThreadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    init {
        // Injection runs during construction, so the lateinit repository is set before WorkManager
        // calls doWork.
        WorkerInjector.inject(this, context)
    }

    @Inject
    lateinit var messageThreadRepository: MessagesThreadRepository

    override suspend fun doWork(): Result {
        return coroutineScope {
            // A missing input key becomes an empty id, which is still looked up; this lookup sits
            // outside the try, so its failures skip the status 2 path.
            val messageId = inputData.getString("message_id").orEmpty()
            val message = messageThreadRepository.getMessageById(messageId)

            return@coroutineScope try {
                messageThreadRepository.handleMessageEvent(message)
                messageThreadRepository.sendMessage(message)
                messageThreadRepository.insertMessage(message)
                // Wait up to 4 seconds for the repository to report this message back
                withTimeout(4000) {
                    // Only the first matching flow value ends the wait; it is handled and stored
                    // as a copy before first() yields success.
                    messageThreadRepository.messageFlow.filterNotNull().filter { it.id == message.id }.onEach {
                        messageThreadRepository.handleMessageEvent(it)
                        messageThreadRepository.insertMessage(it.copy())
                    }.map { Result.success() }.first()
                }
            } catch (e: Exception) {
                // Mark the message with status 2 before reporting failure
                val messageFailed = message.copy(
                    status = 2
                )
                // The failed copy follows the same event-then-insert order as the success path.
                messageThreadRepository.handleMessageEvent(messageFailed)
                messageThreadRepository.insertMessage(messageFailed)
                Result.failure()
            }
        }
    }
}
