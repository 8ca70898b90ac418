/*
 * Declares the Retrofit calls for attachments: create an attachment record under a section, PUT
 * file bytes to a full URL, and delete records by id.
 */
package app.attachments.provider.repository

import app.attachments.dto.CreateAttachmentRequest
import app.attachments.dto.CreateAttachmentResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface AttachmentsApi {
    @POST("v1/{sectionName}/attachments")
    suspend fun uploadAttachment(
        @Path("sectionName") sectionName: String,
        @Body requestBody: CreateAttachmentRequest
    ): Response<CreateAttachmentResponse>

    @PUT
    suspend fun uploadFileToUrl(@Url url: String, @Body requestBody: RequestBody): Response<Void>

    /**
     * attachmentIds is a single query value, such as "a,b" for ids a and b.
     */
    @DELETE("v1/{sectionName}/attachments")
    suspend fun deleteAttachment(
        @Path("sectionName") sectionName: String,
        @Query("attachment_ids") attachmentIds: String
    ): Response<Void>
}
