/*
 * Leaves the submit-assignment screen, first deleting uploaded file attachments when the work has
 * not been submitted.
 */
package app.submit_assignment

import androidx.navigation.fragment.findNavController
import app.attachments.source.AttachmentType
import app.calendar.ui.orFalse
import com.branelor.app.submit_assignment.SubmitAssignmentFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn

class SubmitAttachmentsAction(private val listener: SubmitAssignmentFragment) : Function0<Unit> {
    override fun invoke() {
        val viewModel = listener.fragment.viewModel
        if (!viewModel.submittedLiveData.value.orFalse()) {
            viewModel.attachmentsLiveData.value?.apply {
                if (isNotEmpty()) {
                    // Only FILE items are deleted; a non-empty list without any still sends a call
                    // with no ids.
                    val attachmentIds = filter { it.attachmentType == AttachmentType.FILE }.map { it.id }
                    viewModel.attachmentsRepository.deleteAttachments(
                        sectionName = "assignments",
                        attachmentsIds = attachmentIds
                    ).launchIn(GlobalScope)
                }
            }
        }
        // Navigation back happens in every case, whether or not anything was deleted.
        listener.fragment.findNavController().navigateUp()
    }
}
