/*
 * Gson form of one page of stream results, read from the keys streamObjects, nextPageToken and
 * previousPageToken.
 */
package app.stream.data.dto

import d.a.i.paging.RoomsMetaResponse as MetaResponse
import com.google.gson.annotations.SerializedName

/**
 * Paging info binds to either page_info or pageInfo.
 */
data class StreamListDTO(
    @SerializedName("streamObjects")
    val streamList: ArrayList<StreamDTO>? = null,
    @SerializedName("nextPageToken")
    val nextPageToken: String? = null,
    @SerializedName("previousPageToken")
    val previousPageToken: String? = null,
    @SerializedName(value = "page_info", alternate = ["pageInfo"])
    val meta: MetaResponse? = null
)
