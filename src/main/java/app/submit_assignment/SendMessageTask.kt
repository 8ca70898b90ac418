package app.submit_assignment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the assignment comment to the teacher's thread ([sendMessage]) as the click handler
 * launches it in the view model's scope (the continuation argument is unused).
 */
class SendMessageCoroutine(
    private val message: String,
    completion: Continuation<*>?,
    private val viewModel: SubmitAssignmentViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until sendMessage finishes, so the send is cancelled together with the launching
     * scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendMessage(message)
}
