/*
 * Turns the results of one attachment's file upload into dialog state. A success appends the
 * attachment to the current list, publishes it as the new attachment, rechecks the limit and posts
 * a success message. Error and loading results only change the message and progress flags.
 */
package app.attachments

import app.attachments.AttachmentsDialogViewModel.Companion.showError
import app.attachments.AttachmentsDialogViewModel.Companion.showLoading
import app.attachments.AttachmentsDialogViewModel.Companion.showSuccess
import app.di.Resource
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.granbyma.R
import kotlinx.coroutines.flow.FlowCollector

class AttachmentEmitter(
    private val attachment: Attachment,
    private val viewModel: AttachmentsDialogViewModel,
) : FlowCollector<Resource<Any>> {
    override suspend fun emit(value: Resource<Any>) {
        if (value is Resource.Success) {
            // let runs even when no list is set; then nothing is added, but newAttachment is still
            // set.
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
