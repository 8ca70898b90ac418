/*
 * Gson model for pagination links. The first, last, next and previous links are optional strings
 * that default to null.
 */
package d.a.i.paging

import com.google.gson.annotations.SerializedName

data class LinksResponse @JvmOverloads constructor(
    @SerializedName("first") val first: String? = null,
    @SerializedName("last") val last: String? = null,
    @SerializedName("next") val next: String? = null,
    @SerializedName("previous") val previous: String? = null
)
