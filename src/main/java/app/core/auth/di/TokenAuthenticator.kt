/*
 * Answers OkHttp authentication challenges by repeating the failed request with a refreshed token
 * under the same scheme. The token is read once before taking a lock on this instance and again
 * inside it, so concurrent failures trigger a single refresh and later callers reuse its result.
 * Retries built from a refresh carry a marker header. A challenge on such a request returns null
 * so OkHttp stops retrying.
 */
package app.core.auth.di

import app.auth.AuthRepository
import app.auth.RefreshTokenResource
import app.di.Resource
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(private val authRepository: AuthRepository): Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // A request that was already retried with a new token is not refreshed again
        return if (response.request.header("RetryNewToken") != null) {
            null
        } else {
            // A blank stored token means there is no session to refresh, so the challenge is
            // abandoned.
            val oldToken = authRepository.userToken
            if (oldToken.isBlank()) {
                return null
            }
            val responseToken = response.request.header("Authorization")
            // Keeps the scheme word before the first space, so "Bearer abc" gives "Bearer". A
            // request without Authorization returns null.
            val headerToken = responseToken?.split(" ")
            val header = headerToken?.get(0) ?: return null
            synchronized(this) {
                val newToken = authRepository.userToken
                // Token unchanged since the failed request: refresh it, otherwise reuse the one already renewed
                if (newToken == oldToken) {
                    // runBlocking bridges the synchronous authenticate call and waits for the
                    // first non-Loading refresh result.
                    return runBlocking {
                        val result =
                            RefreshTokenResource(authRepository).result.filter { it !is Resource.Loading }
                                .first()
                        val token = when (result) {
                            is Resource.Success -> {
                                result.data?.idToken.orEmpty()
                            }
                            is Resource.Error -> ""
                            else -> ""
                        }
                        if (token.isBlank()) {
                            null
                        } else {
                            response.request.newBuilder().removeHeader("Authorization")
                                .addHeader("Authorization", "$header $token")
                                .addHeader("RetryNewToken", "Yes")
                                .build()
                        }
                    }
                } else {
                    // This retry carries no marker header, so if it is rejected again it can still
                    // lead to one refresh.
                    return response.request.newBuilder().removeHeader("Authorization")
                        .addHeader("Authorization", "$header $newToken").build()
                }
            }
        }
    }
}
