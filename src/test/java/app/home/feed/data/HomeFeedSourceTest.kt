/*
 * Runs HomeFeedSource over HomeApi and FeedMapper against the api URL from StandInServers. The
 * client carries a PlaceholderInterceptor whose currentSchoolId decides which school each request
 * is for. Each test sets that id, builds a new source and reads result to its last emission. The
 * success test checks events, the combined list, menus and meta. The failure test checks that an
 * Error still carries a bundle with an empty combined list.
 */
package app.home.feed.data

import app.api2.HomeApi
import app.di.Resource
import app.feed.mapper.FeedMapper
import app.net.interceptor.PlaceholderInterceptor
import kotlinx.coroutines.flow.last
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

/** The home screen's load (HomeFeedSource with HomeApi and FeedMapper) against the stand-in. */
class HomeFeedSourceTest {

    /**
     * Kept as a field so each test can set currentSchoolId after the client holding it has been
     * built.
     */
    private val interceptor = PlaceholderInterceptor()
    private lateinit var dependencies: HomeFeedDependencies

    @Before
    fun setUp() {
        val urls = StandInServers.start()
        val retrofit = Retrofit.Builder().baseUrl(urls.api)
            .client(OkHttpClient.Builder().addInterceptor(interceptor).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
        dependencies = HomeFeedDependencies(retrofit.create(HomeApi::class.java), FeedMapper())
    }

    @After
    fun tearDown() = StandInServers.stop()

    @Test
    fun homeOfTheSelectedSchoolHoldsItsEventsPostsAndMenus() = runBlocking {
        interceptor.currentSchoolId = "101"
        val home = (HomeFeedSource(dependencies).result.last() as Resource.Success).data
        assertEquals(listOf(3001L, 3002L), home.events.map { it.id })
        // Same-day events keep the full short date as their end date.
        assertEquals("May 8", home.events.first().endDate)
        // Start and end times use a 12-hour clock with no space before the AM or PM marker and are
        // joined by a spaced dash.
        assertEquals("3:00PM - 7:00PM", home.events.first().parsedTime)
        // The combined list mixes articles with other items: six in all, three of them articles.
        assertEquals(6, home.combined.size)
        assertEquals(3, home.combined.count { it.source == "article" })
        assertEquals(listOf("Oatmeal, fruit cup", "Yogurt parfait"), home.menus.take(2).map { it.breakfast })
        assertTrue(home.meta.logoUrl.endsWith("ghs-logo.png"))
    }

    @Test
    fun unknownSchoolGivesAnErrorWithAnEmptyBundle() = runBlocking {
        interceptor.currentSchoolId = "999"
        val result = HomeFeedSource(dependencies).result.last()
        assertTrue(result is Resource.Error)
        // errorCode carries the HTTP status of the failed request.
        assertEquals(404, (result as Resource.Error).errorCode)
        // data is nullable on an Error; the !! asserts that this error still carries a bundle.
        assertTrue(result.data!!.combined.isEmpty())
    }
}
