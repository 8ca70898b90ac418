/*
 * Describes one rooms record as Gson reads it from JSON, with every field a nullable string. Each
 * key accepts both its snake_case spelling and its camelCase alternate, so payloads in either
 * style map onto the same properties.
 */
package com.branelor.auth.provider.repository.models

import com.google.gson.annotations.SerializedName

/**
 * When Gson writes this class it uses the snake_case value names, because the camelCase alternates
 * apply only when reading. Timestamps stay as raw strings and are not parsed.
 */
data class AuthApiRooms(

    @SerializedName(alternate = ["archivedAt"], value = "archived_at")
    val archivedAt: String?,

    @SerializedName(alternate = ["avatarUrl"], value = "avatar_url")
    val avatarUrl: String?,

    @SerializedName(alternate = ["clientId"], value = "client_id")
    val clientId: String?,

    @SerializedName(alternate = ["createdAt"], value = "created_at")
    val createdAt: String?,

    @SerializedName(alternate = ["districtId"], value = "district_id")
    val districtId: String?,

    @SerializedName(value = "email")
    val email: String?,

    @SerializedName(alternate = ["entityType"], value = "entity_type")
    val entityType: String?,

    @SerializedName(alternate = ["firstName"], value = "first_name")
    val firstName: String?,

    @SerializedName(alternate = ["lastName"], value = "last_name")
    val lastName: String?,

    @SerializedName(alternate = ["personId"], value = "person_id")
    val personId: String?,

    @SerializedName(alternate = ["updatedAt"], value = "updated_at")
    val updatedAt: String?,

    @SerializedName(alternate = ["userId"], value = "user_id")
    val userId: String?
)
