package app.modules.submit.repository.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import velnorix.repository.dto.UpdateSubmissionContentDTO

/**
 * Sends a student's submission (text and attachment ids) for an assignment on the rooms API.
 */
interface SubmitAssignmentApi {
    /**
     * The submission id fills the path. A success carries no body, hence Response<Unit>.
     */
    @POST("v1/submissions/{submission_id}")
    suspend fun submitAssignment(
        @Path("submission_id") submissionId: String,
        @Body body: UpdateSubmissionContentDTO
    ): Response<Unit>
}
