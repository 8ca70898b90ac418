/*
 * Gson model for paging totals. It accepts snake_case or camelCase keys and keeps both counts as
 * nullable strings.
 */
package d.a.i.paging

import com.google.gson.annotations.SerializedName

data class RoomsMetaResponse(
    @SerializedName(value = "total_items", alternate = ["totalItems"]) val totalItems: String? = null,
    @SerializedName(value = "total_pages", alternate = ["totalPages"]) val totalPages: String? = null
)
