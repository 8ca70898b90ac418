/*
 * One student's submission for an assignment in a class: review and turn-in flags, grade and draft
 * grade, string timestamps, nested Content and the student's name.
 */
package app.assignments.api.model

data class Submission(
    val id: String = "",
    val classId: String = "",
    val studentId: String = "",
    val assignmentId: String = "",
    val reviewed: Boolean = false,
    val turnedIn: Boolean = false,
    val grade: String = "",
    val draftGrade: String = "",
    val createdAt: String = "",
    val updatedAt: String = "",
    val turnedInAt: String = "",
    val reviewedAt: String = "",
    val content: Content = Content(),
    val firstName: String = "",
    val lastName: String = "",
)
