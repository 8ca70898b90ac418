/*
 * Loads a live feed page through LiveFeedRepository over LiveFeedDataSource and LiveFeedApi, with
 * a PlaceholderInterceptor on the client. The interceptor's currentSectionId is the only state the
 * tests share with the requests. Each test sets it before building the repository, so the request
 * carries that section. result is read to its last emission, either a Success with the mapped page
 * or an Error.
 */
package app.feed.repository

import app.di.Resource
import app.feed.base.LiveFeedBase
import app.feed.repository.api.LiveFeedApi
import app.net.interceptor.PlaceholderInterceptor
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServers

/** A live feed page of the current section (PageOffsetCalculator reads the link with android.net.Uri). */
@RunWith(RobolectricTestRunner::class)
class LiveFeedRepositoryTest {

    /**
     * Kept as a field so each test can set currentSectionId after the client that holds it has
     * been built.
     */
    private val interceptor = PlaceholderInterceptor()
    private lateinit var source: LiveFeedDataSource

    @Before
    fun setUp() {
        val urls = StandInServers.start()
        val retrofit = Retrofit.Builder().baseUrl(urls.api)
            .client(OkHttpClient.Builder().addInterceptor(interceptor).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
        source = LiveFeedDataSource(retrofit.create(LiveFeedApi::class.java), LiveFeedBase())
    }

    @After
    fun tearDown() = StandInServers.stop()

    @Test
    fun firstPageMapsPostsWithTheirImages() = runBlocking {
        interceptor.currentSectionId = "1109"
        val page = (LiveFeedRepository(source, 2, null, 1).result.last() as Resource.Success).data
        assertEquals(listOf(4001L, 4002L), page.liveFeed.map { it.id })
        assertEquals(listOf(600, 600), page.liveFeed.first().liveFeedImages.map { it.height })
        // Two pages in total, although this page is the first one.
        assertEquals(2, page.totalPages)
    }

    @Test
    fun sectionThatIsNoSchoolsGivesAnError() = runBlocking {
        interceptor.currentSectionId = "9999"
        // Only the type of the final emission is checked here, not the error's code or data.
        assertTrue(LiveFeedRepository(source, 20, null, 1).result.last() is Resource.Error)
    }
}
