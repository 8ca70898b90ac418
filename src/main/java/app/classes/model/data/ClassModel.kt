package app.classes.model.data

/**
 * A class of the rooms user, as the classes list and the class menu hold it. ClassModel() is the
 * empty selection.
 */
data class ClassModel(
    val classId: String = "",
    val colorCode: String = "",
    val className: String = "",
    val numberId: Long = -1,
    val teachers: List<Teacher> = emptyList(),
)
