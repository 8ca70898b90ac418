package app.core.feature.dining.menu.data.api.model

import app.core.network.paging.MetaResponse
import com.google.gson.annotations.SerializedName

/**
 * Dining-specific meta. Paging fields come from MetaResponse, and queries stays untyped.
 */
data class DiningMetaResponse(
    @SerializedName("queries")
    val queries: List<Any>? = null,

    @SerializedName("disclaimer")
    val disclaimer: DisclaimerResponse? = null
)
: MetaResponse()
