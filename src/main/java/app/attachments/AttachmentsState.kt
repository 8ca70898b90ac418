/*
 * Viewer state exposed under two sets of names. Each pair of names refers to one LiveData object,
 * so a write through either name is seen by observers of both.
 */
package app.attachments

import androidx.lifecycle.LiveData
import app.attachments.source.AttachmentUI
import app.onboarding.BaseViewModel2
import androidx.lifecycle.MutableLiveData

class AttachmentsState : BaseViewModel2() {

    /**
     * attachment is a read-only view of this source, and selectedAttachment gives write access to
     * the same object.
     */
    private val attachmentSource = MutableLiveData<AttachmentUI>()
    @JvmField
    val attachment: LiveData<AttachmentUI> = attachmentSource

    @JvmField
    val attachmentList = MutableLiveData<List<AttachmentUI>>()

    private val uploadingSource = MutableLiveData<Boolean>()
    private val downloadingSource = MutableLiveData<Boolean>()

    @JvmField
    val uploading: MutableLiveData<Boolean> = uploadingSource

    @JvmField
    val downloading: MutableLiveData<Boolean> = downloadingSource

    /** The names the viewer's previous/next buttons (NavigationClickListener) use; uploading and
     *  downloading are the previous/next flags the viewer sets. */
    @JvmField
    val attachments: MutableLiveData<List<AttachmentUI>> = attachmentList

    @JvmField
    val selectedAttachment: MutableLiveData<AttachmentUI> = attachmentSource

    @JvmField
    val previousEnabled: MutableLiveData<Boolean> = uploadingSource

    @JvmField
    val nextEnabled: MutableLiveData<Boolean> = downloadingSource


}
