/*
 * Gson model of one student's submission to an assignment, nested inside AssignmentDTO. It carries
 * review and turn-in flags, the grade and draft grade as Strings, timestamps, and the submitted
 * ContentDTO. The student's first and last names come inline with it.
 */
package app.assignment.data.dto

import com.google.gson.annotations.SerializedName

data class SubmissionDTO(
	@SerializedName("id") val id: String? = null,
	@SerializedName("classId") val classId: String? = null,
	@SerializedName("studentId") val studentId: String? = null,
	@SerializedName("assignmentId") val assignmentId: String? = null,
	@SerializedName("reviewed") val reviewed: Boolean? = null,
	@SerializedName("turnedIn") val turnedIn: Boolean? = null,
	@SerializedName("grade") val grade: String? = null,
	@SerializedName("draftGrade") val draftGrade: String? = null,
	@SerializedName("createdAt") val createdAt: String? = null,
	@SerializedName("updateAt") val updatedAt: String? = null,
	@SerializedName("turnedInAt") val turnedInAt: String? = null,
	@SerializedName("reviewedAt") val reviewedAt: String? = null,
	@SerializedName("content") val content: ContentDTO ? = null,
	@SerializedName("firstName") val firstName: String? = null,
	@SerializedName("lastName") val lastName: String? = null,
)
