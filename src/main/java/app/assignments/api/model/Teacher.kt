/*
 * Teacher id, names and avatar URL, each defaulting to an empty string.
 */
package app.assignments.api.model

data class Teacher(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val avatarUrl: String = ""
)
