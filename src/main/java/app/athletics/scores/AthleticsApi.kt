/*
 * Declares the Retrofit call that fetches one page of scores and schedules for a filter and date.
 */
package app.athletics.scores

import app.athletics.scores.model.AthleticsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AthleticsApi {

    /**
     * Retrofit leaves out a query parameter whose value is null.
     */
    @GET("v2/s/[section_id]/scores_schedules.json")
    suspend fun fetchScoresSchedules(
        @Query("filter_id") filter_ids: String,
        @Query("date") date: String,
        @Query("page_no") page: Int?,
        @Query("page_size") page_size: Int?
    ): Response<AthleticsResponse>
}
