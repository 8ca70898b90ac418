/*
 * Gson model of one class entry; every field is nullable, and ClassesDataSource fills in defaults
 * and filters entries on published.
 */
package app.classes.data.dto

import com.google.gson.annotations.SerializedName

data class ClassDTO(
    @SerializedName("archivedAt")
    val archivedAt: Any?,
    @SerializedName("className")
    val className: String?,
    @SerializedName("colorCode")
    val colorCode: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("published")
    val published: Boolean?,
    @SerializedName("teachers")
    val teachers: List<TeacherDTO>?,
    @SerializedName("updatedAt")
    val updatedAt: String?
)
