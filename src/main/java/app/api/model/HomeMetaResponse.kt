/*
 * Holds the school name and logo URL from the home payload's meta object; both may be null.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class HomeMetaResponse(
    @SerializedName("school_name")
    val schoolName: String? = null,

    @SerializedName("logo_url")
    val logoUrl: String? = null
)
