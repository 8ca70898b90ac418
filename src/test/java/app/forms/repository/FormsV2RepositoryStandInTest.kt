/*
 * Builds FormsApi through FormsApiProvider from a FormsRoot and two lambdas, one for the converter
 * factory and one for the OkHttp client. The result is wrapped in FormsV2Repository with
 * FormMapperUtils. The client's PlaceholderInterceptor gets its school and section ids before
 * anything is sent, so every request in these tests goes out with school 101. FormsPagingSource,
 * getElements and submitForm all return flows, which the tests read to their last emission.
 */
package app.forms.repository

import app.di.Resource
import app.forms.FormsApiProvider
import app.forms.FormsRoot
import app.forms.api.FormsApi
import app.forms.converter.FormMapperUtils
import app.net.interceptor.PlaceholderInterceptor
import com.branelor.media.forms_v2.provider.repository.models.Answer
import com.branelor.media.forms_v2.provider.repository.models.Attributes
import com.branelor.media.forms_v2.provider.repository.models.Data
import com.branelor.media.forms_v2.provider.repository.models.SubmitFormBody
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServers

/** Forms v2 (list, questions, answers) through the app's own api provider and repository, on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FormsV2RepositoryStandInTest {

    private lateinit var repository: FormsV2Repository

    @Before
    fun setUp() {
        StandInServers.start()
        val placeholders = PlaceholderInterceptor().apply {
            currentSchoolId = "101"
            currentSectionId = "0"
        }
        val client = OkHttpClient.Builder().addInterceptor(placeholders).build()
        // The provider's result is cast to FormsApi, so a value of any other type would throw
        // ClassCastException here.
        val api = FormsApiProvider(FormsRoot(), { GsonConverterFactory.create() }, { client }).get() as FormsApi
        repository = FormsV2Repository(api, FormMapperUtils())
    }

    @After
    fun tearDown() = StandInServers.stop()

    @Test
    fun listsAndSearchesTheSchoolsForms() = runBlocking {
        // An empty query lists all three forms, in the order the server returns them.
        val all = FormsPagingSource(repository, 20, 1, "").result.last()
        assertEquals(listOf("Field Trip Permission", "Volunteer Sign-up", "Robotics Club Sign-up"), (all as Resource.Success).data.forms.map { it.name })
        // The lowercase query still finds the form whose title starts with a capital, so matching
        // ignores case.
        val found = FormsPagingSource(repository, 20, 1, "volunteer").result.last() as Resource.Success
        assertEquals(listOf("volunteer-42"), found.data.forms.map { it.uniqueId })
    }

    @Test
    fun loadsQuestionsInOrderWithTheirChoices() = runBlocking {
        val elements = (repository.getElements("41").last() as Resource.Success).data
        assertEquals(listOf("SHORT_ANSWER", "SINGLE_CHOICE"), elements.map { it.elementType })
        assertEquals(100, elements[0].charactersLimit)
        assertTrue(elements[0].isRequired)
        // elementChoices and each of its entries are nullable, hence the !! on both before the
        // titles are read.
        assertEquals(listOf("Yes", "No"), elements[1].elementChoices!!.map { it!!.title })
    }

    @Test
    fun aMissingRequiredAnswerIsRefusedAndAFullOneIsKept() = runBlocking {
        // Each Answer carries a text in its second slot or a number in its third. This body
        // answers 411 only, leaves out 412, and the submit ends in an Error.
        val partial = SubmitFormBody(Data(Attributes(listOf(Answer(411, "Sam Lee", null)))))
        // toList collects every emission, so the flow has to complete; last then gives its
        // outcome.
        assertTrue(repository.submitForm("field-trip-41", partial).toList().last() is Resource.Error)
        val full = SubmitFormBody(Data(Attributes(listOf(Answer(411, "Sam Lee", null), Answer(412, null, 4121)))))
        assertTrue(repository.submitForm("field-trip-41", full).toList().last() is Resource.Success)
    }
}
