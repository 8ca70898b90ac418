/*
 * Supplies one filtered stream of assignments to a token-based paging list by implementing
 * TokenBaseListDataSource's hooks. fetchPage requests a page for a given token. mapItems turns a
 * loaded AssignmentsList into UI rows, getNextToken reads the following page's token, and
 * getItemCount reads the total. The filter string is fixed at construction, so a different filter
 * needs a new instance.
 */
package app.assignments.factory

import app.assignment.data.AssignmentPageSource
import app.assignment.data.AssignmentRepository
import app.assignments.api.model.AssignmentsList
import app.assignments.list.AssignmentsUiMapperHolder
import app.calendar.ui.getISO8601FormattedDate
import app.calendar.ui.getISOFormattedDateWithMillisecs
import app.calendar.ui.getISO8601FormattedTime
import app.calendar.ui.getISOFormattedTimeWithMillisecs
import app.calendar.ui.orZero
import app.di.Resource
import app.pagination.TokenBaseListDataSource
import assignment.ui.AssignmentUI as AssignmentUI2
import assignment.ui.StatisticsUI
import assignment.ui.SubmissionUI as SubmissionUI2
import assignment.ui.TeacherUI as TeacherUI2
import java.util.Locale
import kotlinx.coroutines.flow.Flow

/**
 * The type arguments make AssignmentsList the loaded page type and AssignmentUI, imported under
 * the alias AssignmentUI2, the row type.
 */
class AssignmentPagingSource(
    private val mapper: AssignmentsUiMapperHolder,
    private val repository: AssignmentRepository,
    private val filter: String
) : TokenBaseListDataSource<AssignmentUI2, AssignmentsList>() {

    override fun fetchPage(page: String, pageSize: Int): Flow<Resource<AssignmentsList>> {
        // A fresh AssignmentPageSource is built on each call with the page token, size and filter.
        // Its sourceData flow is returned as is, so whatever Resource states it emits reach the
        // caller unchanged.
        return AssignmentPageSource(
            repository = repository,
            nextPageToken = page,
            pageSize = pageSize,
            filter = filter
        ).sourceData()
    }

    override fun mapItems(data: AssignmentsList): List<AssignmentUI2> {
        // Each assignment becomes one row in the same order. Arguments are positional, so their
        // order must match the AssignmentUI, TeacherUI, StatisticsUI and SubmissionUI
        // constructors. Dates become display text here: dueDate turns into "Due <date> | <time>",
        // and createdAt uses the millisecond-precision parsers and is uppercased in the default
        // locale. scheduledAt and updatedAt keep only the date. Attachments go through the
        // holder's attachmentsUIDataMapper, and only the text of the submission content is passed
        // on.
        return data.assignments.map { assignment ->
            AssignmentUI2(
                assignment.id,
                assignment.classId,
                TeacherUI2(
                    assignment.teacher.id,
                    assignment.teacher.firstName,
                    assignment.teacher.lastName,
                    assignment.teacher.avatarUrl
                ),
                assignment.districtId,
                assignment.title,
                assignment.instructions,
                assignment.studentsIds,
                assignment.attachments.map { attachment ->
                    mapper.attachmentsUIDataMapper.fromAttachment(attachment)
                },
                assignment.links,
                assignment.state,
                assignment.maxPoints,
                assignment.assignmentType,
                assignment.assignMode,
                "Due ${assignment.dueDate.getISO8601FormattedDate()} | ${assignment.dueDate.getISO8601FormattedTime()}",
                assignment.scheduledAt.getISO8601FormattedDate(),
                "${assignment.createdAt.getISOFormattedDateWithMillisecs()} | ${assignment.createdAt.getISOFormattedTimeWithMillisecs()}".uppercase(Locale.getDefault()),
                assignment.updatedAt.getISO8601FormattedDate(),
                assignment.fileRequired,
                StatisticsUI(
                    assignment.statistics.totalAssigned,
                    assignment.statistics.totalSubmitted,
                    assignment.statistics.unreviewedSubmissionsCount
                ),
                SubmissionUI2(
                    assignment.submission.id,
                    assignment.submission.classId,
                    assignment.submission.studentId,
                    assignment.submission.assignmentId,
                    assignment.submission.reviewed,
                    assignment.submission.turnedIn,
                    assignment.submission.grade,
                    assignment.submission.draftGrade,
                    assignment.submission.createdAt,
                    assignment.submission.updatedAt,
                    assignment.submission.turnedInAt,
                    assignment.submission.reviewedAt,
                    assignment.submission.content.content,
                )
            )
        }
    }

    /**
     * The token read from a loaded page is what identifies the page that follows it.
     */
    override fun getNextToken(data: AssignmentsList): String {
        return data.nextPageToken
    }

    /**
     * totalCount is converted with orZero, so a count that does not convert becomes 0.
     */
    override fun getItemCount(data: AssignmentsList): Int {
        return data.totalCount.orZero()
    }
}
