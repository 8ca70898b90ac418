/*
 * Holds the meta block of a menus response for Gson, adding raw query entries and an optional
 * disclaimer to the MetaResponse base.
 */
package app.core.feature.dining.menu.data.api.model

import d.a.i.paging.PaginatedResponse as MetaResponse
import com.google.gson.annotations.SerializedName

data class DiningMetaResponse(
    @SerializedName("queries")
    val queries: List<Any>? = null,

    @SerializedName("disclaimer")
    val disclaimer: DisclaimerResponse? = null
)
: MetaResponse()
