/*
 * Gson model of one page of assignments with its paging tokens and totals; all fields are
 * nullable, and AssignmentPageSource supplies the fallbacks.
 */
package app.assignment.data.dto

import com.google.gson.annotations.SerializedName

data class AssignmentsListDTO(
	@SerializedName("assignments") val assignments: List<AssignmentDTO>? = null,
	@SerializedName("nextPageToken") val nextPageToken: String? = null,
	@SerializedName("previousPageToken") val previousPageToken: String? = null,
	@SerializedName("pageInfo") val pageInfoDTO: PageInfoDTO? = null,
)
