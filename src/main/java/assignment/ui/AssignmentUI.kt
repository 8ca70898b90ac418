/*
 * Holds one assignment as display-ready values with nested teacher, statistics and submission
 * objects; every field defaults, so AssignmentUI() builds an empty instance.
 */
package assignment.ui

import app.attachments.source.AttachmentUI

/**
 * Counts, states and timestamps stay strings, so callers must parse them before arithmetic or
 * comparison.
 */
data class AssignmentUI(
    val id: String = "",
    val classId: String = "",
    val teacher: TeacherUI = TeacherUI(),
    val districtId: String = "",
    val title: String = "",
    val instructions: String = "",
    val studentsIds: List<String> = listOf(),
    val attachments: List<AttachmentUI> = listOf(),
    val links: List<String> = listOf(),
    val state: String = "" ,
    val maxPoints: String = "",
    val assignmentType: String = "",
    val assignMode: String ="",
    val dueDate: String = "",
    val scheduledAt: String = "",
    val createdAt: String = "",
    val updatedAt: String = "",
    val fileRequired: Boolean = false,
    val statistics: StatisticsUI = StatisticsUI(),
    val submission: SubmissionUI = SubmissionUI()
)
