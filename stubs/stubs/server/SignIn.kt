// Stands in for the sign-in service (id.portal): it issues tokens to the users of data.json,
// refuses a wrong password, refreshes, resets passwords, and refuses every subscription lookup.
package stubs.server

import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse

private const val EXPIRES_IN = 7200L

private val signingKey = SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "HmacSHA256")

private fun base64Url(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

/** A signed JWT (HS256) whose payload carries what the app reads: email, avatar and roles. */
private fun jwt(user: JsonObject, issuedAt: Long): String {
    val payload = JsonObject().apply {
        addProperty("sub", user.str("id"))
        addProperty("email", user.str("email"))
        addProperty("avatar", user.str("avatar"))
        add("roles", user.get("roles"))
        addProperty("iat", issuedAt)
        addProperty("exp", issuedAt + EXPIRES_IN)
        addProperty("jti", UUID.randomUUID().toString())
    }
    val signed = base64Url("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + base64Url(payload.toString().toByteArray())
    val signature = Mac.getInstance("HmacSHA256").apply { init(signingKey) }.doFinal(signed.toByteArray())
    return signed + "." + base64Url(signature)
}

private fun oauthError(code: Int, error: String) = json(mapOf("error" to error, "error_description" to "The request was refused."), code)

private fun issueTokens(call: Call, user: JsonObject): MockResponse {
    val issuedAt = System.currentTimeMillis() / 1000
    val accessToken = jwt(user, issuedAt)
    val idToken = jwt(user, issuedAt)
    val refreshToken = UUID.randomUUID().toString()
    call.store.sessions[accessToken] = user
    call.store.sessions[idToken] = user
    call.store.refreshTokens[refreshToken] = user
    return json(
        mapOf(
            "access_token" to accessToken, "created_at" to issuedAt, "expires_in" to EXPIRES_IN,
            "id_token" to idToken, "refresh_token" to refreshToken, "scope" to "openid", "token_type" to "Bearer"
        )
    )
}

fun signInRoutes(r: Routes) {
    // Password login and refresh; a refresh token is used once and replaced.
    r.post(ID + "oauth/token") { call ->
        val body = call.json() ?: return@post oauthError(400, "invalid_request")
        val user = when (body.str("grant_type")) {
            "password" -> call.store.list("users").firstOrNull {
                it.str("email").equals(body.str("username"), ignoreCase = true) && it.str("password") == body.str("password")
            }
            "refresh_token" -> call.store.refreshTokens.remove(body.str("refresh_token"))
            else -> return@post oauthError(400, "unsupported_grant_type")
        }
        if (user == null) oauthError(400, "invalid_grant") else issueTokens(call, user)
    }

    // Password reset: multipart with the field user[email]; an unknown email is refused.
    r.post(ID + "users/password") { call ->
        val boundary = call.request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
            ?: return@post error(422, "email can't be blank")
        val reader = MultipartReader(call.request.body, boundary)
        var email: String? = null
        while (true) {
            val part = reader.nextPart() ?: break
            if (part.headers["Content-Disposition"]?.contains("name=\"user[email]\"") == true) email = part.body.readUtf8()
        }
        if (call.store.find("users", "email", email) == null) error(422, "email not found") else json(JsonObject())
    }

    // The subscription lookup always refuses: the app's subscription gate stays in force.
    r.get(ID + "api/v1/clients/{client_id}/subscriptions") { error(403, "subscriptions are not available") }
}
