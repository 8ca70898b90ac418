/*
 * Handles the results of registering a document or video. On success it maps the response to an
 * attachment, copies the stream into externalDir under the file name, and uploads that file to the
 * attachment's presigned URL. The upload results are then passed to AttachmentEmitter. Error and
 * loading results only update the dialog's flags.
 */
package app.attachments

import app.attachments.AttachmentsDialogViewModel.Companion.showError
import app.attachments.AttachmentsDialogViewModel.Companion.showLoading
import app.attachments.dto.CreateAttachmentResponse
import app.di.Resource
import com.branelor.granbyma.R
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class DocumentUploadCollector(private val job: DocumentAttachmentJob) :
    FlowCollector<Resource<CreateAttachmentResponse>> {
    override suspend fun emit(value: Resource<CreateAttachmentResponse>) {
        if (value is Resource.Success) {
            val attachment = job.viewModel.mapper.toAttachment(value.data)
            val file = File("${job.externalDir}/${job.fileName}")
            // The file's canonical parent must be externalDir itself. A name like "../x" or
            // "sub/x" is refused with an error before anything is written.
            if (file.canonicalFile.parentFile != File("${job.externalDir}/").canonicalFile) {
                job.viewModel.showError(R.string.error_message)
                return
            }
            // use closes both streams. With a null stream nothing is copied, but the upload still
            // goes ahead.
            job.stream?.use { inputStream ->
                file.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            val uploadFile = job.viewModel.repository.uploadFile(
                attachment.presigned_url,
                file,
                job.viewModel.getMimeType(job.fileName)
            )
            uploadFile.collect(
                AttachmentEmitter(attachment, job.viewModel)
            )
        }

        if (value is Resource.Error) {
            job.viewModel.showError(R.string.error_message)
        }

        if (value is Resource.Loading) {
            job.viewModel.showLoading()
        }
    }

}
