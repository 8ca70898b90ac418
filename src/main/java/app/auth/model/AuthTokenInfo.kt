/*
 * Holds the mapped token response, with empty or zero defaults for every field.
 */
package app.auth.model

data class AuthTokenInfo(
    val accessToken: String = "",
    val createdAt: Int = 0,
    val expiresIn: Int = 0,
    val idToken: String = "",
    val refreshToken: String = "",
    val scope: String = "",
    val tokenType: String = ""
)
