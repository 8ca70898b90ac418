/*
 * Holds a teacher's id, names and avatar URL.
 */
package assignment.ui

data class TeacherUI(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val avatarUrl: String = ""

) {

    /**
     * Declared in the body, so equals ignores it; empty names give a single space.
     */
    val fullName = "$firstName $lastName"

}
