/*
 * Fetches and posts a version-one form through FormFetcher and FormSubmitter, over FormRepository
 * and FormApi. setUp builds the form URL on the api URL. Its client carries an interceptor that
 * rewrites every request to plain http on the api URL's port, which matches what FormFetcher does
 * to form URLs. The submit test fetches the form first and posts to the URL the fetched form
 * carries, so a failed fetch stops the test before any post.
 */
package app.forms.data.repository

import app.di.Resource
import app.forms.di.database.FormFieldsStub
import com.branelor.media.forms.provider.repository.api.models.FormFieldTypes
import com.google.gson.internal.LinkedTreeMap
import forms.api.FormApi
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

/** Forms v1: a section's form fetched and posted through FormFetcher and FormSubmitter, on the stand-in. */
class FormRepositoryStandInTest {

    private lateinit var repository: FormRepository
    private lateinit var formUrl: String

    @Before
    fun setUp() {
        val urls = StandInServers.start()
        formUrl = urls.api + "v1/o/101/s/1108/forms/301.json"
        // FormFetcher moves form URLs onto https; the stand-in's plain http side answers the same routes.
        val plainPort = java.net.URI(urls.api).port
        // The rewrite changes only the scheme and the port and keeps the host, path and query, so
        // every route answers as if it had been called on the api URL.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().scheme("http").port(plainPort).build()).build())
        }.build()
        val api = Retrofit.Builder().baseUrl(urls.api).client(client).addConverterFactory(GsonConverterFactory.create())
            .build().create(FormApi::class.java)
        repository = FormRepository(FormFieldsStub(), api)
    }

    @After
    fun tearDown() = StandInServers.stop()

    @Test
    fun fetchesTheSectionsFormWithItsFields() = runBlocking {
        val form = (FormFetcher(repository, formUrl).result.last() as Resource.Success).data
        assertEquals("Ask a Question", form.name)
        assertEquals(
            listOf(FormFieldTypes.INPUT_FIELD, FormFieldTypes.EMAIL_FIELD, FormFieldTypes.DROPDOWN_FIELD, FormFieldTypes.TEXT_AREA_FIELD),
            form.fields.map { it.fieldType },
        )
        // The dropdown is the third field, and its items keep the order they arrive in.
        assertEquals(listOf("Academics", "Transportation", "Other"), form.fields[2].items.map { it.name })
    }

    @Test
    fun anIncompleteFormIsRefusedAndACompleteOneSent() = runBlocking {
        val form = (FormFetcher(repository, formUrl).result.last() as Resource.Success).data
        // Email is empty, and topic and question are missing, so the submitter yields an Error.
        val partial = LinkedTreeMap<String, Any>().apply { put("name", "Sam Lee"); put("email", "") }
        assertTrue(FormSubmitter(repository, form.url, partial).result.last() is Resource.Error)
        // Topic stays empty while the other fields are filled and the post succeeds, so an empty
        // value passes for that field.
        val full = LinkedTreeMap<String, Any>().apply {
            put("name", "Sam Lee"); put("email", "sam@example.org"); put("topic", ""); put("question", "When is the trip?")
        }
        assertTrue(FormSubmitter(repository, form.url, full).result.last() is Resource.Success)
    }
}
