/*
 * Handles each result of registering a photo. On success it decodes the stream into a bitmap and
 * saves it as JPEG under externalDir. It then uploads the file to the returned presigned URL and
 * passes the upload results to PhotoUploadCollector. Error and loading results only change the
 * dialog's message and progress flags.
 */
package app.attachments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.attachments.AttachmentsDialogViewModel.Companion.showError
import app.attachments.AttachmentsDialogViewModel.Companion.showLoading
import app.attachments.dto.CreateAttachmentResponse
import app.di.Resource
import com.branelor.granbyma.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class PhotoAttachmentJob(
    val viewModel: AttachmentsDialogViewModel,
    val stream: InputStream?,
    val fileName: String,
    val externalDir: String?
) {
    /**
     * Called once for every result of the flow collected in uploadAttachment.
     */
    suspend operator fun invoke(result: Resource<CreateAttachmentResponse>) {
        // if upload attachment endpoint is successful
        if (result is Resource.Success) {

            // mapping to domain object
            val attachment = viewModel.mapper.toAttachment(result.data)

            // convert inputstream into file
            val inputStream: InputStream? = stream
            // Stays null when the stream is null or writing fails, and then nothing is uploaded
            // and an error is shown.
            var file: File? = null
            if (inputStream != null) {
                // Decoding happens before the try. If the data is not an image, the result is
                // null, imageBM!! throws inside the try, and an error is shown.
                val imageBM: Bitmap? = BitmapFactory.decodeStream(inputStream)
                try {
                    val target = File((externalDir ?: "") + File.separator + fileName)
                    // This is the same containment rule as for documents: a name that escapes
                    // externalDir, such as "../x", throws here and no file is kept.
                    if (target.canonicalFile.parentFile != File((externalDir ?: "") + File.separator).canonicalFile) {
                        throw IOException("Invalid file name: $fileName")
                    }
                    file = target
                    // FileOutputStream below overwrites an existing file, so an existing name is
                    // reused.
                    file.createNewFile()
                    val bos = ByteArrayOutputStream()
                    // The saved bytes are JPEG at full quality whatever the name's extension. The
                    // MIME type sent with the upload still comes from the file name.
                    imageBM!!.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                    val bitmapData = bos.toByteArray()
                    val fos = FileOutputStream(file)
                    fos.write(bitmapData)
                    fos.flush()
                    fos.close()
                } catch (e: Exception) {
                    file = null
                    e.printStackTrace()
                }
            }

            // upload file only if not null
            if (file != null) {
                val uploadFile = viewModel.repository.uploadFile(
                    attachment.presigned_url,
                    file,
                    viewModel.getMimeType(fileName)
                )
                uploadFile.collect(
                    PhotoUploadCollector(attachment, file, viewModel)
                )
            } else viewModel.showError(R.string.error_message)
        }
        if (result is Resource.Error) {
            viewModel.showError(R.string.error_message)
        }
        if (result is Resource.Loading) {
            viewModel.showLoading()
        }
    }
}
