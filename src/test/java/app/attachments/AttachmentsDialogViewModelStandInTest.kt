/*
 * Drives AttachmentsDialogViewModel's document upload over real HTTP against the rooms server from
 * StandInServers. setUp logs in through the auth API for an access token, builds a client that
 * sends it as a bearer header on every request, and wires the view model to a repository over that
 * client. The view model works asynchronously, so each test pumps the Robolectric main looper
 * until a LiveData value appears or ten seconds pass. It then asserts on attachedItem, attachments
 * and the message states.
 */
package app.attachments

import android.os.Looper
import app.attachments.provider.mapper.AttachmentMapper
import app.attachments.provider.repository.AttachmentsApi
import app.attachments.provider.repository.AttachmentsRepository
import app.auth.network.AuthApiFactory
import app.auth.network.AuthPlaceholder
import app.auth.network.BaseUrlFactory
import com.branelor.auth.provider.repository.models.LoginUserDTO
import com.branelor.granbyma.R
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServers

/** The attachments sheet's view model adding a document (create, copy, presigned upload) against the rooms stand-in. */
@RunWith(RobolectricTestRunner::class)
class AttachmentsDialogViewModelStandInTest {

    private lateinit var viewModel: AttachmentsDialogViewModel

    @Before
    fun setUp() {
        val urls = StandInServers.start()
        val auth = Retrofit.Builder().baseUrl(BaseUrlFactory(AuthPlaceholder()).get())
            .addConverterFactory(GsonConverterFactory.create()).build()
        // Login is called inside runBlocking. body()!! throws when the response has no body, which
        // fails setup before any test runs.
        val token = runBlocking {
            AuthApiFactory(AuthPlaceholder()) { auth }.get()
                .login(LoginUserDTO(userName = "student@granby.example", password = "student-pass")).body()!!.accessToken
        }
        // Each outgoing request is rebuilt with the Authorization header, so every rooms call is
        // authenticated.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(urls.rooms).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        viewModel = AttachmentsDialogViewModel(AttachmentsRepository(retrofit.create(AttachmentsApi::class.java)), AttachmentMapper())
        viewModel.nameInput.value = "assignments"
        // Starting from an empty list lets the success test expect exactly one entry after the
        // upload.
        viewModel.attachments.value = arrayListOf()
    }

    @After
    fun tearDown() = StandInServers.stop()

    /**
     * Each pass runs the main looper's queued tasks, where posted LiveData values land, then
     * sleeps 20 ms so background work can move on. At the 10 second timeout it returns quietly,
     * and the asserts that follow report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun documentIsUploadedAndAdded() {
        // Each test gets its own temporary directory, so files from one test cannot affect
        // another.
        val dir = Files.createTempDirectory("attach").toString()
        viewModel.uploadAttachment("My notes".byteInputStream(), dir, Document("notes.txt"), "notes.txt")
        idleUntil { viewModel.attachedItem.value != null }
        assertTrue(viewModel.attachedItem.value!!.id.startsWith("att"))
        assertEquals(1, viewModel.attachments.value!!.size)
        assertEquals(R.string.success_message, viewModel.successMessageState.value)
    }

    @Test
    fun nameLeadingOutOfTheFolderIsRefused() {
        val dir = Files.createTempDirectory("attach").toString()
        // A name containing "../" must end in the error message and leave attachedItem null, so
        // nothing is added.
        viewModel.uploadAttachment("x".byteInputStream(), dir, Document("../escape.txt"), "../escape.txt")
        idleUntil { viewModel.errorMessageState.value != null }
        assertEquals(R.string.error_message, viewModel.errorMessageState.value)
        assertNull(viewModel.attachedItem.value)
    }
}
