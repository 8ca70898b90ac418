package app.classes.model.data

/**
 * Teacher data class
 */
data class Teacher(
    val id: String = "",
    val avatarUrl: String = "",
    val classCount: Int = 0,
    val email: String = "",
    val entityType: String = "",
    val firstName: String = "",
    val lastName: String = "",
)
