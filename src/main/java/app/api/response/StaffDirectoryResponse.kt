/*
 * Gson model for a directory response whose member list may arrive under any of three keys.
 */
package app.api.response

import d.a.i.paging.PaginatedResponse
import com.google.gson.annotations.SerializedName

/**
 * The mapper joins all three lists and reads meta for paging.
 */
data class StaffDirectoryResponse(
    @SerializedName("directory") val directory: List<StaffMemberResponse>? = null,
    @SerializedName("directories") val directories: List<StaffMemberResponse>? = null,
    @SerializedName("results") val results: List<StaffMemberResponse>? = null,
    @SerializedName("meta") val meta: PaginatedResponse? = null
)
