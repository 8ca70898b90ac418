/*
 * Gson model of one score line: its id, a primary flag and its text.
 */
package app.athletics.scores.model

import com.google.gson.annotations.SerializedName

data class AthleticsScoreLineDTO(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("is_primary")
    val isPrimary: Boolean? = null,

    @SerializedName("text")
    val text: String? = null,
)
