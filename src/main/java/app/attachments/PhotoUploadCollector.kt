/*
 * Reports the upload of a saved photo back to the dialog view model. A success appends the
 * attachment to the current list when there is one, publishes it as the new attachment, rechecks
 * the ten-item limit and posts a success message. Error and loading results only update the
 * message and progress state.
 */
package app.attachments

import app.attachments.AttachmentsDialogViewModel.Companion.showError
import app.attachments.AttachmentsDialogViewModel.Companion.showLoading
import app.attachments.AttachmentsDialogViewModel.Companion.showSuccess
import app.di.Resource
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.granbyma.R
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class PhotoUploadCollector(
    private val attachment: Attachment,
    private val file: File,
    private val viewModel: AttachmentsDialogViewModel,
) : FlowCollector<Resource<Any>> {

    override suspend fun emit(value: Resource<Any>) {
        if (value is Resource.Success) {
            viewModel.attachments.value.let {
                it?.add(attachment)
            }

            viewModel.newAttachment.value = attachment
            viewModel.isAttachmentLimitReached(viewModel.attachments.value)
            viewModel.showSuccess(R.string.success_message)
        }

        if (value is Resource.Error) {
            viewModel.showError(R.string.error_message)
        }

        if (value is Resource.Loading) {
            viewModel.showLoading()
        }
    }
}
