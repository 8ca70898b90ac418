/*
 * Holds one assignment as an immutable value where every field has a default, so Assignment() with
 * no arguments is a complete empty record; dates, points, state and mode stay raw strings.
 */
package app.assignments.api.model

import com.branelor.attachments.provider.domain.Attachment

/**
 * Teacher, Statistics and Submission default to their own no-argument instances, so nested parts
 * are never null.
 */
data class Assignment(
    val id: String = "",
    val classId: String = "",
    val teacher: Teacher = Teacher(),
    val districtId: String = "",
    val title: String = "",
    val instructions: String = "",
    val studentsIds: List<String> = listOf(),
    val attachments: List<Attachment> = listOf(),
    val links: List<String> = listOf(),
    val state: String = "",
    val maxPoints: String = "",
    val assignmentType: String = "",
    val assignMode: String = "",
    val dueDate: String = "",
    val scheduledAt: String = "",
    val createdAt: String = "",
    val updatedAt: String = "",
    val fileRequired: Boolean = false,
    val statistics: Statistics = Statistics(),
    val submission: Submission = Submission()
)
