package app.rooms.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO para representar a informações gerais dos chats disponiveis para o user
 */
data class RoomsInfoDTO(
    @SerializedName(value = "archived_at", alternate = ["archivedAt"])
    var archivedAt: String? = null,
    @SerializedName("avatar_url", alternate = ["avatarUrl"])
    var avatarUrl: String? = null,
    @SerializedName("client_id", alternate = ["clientId"])
    var clientId: String? = null,
    @SerializedName("created_at", alternate = ["createdAt"])
    var createdAt: String? = null,
    @SerializedName("district_id", alternate = ["districtId"])
    var districtId: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("entity_type", alternate = ["entityType"])
    var entityType: String? = null,
    @SerializedName("first_name", alternate = ["firstName"])
    var firstName: String? = null,
    @SerializedName("last_name", alternate = ["lastName"])
    var lastName: String? = null,
    @SerializedName("person_id", alternate = ["personId"])
    var personId: String? = null,
    @SerializedName("updated_at", alternate = ["updatedAt"])
    var updatedAt: String? = null,
    @SerializedName("user_id", alternate = ["userId"])
    var userId: String? = null
)
