/*
 * Loads the notifications feed through NotificationsPagingSource over a Retrofit client on
 * StandInServers' api URL. PlaceholderInterceptor fills in school 101 and section 1110. fetchPage
 * returns a flow of Resource, and each test takes the flow's last emission as the final outcome of
 * the load.
 */
package app.notifications.paging

import app.di.Resource
import app.net.interceptor.PlaceholderInterceptor
import app.notifications.api.NotificationsFeedApi
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServers

/** The notifications feed as NotificationsPagingSource loads it from the stand-in, for section 1110. */
class NotificationsPagingSourceTest {

    private lateinit var source: NotificationsPagingSource

    @Before
    fun setUp() {
        // Servers are started before each test and stopped in tearDown, so every test gets fresh
        // ones.
        val urls = StandInServers.start()
        val placeholders = PlaceholderInterceptor().apply {
            currentSchoolId = "101"
            currentSectionId = "1110"
        }
        val api = Retrofit.Builder()
            .baseUrl(urls.api)
            .client(OkHttpClient.Builder().addInterceptor(placeholders).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(NotificationsFeedApi::class.java)
        source = NotificationsPagingSource(api)
    }

    @After
    fun tearDown() = StandInServers.stop()

    @Test
    fun pagesFollowTheNextLink() = runBlocking {
        // Page 1 with page size 2; the cast fails the test if the final emission is not a Success.
        val first = source.fetchPage(1, 2).toList().last() as Resource.Success
        assertEquals(
            listOf("School is closed tomorrow because of snow.", "Picture day is on Friday."),
            first.data.notifications.map { it.message }
        )
        // A next page exists, so one more item than loaded is counted.
        assertEquals(2, first.data.totalPages)
        // Two loaded plus the one counted for the next page gives 3.
        assertEquals(3, first.data.totalCount)
        val last = source.fetchPage(2, 2).toList().last() as Resource.Success
        assertEquals(1, last.data.notifications.size)
        // The last page holds only one item, yet the totals still read 2 pages and 3 items, the
        // same as on page 1.
        assertEquals(2, last.data.totalPages)
        assertEquals(3, last.data.totalCount)
    }

    @Test
    fun aRefusedPageIsAnError() = runBlocking {
        // Only the type of the final emission is checked, not its error code.
        assertTrue(source.fetchPage(0, 2).toList().last() is Resource.Error)
    }
}
