package app.attachments

import app.attachments.AttachmentsDialogViewModel.Companion.showError
import app.attachments.AttachmentsDialogViewModel.Companion.showSuccess
import app.attachments.dto.CreateAttachmentRequest
import app.di.Resource
import com.branelor.granbyma.R
import kotlinx.coroutines.flow.collect

/**
 * Videos only register the attachment; no file bytes are uploaded here.
 */
class VideoAttachmentJob(val viewModel: AttachmentsDialogViewModel, val fileName: String) {
    suspend operator fun invoke() {
        viewModel.repository.uploadAttachment(
            viewModel.nameInput.value ?: "",
            CreateAttachmentRequest(
                name = fileName,
                mime_type = viewModel.getMimeType(fileName)
            )
        ).collect { result ->
            if (result is Resource.Success) {
                // Success is shown as soon as registration succeeds, and newAttachment is never
                // set for videos.
                viewModel.showSuccess(R.string.success_message)
            }
            // Loading results are ignored, so no loading state is shown for videos.
            if (result is Resource.Error) {
                viewModel.showError(R.string.error_message)
            }
        }
    }
}
