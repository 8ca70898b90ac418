/*
 * Retrofit endpoint for one page of a class's chat threads.
 */
package app.chat.repo.api

import app.chat.repo.api.dto.ChatThreadsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ChatApi {
    /**
     * Retrofit omits a null pageToken from the query; Response hands back error statuses instead
     * of throwing.
     */
    @GET("v1/classes/[class_id]/chat_threads")
    suspend fun getChatThreads(
        @Query("page_token") pageToken: String?,
        @Query("page_size") pageSize: Int
    ): Response<ChatThreadsResponse>
}
