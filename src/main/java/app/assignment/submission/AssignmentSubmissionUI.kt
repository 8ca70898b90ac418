/*
 * Carries a submission id, an editable response text and the attachments for one assignment
 * submission.
 */
package app.assignment.submission

import app.attachments.source.AttachmentUI

data class AssignmentSubmissionUI(
    val submissionId: String = "",
    var response: String = "",
    val attachments: List<AttachmentUI> = listOf()
)
