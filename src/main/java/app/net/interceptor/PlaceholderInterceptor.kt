package app.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

private const val SCHOOL_ID_PLACEHOLDER = "[school_id]"
private const val SECTION_ID_PLACEHOLDER = "[section_id]"

class PlaceholderInterceptor : Interceptor {

    var token: String? = null
    var locale: String? = null

    /**
     * Must be assigned before any request whose URL contains the matching placeholder; reading an
     * unassigned lateinit property throws.
     */
    lateinit var currentSchoolId: String
    lateinit var currentSectionId: String

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var urlString = request.url.toString()

        // Every occurrence is replaced, not just the first.
        if (urlString.contains(SCHOOL_ID_PLACEHOLDER)) {
            urlString = urlString.replace(SCHOOL_ID_PLACEHOLDER, currentSchoolId)
        }

        if (urlString.contains(SECTION_ID_PLACEHOLDER)) {
            urlString = urlString.replace(SECTION_ID_PLACEHOLDER, currentSectionId)
        }

        // Add token if it exists
        token?.let { token ->
            val divider = if (request.url.querySize > 0) "&" else "?"
            urlString = "$urlString${divider}token=$token"
        }

        // Add locale for selected endpoints
        locale?.let { locale ->
            val containsV2SUrl = urlString.contains("/api/v2/s/")
            val containsNotificationUrl = urlString.contains("/documents")
            val containsHomeMenuUrl = urlString.contains("home.json")
            val containsFormsUrl = urlString.contains("/forms/")

            val containsLegacyUrls = containsV2SUrl ||
                containsNotificationUrl ||
                containsHomeMenuUrl ||
                containsFormsUrl

            // This appends with "?" when the URL has no query yet, otherwise with "&".
            if (containsLegacyUrls && locale.isNotBlank()) {
                val divider = if (urlString.contains("?")) "&" else "?"
                urlString = "$urlString${divider}locale=$locale"
            }
        }

        // A new request is built only when the text changed; otherwise the original passes through
        // untouched.
        if (urlString != request.url.toString()) {
            request = request.newBuilder().url(urlString).build()
        }

        return chain.proceed(request)
    }
}
