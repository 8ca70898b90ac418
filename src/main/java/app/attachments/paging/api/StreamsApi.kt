/*
 * Retrofit endpoint for a class's streams; page_token, page_size and stream_type go as query
 * parameters, and Retrofit leaves out a null stream_type.
 */
package app.attachments.paging.api

import app.stream.data.dto.StreamListDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface StreamsApi {

    @GET("v1/classes/[class_id]/streams")
    suspend fun fetchStreams(
        @Query("page_token") pageToken: String,
        @Query("page_size") pageSize: Int,
        @Query("stream_type") streamType: String?
    ): Response<StreamListDTO>
}
