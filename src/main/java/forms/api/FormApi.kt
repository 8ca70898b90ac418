/*
 * Retrofit interface where each call takes a full URL through @Url rather than a base-relative
 * path. The fetch is a plain GET, while the submit POSTs the map serialized as a JSON body.
 */
package forms.api

import com.google.gson.internal.LinkedTreeMap
import forms.api.response.FormsRequestResponse
import forms.api.response.SubmitFormResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface FormApi {

    @GET
    suspend fun fetchForm(@Url url: String): Response<FormsRequestResponse>

    @Headers("Content-Type: application/json")
    @POST
    suspend fun submitForm(
        @Url url: String,
        @Body body: LinkedTreeMap<String, Any>
    ): Response<SubmitFormResponse>

}
