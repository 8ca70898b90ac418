/*
 * Pairs a language's display name with its code, as parsed by Gson.
 */
package app.org.response

import com.google.gson.annotations.SerializedName

data class LanguageResponse(
    @SerializedName("language") val language: String? = null,
    @SerializedName("code") val code: String? = null
)
