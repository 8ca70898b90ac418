/*
 * Adjusts requests for the rooms host and for socket ("cable") paths. It fills the class id path
 * segment on the rooms host, then adds locale and ward id. Regular requests get the locale as a
 * query parameter and the ward id as a header. Cable URLs get no locale and carry the ward id as
 * the query parameter "lms_ward_id". Both classId and wardId are read per request.
 */
package app.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

private const val WARD_ID_HEADER = "Lms-Ward-Id"

class WardHeaderInterceptor(
    private val roomsUrl: String
) : Interceptor {

    var classId: String? = null
    var wardId: String? = null
    var locale: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var url = request.url

        // A substring test: the request host only has to appear somewhere inside roomsUrl.
        if (roomsUrl.contains(url.host)) {
            classId?.let { id ->
                val directUrlBuilder = request.url.newBuilder()

                // Only the first path segment equal to "[class_id]" is replaced; the rest of the
                // URL is kept.
                if (url.pathSegments.contains("[class_id]")) {
                    val classIdPathIndex =
                        url.pathSegments.indexOf("[class_id]")
                    directUrlBuilder.setPathSegment(classIdPathIndex, id)
                }

                url = directUrlBuilder.build()
            }
        }

        val newUrlBuilder = url.newBuilder()

        locale?.let {
            // Cable paths never get a locale; every other path gets one whenever locale is set.
            val localeToAdd = if (url.pathSegments.contains("cable")) null else it
            localeToAdd?.let {
                newUrlBuilder.addQueryParameter("locale", it)
            }
        }

        // Socket URLs carry the ward id as a query parameter instead of a header
        wardId?.let {
            val wardIdToAdd = if (url.pathSegments.contains("cable")) it else null
            wardIdToAdd?.let { ward ->
                newUrlBuilder.addQueryParameter(
                    WARD_ID_HEADER.replace("-", "_").lowercase(Locale.getDefault()),
                    ward
                )
            }
        }

        url = newUrlBuilder.build()

        val requestWithHeadersBuilder = request.newBuilder().url(url)

        // The header is skipped when a caller already set it, so an existing value wins. Cable
        // requests never get the header, so they carry the ward id once, in the query.
        if (!url.pathSegments.contains("cable") && request.header(WARD_ID_HEADER) == null) {
            wardId?.let { ward ->
                requestWithHeadersBuilder.addHeader(WARD_ID_HEADER, ward)
            }
        }

        request = requestWithHeadersBuilder.build()

        return chain.proceed(request)
    }
}
