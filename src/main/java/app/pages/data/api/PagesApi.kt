/*
 * Declares the Retrofit GET call that returns the pages list reply.
 */
package app.pages.data.api

import retrofit2.Response
import retrofit2.http.GET

interface PagesApi {
    @GET("v1/o/[school_id]/s/[section_id]/pages.json")
    suspend fun fetchPages(): Response<PagesResponse>
}
