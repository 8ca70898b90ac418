/*
 * Paging totals arrive as Strings; AssignmentPageSource converts them with toInt().
 */
package app.assignment.data.dto

import com.google.gson.annotations.SerializedName

data class PageInfoDTO(
	@SerializedName("totalItems") val totalItems: String? = null,
	@SerializedName("totalPages") val totalPages: String? = null,
)
