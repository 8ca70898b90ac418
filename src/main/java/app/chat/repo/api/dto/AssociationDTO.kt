/*
 * Gson shape of the item a last message is tied to: id, text and type, each optional.
 */
package app.chat.repo.api.dto

import com.google.gson.annotations.SerializedName

data class AssociationDTO(
    @SerializedName(value = "id"  ) var id  : String? = null,
    @SerializedName(value = "text") var text: String? = null,
    @SerializedName(value = "type") var type: String? = null,

    )
