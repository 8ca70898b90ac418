/*
 * Gson model of one class record; every field is nullable and defaults to null, so keys missing
 * from the JSON stay null.
 */
package app.rooms.classinfo.dto

import com.google.gson.annotations.SerializedName

/**
 * Only description and owner are public, so other code reads just those two, while equals,
 * hashCode and toString still use every field.
 */
data class ClassInfoContentDto(
    @SerializedName("id")
    private val id: String? = null,
    @SerializedName("className")
    private val className: String? = null,
    @SerializedName("buildingId")
    private val buildingId: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("colorCodes")
    private val colorCodes: List<Any>? = null,
    @SerializedName("published")
    private val published: Boolean? = null,
    @SerializedName("owner")
    val owner: TeacherResponseDto? = null,
    @SerializedName("createdAt")
    private val createdAt: String? = null,
    @SerializedName("updatedAt")
    private val updatedAT: String? = null,
    @SerializedName("archivedAt")
    private val archivedAt: String? = null,
)
