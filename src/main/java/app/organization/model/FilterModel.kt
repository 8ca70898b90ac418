/*
 * Immutable value for one section filter: id, display name and sort position.
 */
package app.organization.model

data class FilterModel(
    val id: Long = 0,
    val name: String = "",
    val position: Int = 0
)
