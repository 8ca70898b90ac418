/*
 * Holds one class's name, color code, ids and teachers, with numberId defaulting to -1.
 */
package app.classes.model.data

data class Class(
    val className: String = "",
    val colorCode: String = "",
    val id: String = "",
    val numberId: Long = -1,
    val teachers: List<Teacher> = emptyList(),
)
