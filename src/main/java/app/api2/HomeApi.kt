/*
 * Retrofit interface that fetches the whole home payload from a coroutine.
 */
package app.api2

import app.api.model.HomeSectionResponse
import retrofit2.Response
import retrofit2.http.GET

interface HomeApi {

    /**
     * Returning Response means HTTP errors do not throw, so callers check isSuccessful and a
     * possibly null body.
     */
    @GET("v2/o/[school_id]/home.json")
    suspend fun getHome(): Response<HomeSectionResponse>
}
