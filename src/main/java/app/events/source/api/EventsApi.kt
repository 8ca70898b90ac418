/*
 * Retrofit interface for the paged events list request.
 */
package app.events.source.api

import app.events.source.model.EventsListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface EventsApi {
    /**
     * Retrofit leaves out a query parameter whose value is null, so a null filterId sends no
     * filter_id.
     */
    @GET("v2/s/[section_id]/events.json")
    suspend fun fetchEvents(
        @Query("filter_id") filterId: Long?,
        @Query("date") date: String,
        @Query("page_no") pageNumber: Int,
        @Query("page_size") pageSize: Int
    ): Response<EventsListResponse>
}
