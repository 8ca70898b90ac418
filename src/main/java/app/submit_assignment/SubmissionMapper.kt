package app.submit_assignment

import app.attachments.source.AttachmentMapper
import app.attachments.source.AttachmentType
import app.attachments.source.AttachmentUI
import app.attachments.source.FileType
import app.submit.factory.AssignmentSubmission
import app.assignment.submission.AssignmentSubmissionUI
import com.branelor.attachments.provider.domain.Attachment
import javax.inject.Inject

internal class SubmissionMapper
@Inject
constructor(private val attachmentsDataMapper: AttachmentMapper) {


    // Only attachment ids are sent; names, URLs and types stay on the client.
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

    // A null list is treated as empty, so callers always get a list back and it is never null.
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

    // Every mapped attachment is marked as FILE; its file type comes from the MIME type.
    fun toAttachmentModel(attachment: Attachment): AttachmentUI {
        return AttachmentUI(
            id = attachment.id,
            name = attachment.fileName,
            url = attachment.public_url,
            attachmentType = AttachmentType.FILE,
            fileType = FileType.fromMimeType(attachment.mime_type),
        )
    }

}
