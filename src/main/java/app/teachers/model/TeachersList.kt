/*
 * Wraps a list of teachers, which is empty when none is given.
 */
package app.teachers.model

data class TeachersList(
    val teacherList: List<Teacher> = listOf()
)
