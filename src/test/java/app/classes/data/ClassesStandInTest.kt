/*
 * Runs ClassesRepository, ClassesDataSource and AssignmentPageSource over HTTP to the rooms URL
 * from StandInServers, under Robolectric. setUp builds one OkHttpClient holding the
 * WardHeaderInterceptor and the AuthInterceptor, and every rooms service in a test is created from
 * it. The token signIn stores on auth and the class id set on ward therefore reach every later
 * request. A test needs signIn before loading classes to get an authorized answer; the last test
 * skips it and expects 401. Assignments are read only after the classes load, because ward's class
 * id is filled by that load.
 */
package app.classes.data

import app.assignment.data.AssignmentPageSource
import app.assignment.data.AssignmentRepository
import app.assignments.api.model.AssignmentMapper
import app.assignments.api.model.AssignmentsList
import app.auth.AuthApi
import app.auth.AuthInterceptor
import app.auth.network.AuthApiFactory
import app.auth.network.AuthPlaceholder
import app.auth.network.BaseUrlFactory
import app.classes.model.ClassRouteStub
import app.di.Resource
import app.net.interceptor.WardHeaderInterceptor
import app.teacher.api.AssignmentService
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
 * The classes list (ClassesDataSource into ClassesRepository) and a page of assignments
 * (AssignmentPageSource) on the rooms stand-in, signed in through the sign-in stand-in, with the
 * app's interceptors filling the token, the ward header and the selected class.
 */
@RunWith(RobolectricTestRunner::class)
class ClassesStandInTest {

    private lateinit var auth: AuthInterceptor
    private lateinit var ward: WardHeaderInterceptor
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        val urls = StandInServers.start()
        auth = AuthInterceptor(urls.rooms)
        ward = WardHeaderInterceptor(urls.rooms)
        // OkHttp runs application interceptors in the order they are added, so ward sees each
        // request before auth does.
        val client = OkHttpClient.Builder().addInterceptor(ward).addInterceptor(auth).build()
        retrofit = Retrofit.Builder().baseUrl(urls.rooms).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    @After
    fun tearDown() = StandInServers.stop()

    /**
     * Signs in through a second Retrofit aimed at the sign-in URL from BaseUrlFactory, not the
     * rooms URL, and keeps only the accessToken on auth. The idToken isn't used here.
     */
    private fun signIn(email: String, password: String) = runBlocking {
        val idRetrofit = Retrofit.Builder().baseUrl(BaseUrlFactory(AuthPlaceholder()).get())
            .addConverterFactory(GsonConverterFactory.create()).build()
        val api: AuthApi = AuthApiFactory(AuthPlaceholder()) { idRetrofit }.get()
        // body()!! throws if the sign-in fails, which stops the test here instead of letting later
        // calls go out without a token.
        auth.token = api.login(LoginUserDTO(userName = email, password = password)).body()!!.accessToken
    }

    /**
     * Each call makes a new repository, so its class and tab state start empty, while the
     * ClassesApi it wraps still shares the intercepted client.
     */
    private fun classes() = ClassesRepository(ward, retrofit.create(ClassesApi::class.java), ClassRouteStub())

    private fun assignments(repository: ClassesRepository, filter: String): Resource<AssignmentsList> = runBlocking {
        val source = AssignmentPageSource(
            AssignmentRepository(retrofit.create(AssignmentService::class.java), AssignmentMapper()), "", 20, filter
        )
        // The source emits Loading first. This waits past it and returns whichever Success or
        // Error comes next, and callers then cast the result.
        source.sourceData().first { it !is Resource.Loading }
    }

    @Test
    fun studentGetsClassesFirstSelectedAndItsAssignments() = runBlocking {
        signIn("student@granby.example", "student-pass")
        val repository = classes()
        // If the flow ends without a Success, first throws NoSuchElementException and the test
        // fails. Otherwise the repository's flows are filled before they are read below.
        ClassesDataSource(repository, null).result.first { it is Resource.Success }

        assertEquals(listOf("Algebra I", "World History", "Geometry"), repository.classesFlow.value.map { it.className })
        assertEquals("c1", repository.selectedClassFlow.value.classId)
        // Loading the classes also set the selected class's id on ward, the interceptor that every
        // later request passes through.
        assertEquals("c1", ward.classId)
        val created = assignments(repository, "FILTER_CREATED") as Resource.Success
        assertEquals(listOf("Chapter 4 Practice"), created.data.assignments.map { it.title })
        assertEquals("Maria", created.data.assignments.single().teacher.firstName)
        // Nothing of this class is turned in yet.
        assertTrue((assignments(repository, "FILTER_SUBMITTED") as Resource.Success).data.assignments.isEmpty())
    }

    @Test
    fun guardianGetsTheWardsClassesOnlyUnderTheWardId() = runBlocking {
        signIn("parent@granby.example", "parent-pass")
        val repository = classes()
        ClassesDataSource(repository, "u2").result.first { it is Resource.Success }
        // A second load with the same ward id must still leave three classes, so a repeated load
        // doesn't append to the list.
        repository.loadClasses("u2")
        assertEquals(3, repository.classesFlow.value.size)

        // A ward id that is not the guardian's is refused, and the error reaches the caller.
        val refused = ClassesDataSource(repository, "u3").result.first { it !is Resource.Loading }
        assertTrue(refused is Resource.Error)
    }

    @Test
    fun withoutSignInTheClassesAreRefused() = runBlocking {
        // No signIn here, so auth.token was never set. The Error's errorCode carries the HTTP
        // status.
        val refused = ClassesDataSource(classes(), null).result.first { it !is Resource.Loading }
        assertEquals(401, (refused as Resource.Error).errorCode)
    }
}
