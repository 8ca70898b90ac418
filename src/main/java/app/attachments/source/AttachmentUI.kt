package app.attachments.source

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AttachmentUI(
    val id: String,
    val fileName: String?,
    val url: String?,
    val attachmentType: AttachmentType?,
    val fileType: FileType?
) : Parcelable {
    /**
     * No-arg constructor gives an empty id with a link type and UNDEFINED file type.
     */
    constructor(): this("", "", "", AttachmentType.LINK, FileType.UNDEFINED)
}
