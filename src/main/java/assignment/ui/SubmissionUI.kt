/*
 * Describes one student's submission: turned-in and reviewed flags, grade, draft grade, timestamps
 * and content, as strings or booleans defaulting to empty or false.
 */
package assignment.ui

data class SubmissionUI(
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
    val content: String = "",
    val studentName: String = "",
)
