/*
 * Wraps the JSON languages array, which is null when the key is missing.
 */
package app.org.response

import com.google.gson.annotations.SerializedName

data class LanguagesResponse(@SerializedName("languages") val languages: List<LanguageResponse>? = null)
