/*
 * Sends an assignment submission to the remote API and reports progress as a cold Flow of Resource
 * states, so nothing runs until a collector subscribes. submitAssignment emits Loading first, then
 * wraps the API call in performWebRequest and turns its result into one Success or Error emission.
 */
package app.submit.repository

import app.calendar.ui.orZero
import app.di.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.submit.factory.AssignmentSubmission
import app.submit.factory.AssignmentSubmissionMapper
import velnorix.repository.api.SubmitAssignmentApi
import velnorix.repository.dto.UpdateSubmissionContentDTO

class SubmitAssignmentRepository(
    private val api: SubmitAssignmentApi,
    private val mapper: AssignmentSubmissionMapper
) {
    fun submitAssignment(submission: AssignmentSubmission): Flow<Resource<Any?>> = flow {
        emit(Resource.Loading(null))

        // If the wrapped result is neither Success nor Error, collectors see only Loading.
        val response = performWebRequest {
            api.submitAssignment(
                submission.submissionId,
                UpdateSubmissionContentDTO(
                    submission.submissionId,
                    submission.content,
                    submission.attachmentsIds
                )
            )
        }

        if (response is Resource.Success) {
            // Success carries a placeholder Any() rather than the response body, so collectors
            // learn only that the call succeeded.
            emit(Resource.Success(data = Any()))
        }
        if (response is Resource.Error) {
            emit(
                Resource.Error(data = response.data, errorCode = response.errorCode.orZero())
            )
        }
    }
}
