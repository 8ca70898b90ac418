/*
 * Nullable Gson form of a stream item's author, mapped into PostedBy by StreamResponse.
 */
package app.stream.data.dto

import com.google.gson.annotations.SerializedName

data class PostedByDTO(
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("staffId")
    val staffId: String? = null
)
