/*
 * Declares the Retrofit call that fetches the calendar dates for a year, optionally narrowed by a
 * filter string.
 */
package app.calendar.data.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CalendarApi {

    @GET("v2/s/[section_id]/calendar")
    suspend fun fetchCalendar(
        @Query("filter") filters: String?,
        @Query("year") year: Int
    ): Response<CalendarDatesResponse>
}
