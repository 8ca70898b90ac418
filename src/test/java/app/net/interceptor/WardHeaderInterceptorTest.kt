/*
 * Checks how WardHeaderInterceptor rewrites a request depending on where it goes. For a URL on the
 * rooms base it puts classId into the "[class_id]" path segment, adds a locale query and sets a
 * Lms-Ward-Id header. For the cable path it sends the ward id as a lms_ward_id query, with no
 * locale and no header. On another host the segment is left as it is. Each test sends one request
 * through a client whose last interceptor records it and answers 200 itself, so no network is
 * reached.
 */
package app.net.interceptor

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WardHeaderInterceptorTest {

    /**
     * Hosts under this URL get rewritten and media.test does not, which is what
     * otherHostsKeepTheClassPlaceholder relies on.
     */
    private val roomsUrl = "https://rooms.test/"
    /**
     * Each send overwrites this, so a test reads only its own request.
     */
    private var seen: Request? = null

    /** Runs [url] through the interceptor and answers it without a network, keeping what was sent. */
    private fun send(interceptor: WardHeaderInterceptor, url: String): Request {
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(Interceptor { chain ->
                seen = chain.request()
                // Returning a built response without chain.proceed ends the chain here.
                // Interceptors run in the order they were added, so the request recorded is the
                // one WardHeaderInterceptor already rewrote.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body("".toResponseBody()).build()
            })
            .build()
        client.newCall(Request.Builder().url(url).build()).execute().close()
        // Not null once execute returns, because the recording interceptor always runs before the
        // response exists.
        return seen!!
    }

    @Test
    fun roomsRequestGetsClassIdWardHeaderAndLocale() {
        val interceptor = WardHeaderInterceptor(roomsUrl).apply {
            classId = "42"; wardId = "7"; locale = "en"
        }
        // With classId "42" the path "/v1/classes/[class_id]/streams" becomes
        // "/v1/classes/42/streams".
        val request = send(interceptor, "https://rooms.test/v1/classes/[class_id]/streams")
        assertEquals("/v1/classes/42/streams", request.url.encodedPath)
        assertEquals("en", request.url.queryParameter("locale"))
        assertEquals("7", request.header("Lms-Ward-Id"))
    }

    @Test
    fun socketUrlCarriesWardAsQueryAndNoLocale() {
        val interceptor = WardHeaderInterceptor(roomsUrl).apply { wardId = "7"; locale = "en" }
        // classId is left unset here; only wardId and locale decide the outcome on this path.
        val request = send(interceptor, "https://rooms.test/cable")
        assertEquals("7", request.url.queryParameter("lms_ward_id"))
        assertNull(request.url.queryParameter("locale"))
        assertNull(request.header("Lms-Ward-Id"))
    }

    @Test
    fun otherHostsKeepTheClassPlaceholder() {
        val interceptor = WardHeaderInterceptor(roomsUrl).apply { classId = "42" }
        val request = send(interceptor, "https://media.test/v1/classes/[class_id]")
        // The segments of "/v1/classes/[class_id]" are "v1", "classes", "[class_id]", so index 2
        // is the untouched segment.
        assertEquals("[class_id]", request.url.pathSegments[2])
    }
}
