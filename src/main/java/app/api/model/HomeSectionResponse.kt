/*
 * Top-level body of the home request: home may be null, while meta falls back to an empty
 * HomeMetaResponse.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class HomeSectionResponse(
    @SerializedName("home")
    val home: HomeFeedResponse? = null,

    @SerializedName("meta")
    val meta: HomeMetaResponse = HomeMetaResponse()
)
