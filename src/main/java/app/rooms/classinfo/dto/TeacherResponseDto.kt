/*
 * Gson model of one teacher, used both as a class record's owner and as an entry of the staff
 * list.
 */
package app.rooms.classinfo.dto

import com.google.gson.annotations.SerializedName

/**
 * archivedAt binds the all-lowercase key archivedat, unlike the camel-case keys beside it, and
 * classCount is read as a string, not a number.
 */
data class TeacherResponseDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("avatarUrl")
    val avatarUrl: String? = null,
    @SerializedName("entityType")
    val entityType: String? = null,
    @SerializedName("classCount")
    val classCount: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("archivedat")
    val archivedAt: String? = null,
)
