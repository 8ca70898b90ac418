/*
 * Exercises the staff directory, dining menu and documents calls end to end. Each test starts the
 * servers from StandInServers, and calls go through Retrofit with Gson and a client carrying the
 * PlaceholderInterceptor. Every test sets currentSectionId on the shared interceptor before its
 * calls. It then takes the last value of a result flow, casts it to Resource.Success to read the
 * data, or checks that it is a Resource.Error for a search with no usable text.
 */
package app.api

import app.core.providers.DiningPaginationDataSource
import app.di.Resource
import app.dining.model.DiningMenuBase
import app.dining.model.DiningMenuPage
import app.documents.api.DocumentsApi
import app.documents.domain.DocumentsFolder
import app.documents.folders.FolderList
import app.documents.mapping.DocumentsMapper
import app.documents.source.DocumentsRepository
import app.documents.source.FolderContentsSource
import app.documents.source.RootDocumentsSource
import app.mapper.StaffDirectoryMapper
import app.mapper.model.StaffDirectory
import app.net.interceptor.PlaceholderInterceptor
import app.network.repository.MenuDependencies
import app.network.repository.MenuPagingSource
import dining.menu.api.MenuApi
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

/**
 * The staff, dining and documents calls as their paging sources and loaders make them, through the
 * app's placeholder interceptor, against the stand-in school API.
 */
@RunWith(RobolectricTestRunner::class)
class StaffDiningDocumentsStandInTest {

    /**
     * JUnit makes a new test instance per test, so each test gets a fresh interceptor with school
     * id "101". Only currentSectionId changes inside a test.
     */
    private val placeholders = PlaceholderInterceptor().apply { currentSchoolId = "101" }
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        // The servers start before every test and stop in tearDown, so no state carries across
        // tests.
        val urls = StandInServers.start()
        retrofit = Retrofit.Builder().baseUrl(urls.api)
            .client(OkHttpClient.Builder().addInterceptor(placeholders).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    @After
    fun tearDown() = StandInServers.stop()

    /**
     * Each helper call builds a new repository over the same Retrofit instance.
     */
    private fun staff() = StaffDirectoryRepository(retrofit.create(StaffDirectoryApi::class.java), StaffDirectoryMapper())

    private fun documents() = DocumentsRepository(retrofit.create(DocumentsApi::class.java), FolderList(), DocumentsMapper())

    @Test
    fun staffPageOfAFilterAndSearch() = runBlocking {
        placeholders.currentSectionId = "1104"
        // last() waits for the flow to finish and keeps only its final emission, so loading states
        // are skipped. If the call ended in an error, the cast throws ClassCastException and fails
        // the test.
        val teachers = DirectoryPageCall(staff(), 20, 18L, 1).result.last() as Resource.Success<StaffDirectory>
        assertEquals(listOf("Maria Lopez", "Samuel Okafor"), teachers.data.directory.map { it.fullName })
        val found = DirectorySearchCall(staff(), 20, null, "okafor").result.last() as Resource.Success<StaffDirectory>
        // single() also fails the test if the search returns anything other than exactly one
        // entry.
        assertEquals("Samuel", found.data.directory.single().first)
        // A search with no text is refused by the server and reaches the list as an error.
        assertTrue(DirectorySearchCall(staff(), 20, null, "").result.last() is Resource.Error)
    }

    @Test
    fun diningMenusOfAFilterCarryTheDisclaimer() = runBlocking {
        placeholders.currentSectionId = "1105"
        val deps = MenuDependencies(retrofit.create(MenuApi::class.java), DiningMenuBase())
        val page = MenuPagingSource(deps, 20, 19L, 1).result.last() as Resource.Success<DiningMenuPage>
        // take(2) checks only the first two entries of the page, in order.
        assertEquals(listOf("Oatmeal, fruit cup", "Yogurt parfait"), page.data.directory.take(2).map { it.breakfast })
        assertEquals("USDA Non-Discrimination Statement", page.data.day?.dateLabel)
        // The data source publishes the page's day for the disclaimer button.
        val source = DiningPaginationDataSource(deps, 19L)
        // The page itself is discarded; the test checks only what fetching did to selectedDay.
        source.fetchPage(1, 20).last()
        assertEquals("USDA Non-Discrimination Statement", source.selectedDay.value.dateLabel)
    }

    @Test
    fun documentsRootFolderAndSearch() = runBlocking {
        placeholders.currentSectionId = "1107"
        val root = RootDocumentsSource(documents()).result.last() as Resource.Success<DocumentsFolder>
        assertEquals(listOf("Handbooks", "School Committee"), root.data.folders.map { it.folderName })
        assertEquals(1, root.data.assets.size)
        val search = FolderContentsSource(documents(), "minutes").result.last() as Resource.Success<DocumentsFolder>
        // The search result is a folder with its own id, distinct from any real folder's, and it
        // holds the one matching asset.
        assertEquals(-2L, search.data.id)
        assertEquals(1, search.data.assets.size)
        // A search the server refuses (no text) ends in an error.
        assertTrue(FolderContentsSource(documents(), " ").result.last() is Resource.Error)
    }
}
