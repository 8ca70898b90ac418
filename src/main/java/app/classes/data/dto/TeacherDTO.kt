/*
 * Gson model of a teacher in a class entry; classCount arrives as a string and toTeacher converts
 * it to an Int, while the three timestamp fields are not carried into Teacher.
 */
package app.classes.data.dto

import com.google.gson.annotations.SerializedName

data class TeacherDTO(
    @SerializedName("archivedAt")
    val archivedAt: String?,
    @SerializedName("avatarUrl")
    val avatarUrl: String?,
    @SerializedName("classCount")
    val classCount: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("entityType")
    val entityType: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?
)
