/*
 * Adds the current token to requests bound for the rooms host: as a bearer Authorization header,
 * and, when the path has a cable segment, also as a token query parameter. Requests to other hosts
 * pass through unchanged.
 */
package app.auth

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val roomsUrl: String) : Interceptor {

    /**
     * This is read on every request, so a new value applies to later calls. While it is null, no
     * credentials are sent.
     */
    var token: String? = null

    /**
     * A full URL is reduced to its host. A string OkHttp can't parse is compared exactly as given.
     */
    private val roomsHost: String = roomsUrl.toHttpUrlOrNull()?.host ?: roomsUrl

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val isRoomsHost = request.url.host.equals(roomsHost, ignoreCase = true)

        if (isRoomsHost) {
            token?.also { t ->
                request = request.newBuilder()
                        .header("Authorization", "Bearer $t")
                        .build()
            }
        }

        // Cable connections get the token as a query parameter
        if (isRoomsHost && request.url.pathSegments.contains("cable")) {
            val builder = request.url.newBuilder()
            token?.apply {
                builder.addQueryParameter("token", this)
            }
            request = request.newBuilder()
                    .url(builder.build())
                    .build()
        }

        return chain.proceed(request)
    }
}
