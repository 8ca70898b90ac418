/*
 * Declares the Retrofit endpoints for forms: a paged, searchable list of forms, the elements of
 * one form with their choices, and submitting a response to a form. Each call is a suspend
 * function returning a Response, so HTTP error statuses reach the caller as unsuccessful responses
 * rather than as exceptions.
 */
package app.forms.api

import com.branelor.media.forms_v2.provider.repository.models.FormElementDTO
import com.branelor.media.forms_v2.provider.repository.models.FormsResponseDTO
import com.branelor.media.forms_v2.provider.repository.models.SubmitFormBody
import com.branelor.media.forms_v2.provider.repository.models.SubmitFormResponse
import com.github.jasminb.jsonapi.JSONAPIDocument
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FormsApi {

    /**
     * Retrofit appends page[number] and query to the fixed scope parameters; a null page leaves
     * page[number] out of the request.
     */
    @GET("/api/v1/forms?scope=visible_on_school_mobile_app&secondary_organization_id=[school_id]")
    suspend fun listForms(
        @Query("page[number]") page: Int?,
        @Query("query") searchText: String
    ): Response<JSONAPIDocument<List<FormsResponseDTO>>>

    /**
     * include=element_choices asks the JSON:API server to return each element's choices as
     * included resources in the same document.
     */
    @GET("/api/v1/forms/{formId}/elements?include=element_choices")
    suspend fun listFormElements(
        @Path("formId") id: String
    ): Response<JSONAPIDocument<List<FormElementDTO>>>

    /**
     * The body is encoded by the Retrofit instance's converter and posted to the responses path of
     * the form given by id.
     */
    @POST("/api/v1/forms/{formId}/responses")
    suspend fun submitForm(
        @Path("formId") id: String,
        @Body body: SubmitFormBody
    ): Response<SubmitFormResponse>

}
