/*
 * Holds the user decoded from a token; isGuardian compares roomsRole case-sensitively.
 */
package app.auth.model

data class AuthServiceUser(
    val email: String = "",
    val avatar: String = "",
    val roomsRole: String = ""
) {
    val isGuardian: Boolean
        get() = roomsRole == "guardian"
}
