/*
 * Top-level body of the menus endpoint: the list of menu days and their meta block, both nullable.
 */
package app.core.feature.dining.menu.data.api.model

import com.google.gson.annotations.SerializedName

data class MenusResponse(
    @SerializedName("menus")
    val menus: List<MenuResponse>? = null,

    @SerializedName("meta")
    val meta: DiningMetaResponse? = null
)
