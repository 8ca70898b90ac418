/*
 * Counts of assigned, submitted and unreviewed work, each carried as a string.
 */
package app.assignments.api.model

data class Statistics(
    val totalAssigned: String = "",
    val totalSubmitted: String = "",
    val unreviewedSubmissionsCount: String = ""
)
