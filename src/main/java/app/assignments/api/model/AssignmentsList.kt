/*
 * Holds one page of assignments with paging tokens and nullable page and item totals.
 */
package app.assignments.api.model

data class AssignmentsList(
    val assignments: List<Assignment> = emptyList(),
    val nextPageToken: String = "",
    val previousToken: String = "",
    val totalPages: Int? = 1,
    val totalCount: Int? = 0
)
