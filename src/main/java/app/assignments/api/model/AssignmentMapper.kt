/*
 * Converts a possibly null AssignmentDTO into the non-null Assignment model, replacing every
 * missing value along each safe-call chain with an empty string, an empty list or the orFalse
 * result. This covers the nested teacher, statistics, submission and submission content.
 * toAssignment builds the whole tree in one expression and calls the private toAttachments twice:
 * once for the assignment's own attachments and once for those on the submission content. Both
 * lists therefore come out in the same Attachment form.
 */
package app.assignments.api.model

import app.assignment.data.dto.AssignmentDTO
import app.assignment.data.dto.AttachmentDTO
import app.calendar.ui.orFalse
import d.a.i.paging.PageOffsetCalculator
import com.branelor.attachments.provider.domain.Attachment

class AssignmentMapper : PageOffsetCalculator() {

    /**
     * A null dto is accepted, and the result then matches the Assignment defaults. A dto with a
     * null submission still yields a Submission object whose string fields are empty, for example
     * submission.id == "", rather than a missing submission. The teacher, statistics and content
     * are always rebuilt as new objects even when their DTO parts are present.
     */
    fun toAssignment(dto: AssignmentDTO?) = Assignment(
        id = dto?.id.orEmpty(),
        classId = dto?.classId.orEmpty(),
        teacher = Teacher(
            id = dto?.teacher?.id.orEmpty(),
            firstName = dto?.teacher?.firstName.orEmpty(),
            lastName = dto?.teacher?.lastName.orEmpty(),
            avatarUrl = dto?.teacher?.avatarUrl.orEmpty(),
        ),
        districtId = dto?.districtId.orEmpty(),
        title = dto?.title.orEmpty(),
        instructions = dto?.instructions.orEmpty(),
        studentsIds = dto?.studentsIds.orEmpty(),
        attachments = toAttachments(dto?.attachments),
        links = dto?.links.orEmpty(),
        state = dto?.state.orEmpty(),
        maxPoints = dto?.maxPoints.orEmpty(),
        assignmentType = dto?.assignmentType.orEmpty(),
        assignMode = dto?.assignMode.orEmpty(),
        dueDate = dto?.dueDate.orEmpty(),
        scheduledAt = dto?.scheduledAt.orEmpty(),
        createdAt = dto?.createdAt.orEmpty(),
        updatedAt = dto?.updatedAt.orEmpty(),
        fileRequired = dto?.fileRequired.orFalse(),
        statistics = Statistics(
            totalAssigned = dto?.statistics?.totalAssigned.orEmpty(),
            totalSubmitted = dto?.statistics?.totalSubmitted.orEmpty(),
            unreviewedSubmissionsCount = dto?.statistics?.unreviewedSubmissionsCount.orEmpty()
        ),
        submission = Submission(
            id = dto?.submission?.id.orEmpty(),
            classId = dto?.submission?.classId.orEmpty(),
            studentId = dto?.submission?.studentId.orEmpty(),
            assignmentId = dto?.submission?.assignmentId.orEmpty(),
            reviewed = dto?.submission?.reviewed.orFalse(),
            turnedIn = dto?.submission?.turnedIn.orFalse(),
            grade = dto?.submission?.grade.orEmpty(),
            draftGrade = dto?.submission?.draftGrade.orEmpty(),
            createdAt = dto?.submission?.createdAt.orEmpty(),
            updatedAt = dto?.submission?.updatedAt.orEmpty(),
            turnedInAt = dto?.submission?.turnedInAt.orEmpty(),
            reviewedAt = dto?.submission?.reviewedAt.orEmpty(),
            firstName = dto?.submission?.firstName.orEmpty(),
            lastName = dto?.submission?.lastName.orEmpty(),
            content = Content(
                id = dto?.submission?.content?.id.orEmpty(),
                content = dto?.submission?.content?.content.orEmpty(),
                feedback = dto?.submission?.content?.feedback.orEmpty(),
                version = dto?.submission?.content?.version.orEmpty(),
                createdAt = dto?.submission?.content?.createdAt.orEmpty(),
                turnedAt = dto?.submission?.content?.turnedAt.orEmpty(),
                attachments = toAttachments(dto?.submission?.content?.attachments)
            )
        )
    )

    /**
     * Maps each AttachmentDTO one to one, keeping list order, and renames url to public_url,
     * mimeType to mime_type and altText to alt_text. A null list gives an empty list, and a null
     * field inside an item becomes an empty string.
     */
    private fun toAttachments(attachments: List<AttachmentDTO>?) = attachments?.map { attachment ->
        Attachment(
            id = attachment.id.orEmpty(),
            public_url = attachment.url.orEmpty(),
            fileName = attachment.fileName.orEmpty(),
            mime_type = attachment.mimeType.orEmpty(),
            alt_text = attachment.altText.orEmpty()
        )
    }.orEmpty()
}
