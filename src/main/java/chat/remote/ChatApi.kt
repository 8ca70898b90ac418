/*
 * Retrofit interface for the chat backend. It can create or find a thread from a request body,
 * list class attendees, and read a thread's messages. Each call suspends and returns the raw
 * Response, so callers check the status and body themselves.
 */
package chat.remote

import app.chat.dto.ChatThreadDTO
import app.chat.dto.ChatThreadMessagesDTO
import app.chat.dto.CreateChatThreadRequestBodyDTO
import app.chat.dto.FindChatThreadRequestBodyDTO
import app.chat.dto.ParticipantListDTO

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatApi {

    @POST("v1/chat_threads")
    suspend fun createChatThread(@Body body: CreateChatThreadRequestBodyDTO): Response<ChatThreadDTO>

    @POST("v1/chat_threads/find")
    suspend fun findChatThread(@Body body: FindChatThreadRequestBodyDTO): Response<ChatThreadDTO>

    @GET("v1/classes/[class_id]/attendees")
    suspend fun getClassAttendees(): Response<ParticipantListDTO>

    /**
     * A null nextPageToken leaves page_token out of the URL, because Retrofit skips null query
     * values.
     */
    @GET("v1/chat_threads/{chat_thread_id}/messages")
    suspend fun getChatThreadMessages(
        @Path("chat_thread_id") chatThreadId: String,
        @Query("page_token") nextPageToken: String?
    ) : Response<ChatThreadMessagesDTO>
}
