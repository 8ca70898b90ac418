/*
 * Signs in through AuthApi, built on BaseUrlFactory's URL, to get an access token and puts it on
 * AuthInterceptor. It then builds a rooms Retrofit whose client runs WardHeaderInterceptor first
 * and AuthInterceptor second. PostFilter wraps an AttachmentsRepository on StreamsApi and an
 * AttachmentsMapperHolder. Setting filter.kind and calling createDataSource gives a
 * StreamPagingSource, whose first result that is not Loading is mapped and checked. Each test sets
 * ward.classId before loading, and that value picks the class.
 */
package app.stream.paging

import app.attachments.paging.AttachmentsRepository
import app.attachments.paging.api.StreamsApi
import app.attachments.source.AttachmentMapper
import app.auth.AuthApi
import app.auth.AuthInterceptor
import app.auth.network.AuthApiFactory
import app.auth.network.AuthPlaceholder
import app.auth.network.BaseUrlFactory
import app.di.Resource
import app.net.interceptor.WardHeaderInterceptor
import app.stream.data.dto.StreamFilter
import app.stream.data.dto.StreamList
import app.stream.data.dto.StreamResponse
import app.streams.factory.AttachmentsMapperHolder
import app.streams.factory.PostType
import com.branelor.auth.provider.repository.models.LoginUserDTO
import kotlinx.coroutines.flow.first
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
 * A page of a class stream (PostFilter's StreamPagingSource on StreamsApi) on the rooms stand-in,
 * signed in as the student, with the app's interceptors filling the token and the class id.
 */
@RunWith(RobolectricTestRunner::class)
class StreamsStandInTest {

    /**
     * Kept as a field so a test can set classId after setUp and before its request is sent.
     */
    private lateinit var ward: WardHeaderInterceptor
    private lateinit var filter: PostFilter

    @Before
    fun setUp() {
        val urls = StandInServers.start()
        val auth = AuthInterceptor(urls.rooms)
        ward = WardHeaderInterceptor(urls.rooms)
        // Interceptors run in the order added: ward before auth.
        val client = OkHttpClient.Builder().addInterceptor(ward).addInterceptor(auth).build()
        val retrofit = Retrofit.Builder().baseUrl(urls.rooms).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        // The login Retrofit has no client with these interceptors, so the login request carries
        // neither the ward rewriting nor a token.
        val idRetrofit = Retrofit.Builder().baseUrl(BaseUrlFactory(AuthPlaceholder()).get())
            .addConverterFactory(GsonConverterFactory.create()).build()
        val api: AuthApi = AuthApiFactory(AuthPlaceholder()) { idRetrofit }.get()
        // The token must be set before any stream request is made. If login returns no body,
        // body()!! throws and setUp fails.
        auth.token = runBlocking {
            api.login(LoginUserDTO(userName = "student@granby.example", password = "student-pass")).body()!!.accessToken
        }
        filter = PostFilter(
            AttachmentsRepository(retrofit.create(StreamsApi::class.java), StreamResponse()),
            AttachmentsMapperHolder(AttachmentMapper())
        )
    }

    @After
    fun tearDown() = StandInServers.stop()

    /**
     * kind is set before createDataSource, so each call builds a source for that filter. The page
     * is fetched with key "" and size 20, and first skips Loading emissions to wait for a Success
     * or an Error.
     */
    private fun page(kind: StreamFilter): Pair<StreamPagingSource, Resource<StreamList>> = runBlocking {
        filter.kind = kind
        val source = filter.createDataSource()
        source to source.fetchPage("", 20).first { it !is Resource.Loading }
    }

    @Test
    fun allPostsOfTheClassAndAssignmentsOnly() {
        ward.classId = "c1"
        val (source, all) = page(StreamFilter.All)
        // mapItems turns the StreamList into posts; the cast fails the test if the load did not
        // succeed.
        val posts = source.mapItems((all as Resource.Success<StreamList>).data)
        // The order is the stream's order: the announcement, then the assignment.
        assertEquals(listOf(PostType.Announcements, PostType.Assignment), posts.map { it.postType })
        assertEquals("Maria", posts[0].author.firstName)
        // An announcement has no instructions, so its body is shown.
        assertEquals("Quiz on Friday covers chapter 4.", posts[0].body)
        assertEquals("Problems 1-20, show your work.", posts[1].body)

        val (assignmentSource, assignments) = page(StreamFilter.Assignment)
        val onlyAssignments = assignmentSource.mapItems((assignments as Resource.Success<StreamList>).data)
        assertEquals(listOf("Chapter 4 Practice"), onlyAssignments.map { it.title })
        // Only the prefix is checked, so the date text after "Due " may vary.
        assertTrue(onlyAssignments[0].dueDate.startsWith("Due "))
    }

    @Test
    fun unknownClassIsAnError() {
        ward.classId = "no-such-class"
        val (_, result) = page(StreamFilter.All)
        // The server's 404 for an unknown class comes back as an Error with that code, not as a
        // thrown exception.
        assertEquals(404, (result as Resource.Error<*>).errorCode)
    }
}
