/*
 * Ward id and names; selectWard sends userId to the interceptor.
 */
package app.rooms.model

data class Ward(
    val userId: String = "",
    val firstName: String = "",
    val lastName: String = ""
)
