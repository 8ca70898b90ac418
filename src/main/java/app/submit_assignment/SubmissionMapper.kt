/*
 * Converts between assignment models from the API, the UI models the submission screen shows, and
 * the payload sent on submit. Attachments on every path go through toAttachmentModel, so each one
 * is tagged as a FILE. toAssignmentUI is the widest mapping: it copies most fields one to one and
 * splits date strings with the ISO helpers.
 */
package app.submit_assignment

import app.attachments.source.AttachmentMapper
import app.attachments.source.AttachmentType
import app.attachments.source.AttachmentUI
import app.attachments.source.FileType
import app.submit.factory.AssignmentSubmission
import app.assignment.submission.AssignmentSubmissionUI
import com.branelor.attachments.provider.domain.Attachment
import javax.inject.Inject
import app.assignments.api.model.Assignment
import app.calendar.ui.getISOFormattedDateWithMillisecs
import app.calendar.ui.getISOFormattedTimeWithMillisecs
import com.branelor.app.submit_assignment.AssignmentUI
import com.branelor.app.submit_assignment.ContentUI
import com.branelor.app.submit_assignment.SubmissionUI
import com.branelor.app.submit_assignment.TeacherUI

class SubmissionMapper
@Inject
constructor(private val attachmentsDataMapper: AttachmentMapper) {


    // The payload carries only attachment ids, in list order, not the attachment details,
    // alongside the submission id and response text.
    fun toSubmissionPayload(submission: AssignmentSubmissionUI): AssignmentSubmission {
        val submissionId = submission.submissionId
        val responseText = submission.response
        val uploads = submission.attachments.map { it.id }
        return AssignmentSubmission(
            submissionId,
            responseText,
            uploads,
        )
    }

    // A null list yields an empty list; otherwise there is one model per upload, in input order.
    fun toAttachmentModels(attachments: List<Attachment>?): List<AttachmentUI> {
        val attachmentModels = mutableListOf<AttachmentUI>()
        if (attachments != null) {
            for (attachmentUpload in attachments) {
                val attachmentModel = toAttachmentModel(attachmentUpload)
                attachmentModels.add(attachmentModel)
            }
        }
        return attachmentModels
    }

    // Every attachment is typed FILE whatever its MIME type, which only decides fileType;
    // public_url becomes the UI url.
    fun toAttachmentModel(attachment: Attachment): AttachmentUI {
        return AttachmentUI(
            id = attachment.id,
            fileName = attachment.fileName,
            url = attachment.public_url,
            attachmentType = AttachmentType.FILE,
            fileType = FileType.fromMimeType(attachment.mime_type),
        )
    }

    // The fragment adds an attachment the sheet uploaded with the same FILE mapping.
    fun toAttachmentUI(attachment: Attachment): AttachmentUI = toAttachmentModel(attachment)

    // Dates come as ISO 8601 strings and are split into a date and a time for the format strings.
    fun toAssignmentUI(
        assignment: Assignment,
        dueAtFormat: String,
        createdAtFormat: String,
        turnedInAtFormat: String,
    ): AssignmentUI {
        // The student name is joined with a space and trimmed, so a first name "Ada" with an empty
        // last name gives "Ada" rather than "Ada ".
        val submission = assignment.submission
        // ContentUI is built from this content positionally below, so the argument order must
        // match its constructor.
        val content = submission.content
        // The three format strings are copied as given, next to the date and time parts split from
        // dueDate, createdAt and turnedInAt; both attachment lists go through toAttachmentModels,
        // which gives an empty list for null.
        return AssignmentUI(
            id = assignment.id,
            classId = assignment.classId,
            teacher = assignment.teacher.let { TeacherUI(it.id, it.firstName, it.lastName, it.avatarUrl) },
            districtId = assignment.districtId,
            title = assignment.title,
            instructions = assignment.instructions,
            studentsIds = assignment.studentsIds,
            attachments = toAttachmentModels(assignment.attachments),
            links = assignment.links,
            state = assignment.state,
            maxPoints = assignment.maxPoints,
            assignmentType = assignment.assignmentType,
            assignMode = assignment.assignMode,
            dueDateAtFormat = dueAtFormat,
            dueDate = assignment.dueDate.getISOFormattedDateWithMillisecs(),
            dueTime = assignment.dueDate.getISOFormattedTimeWithMillisecs(),
            scheduledAt = assignment.scheduledAt,
            createdAtFormat = createdAtFormat,
            createdDate = assignment.createdAt.getISOFormattedDateWithMillisecs(),
            createdTime = assignment.createdAt.getISOFormattedTimeWithMillisecs(),
            updatedAt = assignment.updatedAt,
            fileRequired = assignment.fileRequired,
            submission = SubmissionUI(
                id = submission.id,
                classId = submission.classId,
                studentId = submission.studentId,
                assignmentId = submission.assignmentId,
                reviewed = submission.reviewed,
                turnedIn = submission.turnedIn,
                grade = submission.grade,
                draftGrade = submission.draftGrade,
                createdAt = submission.createdAt,
                updatedAt = submission.updatedAt,
                turnedInAtFormat = turnedInAtFormat,
                turnedInDate = submission.turnedInAt.getISOFormattedDateWithMillisecs(),
                turnedInTime = submission.turnedInAt.getISOFormattedTimeWithMillisecs(),
                reviewedAt = submission.reviewedAt,
                content = ContentUI(
                    content.id, content.content, content.feedback, content.version,
                    content.createdAt, content.turnedAt, toAttachmentModels(content.attachments)
                ),
                studentName = "${submission.firstName} ${submission.lastName}".trim(),
            ),
        )
    }
}
