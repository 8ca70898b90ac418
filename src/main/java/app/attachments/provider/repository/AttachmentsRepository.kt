/*
 * Wraps the AttachmentsApi calls in cold flows that run on Dispatchers.IO. The two upload flows
 * emit Loading and then the result of safeApiCall. The delete flow hands its own emit to
 * DeleteAttachmentSuspend, which emits only the final Success or Error.
 */
package app.attachments.provider.repository

import app.attachments.dto.CreateAttachmentRequest
import app.di.Resource
import app.util.safeApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class AttachmentsRepository(val api: AttachmentsApi) {
    fun uploadAttachment(
        sectionName: String,
        createAttachmentRequestDTO: CreateAttachmentRequest
    ) = flow {
        emit(Resource.Loading(null))
        emit(
            safeApiCall {
                api.uploadAttachment(
                    sectionName,
                    createAttachmentRequestDTO
                )
            })
    }.flowOn(Dispatchers.IO)

    fun uploadFileToAWS(url: String, file: File, mimeType: String?) = flow {
        emit(Resource.Loading(Any()))
        emit(
            safeApiCall {
                // A null or unparsable MIME type gives a null media type, so the request body has
                // no content type.
                val mediaTypeOrNull = mimeType?.toMediaTypeOrNull()
                // The body reads from the file when OkHttp writes the request, not at this point.
                val requestBody: RequestBody = file.asRequestBody(mediaTypeOrNull)
                api.uploadFileToUrl(url, requestBody)
            })
    }.flowOn(Dispatchers.IO)

    /** The name the upload jobs use for the presigned PUT. */
    fun uploadFile(url: String, file: File, mimeType: String?) = uploadFileToAWS(url, file, mimeType)

    /** DELETE v1/{sectionName}/attachments for the given ids (used when a submission is abandoned). */
    fun deleteAttachments(sectionName: String, attachmentsIds: List<String>) = flow {
        // Passing the flow's emit lets the helper's result resource go straight into this flow.
        DeleteAttachmentSuspend(this@AttachmentsRepository, attachmentsIds, sectionName)(::emit)
    }.flowOn(Dispatchers.IO)
}
