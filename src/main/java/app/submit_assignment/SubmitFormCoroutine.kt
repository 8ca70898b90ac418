/*
 * Sends the edited submission and mirrors the request's progress on the view model. It first
 * rebuilds `viewModel.submission` from the stored id plus the current response text and
 * attachments, so the baseline afterwards matches what was sent. It then maps that to a payload
 * and collects the repository flow. Loading shows progress, Success marks the assignment
 * submitted, and Error throws into the catch that shows the failure message.
 */
package app.submit_assignment

import app.di.Resource
import app.assignment.submission.AssignmentSubmissionUI
import com.branelor.granbyma.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SubmitFormCoroutine(
    private val viewModel: SubmitAssignmentViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** As the click handler launches it (the continuation argument is unused). */
    constructor(viewModel: SubmitAssignmentViewModel, completion: Continuation<*>?) : this(viewModel)

    /**
     * The scope argument is ignored; both entry points run the same body.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            viewModel.submission = AssignmentSubmissionUI(
                submissionId = viewModel.submission.submissionId,
                response = viewModel.responseText.value.orEmpty(),
                attachments = viewModel.attachments.value,
            )

            val submission = viewModel.mapper.toSubmissionPayload(viewModel.submission)

            viewModel.submitAssignmentRepository.submitAssignment(submission).collect {
                when (it) {
                    is Resource.Success -> {
                        viewModel.submitted.postValue(true)
                        viewModel.successMessageId.postValue(R.string.submit_assignment_success)
                        // Loading is cleared here only on success, while the failure path clears
                        // it through `showMessage`.
                        viewModel.loading.postValue(false)
                    }

                    is Resource.Loading -> viewModel.loading.postValue(true)
                    is Resource.Error -> error(Any())
                }
            }
        } catch (exception: Exception) {
            viewModel.showMessage(R.string.submit_assignment_error)
        }
    }
}
