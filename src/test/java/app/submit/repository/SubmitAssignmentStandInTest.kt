/*
 * Uploads an attachment and submits it with an assignment, using the app's repositories against
 * StandInServers' rooms URL. setUp signs in for a token and builds a rooms Retrofit whose client
 * adds a Bearer Authorization header. The test creates an attachment, uploads a temp file to its
 * presigned URL and submits it by id. It then deletes the attachment and expects a second submit
 * to be refused with 422. Each repository call returns a flow of Resource, and last() takes its
 * final outcome.
 */
package app.submit.repository

import app.attachments.dto.CreateAttachmentRequest
import app.attachments.dto.CreateAttachmentResponse
import app.attachments.provider.repository.AttachmentsApi
import app.attachments.provider.repository.AttachmentsRepository
import app.auth.network.AuthApiFactory
import app.auth.network.AuthPlaceholder
import app.auth.network.BaseUrlFactory
import app.di.Resource
import app.submit.factory.AssignmentSubmission
import app.submit.factory.AssignmentSubmissionMapper
import com.branelor.auth.provider.repository.models.LoginUserDTO
import java.io.File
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
import velnorix.repository.api.SubmitAssignmentApi

/** Submitting an assignment with an uploaded attachment, as the submit screen's repositories do it, against the rooms stand-in. */
class SubmitAssignmentStandInTest {

    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        val urls = StandInServers.start()
        // This Retrofit has no client with the token header, because the token is not known yet.
        val auth = Retrofit.Builder().baseUrl(BaseUrlFactory(AuthPlaceholder()).get())
            .addConverterFactory(GsonConverterFactory.create()).build()
        // runBlocking is needed because setUp is not a suspend function. body()!! throws if login
        // gives no body.
        val token = runBlocking {
            AuthApiFactory(AuthPlaceholder()) { auth }.get()
                .login(LoginUserDTO(userName = "student@granby.example", password = "student-pass")).body()!!.accessToken
        }
        // header() replaces any Authorization header already set, so every request through
        // retrofit carries this token.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        retrofit = Retrofit.Builder().baseUrl(urls.rooms).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    @After
    fun tearDown() = StandInServers.stop()

    @Test
    fun uploadedAttachmentIsSubmittedAndDeletedOneIsRefused() = runBlocking {
        val attachments = AttachmentsRepository(retrofit.create(AttachmentsApi::class.java))
        val submit = SubmitAssignmentRepository(retrofit.create(SubmitAssignmentApi::class.java), AssignmentSubmissionMapper())

        // The first step only creates the attachment record; its response gives the id and the
        // presigned URL used next.
        val created = attachments.uploadAttachment("assignments", CreateAttachmentRequest("essay.txt", "text/plain")).last()
        val attachment = (created as Resource.Success<*>).data as CreateAttachmentResponse
        val file = File.createTempFile("essay", ".txt").apply { writeText("The Silk Road linked east and west.") }
        // The file is uploaded to the URL returned by the create call; success of this upload is
        // checked before submitting.
        assertTrue(attachments.uploadFile(attachment.presigned_url!!, file, "text/plain").last() is Resource.Success<*>)

        // The attachment is referenced only by id; "sub2" is the submission sent both times.
        val sent = submit.submitAssignment(AssignmentSubmission("sub2", "My essay", listOf(attachment.id!!))).last()
        assertTrue(sent is Resource.Success<*>)

        // An attachment deleted (as when the screen is left unsubmitted) can no longer be submitted.
        attachments.deleteAttachments("assignments", listOf(attachment.id!!)).last()
        val refused = submit.submitAssignment(AssignmentSubmission("sub2", "Again", listOf(attachment.id!!))).last()
        // The refusal arrives as an Error carrying the server's code, so the same submit that
        // succeeded above now yields 422.
        assertEquals(422, (refused as Resource.Error<*>).errorCode)
    }
}
