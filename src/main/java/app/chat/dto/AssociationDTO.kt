/*
 * Gson model of a message association; any JSON key absent from the payload leaves its field null.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class AssociationDTO(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("text")
    val text: String? = null,

    @SerializedName("type")
    val type: String? = null
)
