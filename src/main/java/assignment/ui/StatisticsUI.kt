/*
 * Holds submission counts for one assignment as strings, each defaulting empty.
 */
package assignment.ui

data class StatisticsUI(
    val totalAssigned: String = "",
    val totalSubmitted: String = "",
    val unreviewedSubmissionsCount: String = "",
)
