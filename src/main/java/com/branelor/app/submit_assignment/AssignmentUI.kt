/*
 * Holds one assignment's display fields, all defaulting to empty values so any can be omitted; two
 * computed getters fill a format pattern with its date and time parts on every read.
 */
package com.branelor.app.submit_assignment

import androidx.annotation.Keep
import app.attachments.source.AttachmentUI

@Keep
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
    val state: String = "",
    val maxPoints: String = "",
    val assignmentType: String = "",
    val assignMode: String = "",
    val dueDateAtFormat: String = "",
    val dueDate: String = "",
    val dueTime: String = "",
    val scheduledAt: String = "",
    val createdAtFormat: String = "",
    val createdDate: String = "",
    val createdTime: String = "",
    val updatedAt: String = "",
    val fileRequired: Boolean = false,
    val showPlaceholder: Boolean = false,
    val submission: SubmissionUI = SubmissionUI()
) {
    /**
     * With the default empty pattern this returns an empty string; pattern "%s %s" with date "D"
     * and time "T" gives "D T".
     */
    val formattedCreateDate
        get() = String.format(createdAtFormat, createdDate, createdTime)

    val formattedDueDate
        get() = String.format(dueDateAtFormat, dueDate, dueTime)
}
