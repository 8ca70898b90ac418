package app.notifications.api

import app.notifications.api.model.NotificationsFeedResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The notifications sent to the selected section, a page at a time, like the other section feeds;
 * [section_id] is filled in by the request interceptor.
 */
interface NotificationsFeedApi {
    /**
     * Square brackets, not braces, so Retrofit leaves the placeholder for the interceptor. page_no
     * starts at 1.
     */
    @GET("v2/s/[section_id]/notifications.json")
    suspend fun fetchNotifications(
        @Query("page_no") page: Int,
        @Query("page_size") pageSize: Int
    ): Response<NotificationsFeedResponse>
}
