/*
 * Gson model of an assignment's submission counts. All of them arrive as Strings, which need
 * parsing before any arithmetic.
 */
package app.assignment.data.dto

import com.google.gson.annotations.SerializedName

data class StatisticsDTO(
	@SerializedName("totalAssigned") val totalAssigned: String? = null,
	@SerializedName("totalSubmitted") val totalSubmitted: String? = null,
	@SerializedName("unreviewedSubmissionsCount") val unreviewedSubmissionsCount: String? = null,
)
