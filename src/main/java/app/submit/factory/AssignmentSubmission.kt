/*
 * Holds one assignment submission: its id, text content and attachment ids, as read by the submit
 * repository.
 */
package app.submit.factory

data class AssignmentSubmission(
    val submissionId: String,
    val content: String,
    val attachmentsIds: List<String>
)
