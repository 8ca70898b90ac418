/*
 * Holds the forms link string from a custom section's links object.
 */
package app.org.response

import com.google.gson.annotations.SerializedName

data class LinksResponse(
    @SerializedName("forms") val forms: String? = null
)
