package app.attachments

import app.attachments.AttachmentsDialogViewModel.Companion.showError
import app.attachments.dto.CreateAttachmentRequest
import app.di.Resource
import com.branelor.granbyma.R
import kotlinx.coroutines.flow.collect
import java.io.InputStream

/**
 * Videos go the way documents go: the attachment is registered, then the file is uploaded and the
 * attachment handed back (DocumentUploadCollector).
 */
class VideoAttachmentJob(val viewModel: AttachmentsDialogViewModel, val fileName: String, val stream: InputStream?, val externalDir: String?) {
    suspend operator fun invoke() {
        viewModel.repository.uploadAttachment(
            viewModel.nameInput.value ?: "",
            CreateAttachmentRequest(
                name = fileName,
                mime_type = viewModel.getMimeType(fileName)
            )
        ).collect { result ->
            if (result is Resource.Success) {
                // Copied to externalDir and uploaded as a document is; newAttachment is set once
                // the upload succeeds.
                DocumentUploadCollector(DocumentAttachmentJob(viewModel, fileName, stream, externalDir)).emit(result)
            }
            // The registration's Loading result is ignored; the upload reports its own.
            if (result is Resource.Error) {
                viewModel.showError(R.string.error_message)
            }
        }
    }
}
