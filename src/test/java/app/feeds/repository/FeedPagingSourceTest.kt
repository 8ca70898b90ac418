/*
 * Loads combined feed pages through FeedPagingSource over FeedRepository and FeedApi. load builds
 * a new source for section 1101 each time, with a filter id, a page and a page size. It returns
 * the data of the source's last emission, and the cast throws ClassCastException if that emission
 * is not a Success.
 */
package app.feeds.repository

import app.di.Resource
import app.feed.domain.LiveFeedItem
import app.feed.model2.CombinedFeedList
import app.feeds.api.FeedApi
import com.branelor.media.news.ui.model.NewsUI
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServers

/** A combined feed page by section, filter and page, against the stand-in. */
class FeedPagingSourceTest {

    private lateinit var repository: FeedRepository

    @Before
    fun setUp() {
        val urls = StandInServers.start()
        val retrofit = Retrofit.Builder().baseUrl(urls.api)
            .addConverterFactory(GsonConverterFactory.create()).build()
        // Written fully qualified because FeedMapper classes also exist in app.feed2 and
        // app.feed.mapper.
        repository = FeedRepository(retrofit.create(FeedApi::class.java), app.feed.combined.local.FeedMapper())
    }

    @After
    fun tearDown() = StandInServers.stop()

    private fun load(filterId: Long?, page: Int, pageSize: Int): CombinedFeedList = runBlocking {
        (FeedPagingSource(repository, 1101, filterId, page, pageSize).result.last() as Resource.Success).data
    }

    @Test
    fun articlesBecomeNewsAndPostsBecomeLiveFeedItems() {
        val all = load(null, 1, 20)
        assertEquals(3, all.elements.count { it is NewsUI })
        assertEquals(3, all.elements.count { it is LiveFeedItem })
        // totalCount equals the six items on this page, so the whole feed fits in one page of 20.
        assertEquals(6, all.totalCount)
    }

    @Test
    fun filterKeepsItsArticlesOnly() {
        // Filter 12 drops the posts and one article, leaving the articles with baseId 2001 and
        // 2003, in that order.
        assertEquals(listOf(2001L, 2003L), load(12, 1, 20).elements.map { it.baseId })
    }

    @Test
    fun pageCountComesFromTheLastLink() {
        // At four per page the six items make two pages, so page 2 holds the last two.
        val second = load(null, 2, 4)
        assertEquals(2, second.totalPages)
        assertEquals(2, second.elements.size)
    }
}
