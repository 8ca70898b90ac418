/*
 * Mirrors one message object of the stream JSON for Gson, each field bound by @SerializedName to
 * the key of the same name. Every field is nullable with a null default, so a key missing from the
 * response leaves null rather than failing. StreamResponse.toMessage later turns each null into an
 * empty string, zero, false or an empty list.
 */
package app.stream.data.dto

import com.google.gson.annotations.SerializedName

/**
 * maxPoints is typed String while the three submission counts are Int, so the mapper copies
 * maxPoints as text and defaults only the counts to 0.
 */
data class MessageDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("assignMode")
    val assignMode: String? = null,
    @SerializedName("assignType")
    val assignType: String? = null,
    @SerializedName("attachments")
    val attachments: List<AttachmentDTO>? = null,
    @SerializedName("classId")
    val classId: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("deletedAt")
    val deletedAt: String? = null,
    @SerializedName("districtId")
    val districtId: String? = null,
    @SerializedName("dueDate")
    val dueDate: String? = null,
    @SerializedName("fileRequired")
    val fileRequired: Boolean? = null,
    @SerializedName("instructions")
    val instructions: String? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("links")
    val links: ArrayList<String>? = null,
    @SerializedName("maxPoints")
    val maxPoints: String? = null,
    @SerializedName("personId")
    val personId: String? = null,
    @SerializedName("reviewedSubmissions")
    val reviewedSubmissions: Int? = null,
    @SerializedName("scheduleArn")
    val scheduleArn: String? = null,
    @SerializedName("scheduleDate")
    val scheduleDate: String? = null,
    @SerializedName("scheduledAt")
    val scheduledAt: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("termId")
    val termId: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("totalSubmissions")
    val totalSubmissions: Int? = null,
    @SerializedName("turnedInSubmissions")
    val turnedInSubmissions: Int? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null
)
