/*
 * Makes one delete call for all the ids and reports the outcome through an emit function that the
 * caller passes in. Network failures and non-2xx responses become Error resources.
 */
package app.attachments.provider.repository

import app.calendar.ui.orZero
import app.di.Resource
import java.io.IOException

/**
 * Deletes the given attachments and emits a success or an error resource.
 */
class DeleteAttachmentSuspend(
    private val attachmentsRepository: AttachmentsRepository,
    private val attachmentIds: List<String>,
    private val sectionName: String
) {

    suspend operator fun invoke(emit: suspend (Resource<Any?>) -> Unit) {
        // Only IOException is caught. It emits an Error with code 0 and returns, because there is
        // no response to inspect.
        val response = try {
            attachmentsRepository.api.deleteAttachment(sectionName, attachmentIds.joinToString(","))
        } catch (e: IOException) {
            emit(Resource.Error(Any(), e.message ?: "", 0))
            return
        }
        // Any 2xx status emits Success. Any other status puts the HTTP message and status code
        // into the Error.
        if (response.isSuccessful) {
            response.body()
            emit(
                Resource.Success(Any())
            )
        } else {
            emit(
                Resource.Error(
                    Any(),
                    response.message() ?: "",
                    response.code().orZero()
                )
            )
        }
    }
}
