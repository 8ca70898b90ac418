/*
 * Registers a document with the repository under the current name input, or an empty string, and
 * hands each result to a DocumentUploadCollector.
 */
package app.attachments

import app.attachments.dto.CreateAttachmentRequest
import java.io.InputStream

class DocumentAttachmentJob(val viewModel: AttachmentsDialogViewModel, val fileName: String, val stream: InputStream?, val externalDir: String?) {
    suspend operator fun invoke() {
        val uploadAttachmentFlow = viewModel.repository.uploadAttachment(
            viewModel.nameInput.value ?: "",
            CreateAttachmentRequest(
                name = fileName,
                mime_type = viewModel.getMimeType(fileName)
            )
        )
        uploadAttachmentFlow.collect(
            DocumentUploadCollector(this@DocumentAttachmentJob)
        )
    }
}
