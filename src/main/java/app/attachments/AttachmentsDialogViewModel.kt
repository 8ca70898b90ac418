/*
 * Holds the attachment dialog's state and starts uploads. uploadAttachment picks a job by the
 * attachment's runtime type. The job registers the attachment with the repository and writes the
 * stream into externalDir. Collectors then upload the file and report back through showLoading,
 * showError and showSuccess. A successful upload appends to attachments, sets newAttachment and
 * rechecks the ten-item limit. Links follow the same limit rule, and every request's MIME type
 * comes from getMimeType.
 */
package app.attachments

import android.webkit.MimeTypeMap
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.attachments.provider.mapper.AttachmentMapper
import app.attachments.provider.repository.AttachmentsRepository
import com.branelor.attachments.provider.domain.Attachment
import app.imageedit.ImageEdit
import app.attachments.dto.CreateAttachmentRequest
import app.onboarding.BaseViewModel2
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import java.io.InputStream

class AttachmentsDialogViewModel(
    val repository: AttachmentsRepository,
    val mapper : AttachmentMapper
) : BaseViewModel2() {

    /**
     * Starts with no value, so the collectors' add does nothing until a list is set.
     * isAttachmentLimitReached counts a missing list as zero.
     */
    val attachments = MutableLiveData<ArrayList<Attachment>>()

    val newAttachment = MutableLiveData<Attachment>()
    val attachedItem: LiveData<Attachment> = newAttachment

    /**
     * Written only by isAttachmentLimitReached, so it turns true once ten or more attachments are
     * held.
     */
    private val loadingSource = MutableLiveData(false)
    val loadingState: LiveData<Boolean> = loadingSource

    /**
     * Starts as an empty list so addLink can append without a null check.
     */
    val links = MutableLiveData<ArrayList<Link2>>(arrayListOf())

    private val linkItem = MutableLiveData<Link2>()
    val linkItemState: LiveData<Link2> = linkItem

    private val linkLimitSource = MutableLiveData(false)
    val linkLimitState: LiveData<Boolean> = linkLimitSource

    val nameInput = MutableLiveData<String>()


    private val errorMessage = MutableLiveData<Int>()
    val errorMessageState: LiveData<Int> = errorMessage

    private val successMessage = MutableLiveData<Int>()
    val successMessageState: LiveData<Int> = successMessage

    private val isLoading = MutableLiveData<Boolean>()
    val isLoadingState: LiveData<Boolean> = isLoading

    /**
     * These extensions live in the companion so the jobs and collectors can write the private
     * LiveData. postValue lets them run from any thread; the value arrives later on the main
     * thread.
     */
    companion object {
        @JvmStatic
        fun AttachmentsDialogViewModel.showError(@StringRes error: Int) {
            isLoading.postValue(false)
            errorMessage.postValue(error)
        }

        @JvmStatic
        fun AttachmentsDialogViewModel.showLoading() {
            isLoading.postValue(true)
        }

        @JvmStatic
        fun AttachmentsDialogViewModel.showSuccess(@StringRes success: Int) {
            isLoading.postValue(false)
            successMessage.postValue(success)
        }
    }

    /**
     * Only ImageEdit, Video and Document values start an upload; any other type is ignored. Each
     * launch runs in viewModelScope, so the work is cancelled with the view model.
     */
    fun uploadAttachment(
        stream: InputStream?,
        externalDir: String?,
        attachment: Any,
        fileName: String
    ) {
        when (attachment) {
            is ImageEdit -> {
                val uploadAttachmentFlow = repository.uploadAttachment(
                    nameInput.value ?: "",
                    CreateAttachmentRequest(
                        name = fileName,
                        mime_type = getMimeType(fileName),
                        relationship_type = attachment.imageDescription
                    )
                )
                viewModelScope.launch {
                    // Each Resource the registration flow emits is passed to the photo job's
                    // invoke.
                    uploadAttachmentFlow.collect(PhotoAttachmentJob(this@AttachmentsDialogViewModel, stream, fileName, externalDir)::invoke)
                }
            }

            is Video -> {
                viewModelScope.launch {
                    VideoAttachmentJob(this@AttachmentsDialogViewModel, fileName, stream, externalDir)()
                }
            }

            is Document -> {
                viewModelScope.launch {
                    DocumentAttachmentJob(this@AttachmentsDialogViewModel, fileName, stream, externalDir)()
                }
            }
        }
    }


    fun getMimeType(fileName: String): String {
        // Everything after the last dot is used, so "a.tar.gz" looks up "gz";
        // with no dot the whole name is the extension.
        val extension: String = fileName.substring(fileName.lastIndexOf('.') + 1)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        // When the lookup returns null, the generic binary type is sent instead.
        return type ?: "application/octet-stream"
    }

    /**
     * Nine attachments gives false and ten gives true, and a null list counts as zero. setValue
     * requires the main thread.
     */
    fun isAttachmentLimitReached(attachmentList: ArrayList<Attachment>?): Boolean {
        return if ((attachmentList?.size?: 0 ) < 10) {
            loadingSource.value = false
            false
        } else {
            loadingSource.value = true
            true
        }
    }

    fun isLinkLimitReached(linkList: ArrayList<Link2>?): Boolean {
        return if ((linkList?.size?: 0 ) < 10) {
            linkLimitSource.value = false
            false
        } else {
            linkLimitSource.value = true
            true
        }
    }


    /** A link from the insert-link dialog: kept as the last link and added to the list. */
    fun addLink(link: Link2) {
        // apply returns the same list, so reassigning it notifies the observers of links. If links
        // is null, it stays null.
        linkItem.value = link
        links.value = links.value?.apply { add(link) }
    }

}
