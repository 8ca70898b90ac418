/*
 * Base Gson response type that holds optional pagination links, which PageOffsetCalculator reads.
 */
package d.a.i.paging

import com.google.gson.annotations.SerializedName

open class PaginatedResponse @JvmOverloads constructor(
    @SerializedName("links") val links: LinksResponse? = null
)
