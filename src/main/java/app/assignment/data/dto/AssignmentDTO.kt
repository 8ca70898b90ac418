/*
 * Gson model of one assignment as the service returns it. Every field is nullable and defaults to
 * null, so an absent JSON key leaves null instead of failing. Values such as maxPoints, dueDate
 * and the timestamps stay raw Strings. AssignmentItemSource passes the whole object to the mapper
 * for conversion.
 */
package app.assignment.data.dto

import com.google.gson.annotations.SerializedName

data class AssignmentDTO(
	@SerializedName("id") val id: String? = null,
	@SerializedName("classId") val classId: String? = null,
	@SerializedName("teacher") val teacher: TeacherDTO? = null,
	@SerializedName("districtId") val districtId: String? = null,
	@SerializedName("title") val title: String? = null,
	@SerializedName("instructions") val instructions: String? = null,
	@SerializedName("studentsIds") val studentsIds: ArrayList<String>? = null,
	@SerializedName("attachments") val attachments: ArrayList<AttachmentDTO>? = null,
	@SerializedName("links") val links: ArrayList<String>? = null,
	@SerializedName("state") val state: String? = null,
	@SerializedName("maxPoints") val maxPoints: String? = null,
	@SerializedName("assignmentType") val assignmentType: String? = null,
	@SerializedName("assignMode") val assignMode: String? = null,
	@SerializedName("dueDate") val dueDate: String? = null,
	@SerializedName("scheduledAt") val scheduledAt: String? = null,
	@SerializedName("createdAt") val createdAt: String? = null,
	@SerializedName("updatedAt") val updatedAt: String? = null,
	@SerializedName("statistics") val statistics: StatisticsDTO? = null,
	@SerializedName("fileRequired") val fileRequired: Boolean? = null,
	@SerializedName("attachmentIds") val attachmentIds: ArrayList<String>? = null,
	@SerializedName("submission") val submission: SubmissionDTO? = null,
	@SerializedName("termId") val termId: String? = null,
)
