/*
 * Display model for one attachment; @Parcelize makes it Parcelable so it can travel in a Bundle or
 * Intent.
 */
package app.attachments.source

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AttachmentUI(
    @JvmField
    val id: String,
    @JvmField
    val fileName: String?,
    @JvmField
    val url: String?,
    @JvmField
    val attachmentType: AttachmentType?,
    @JvmField
    val fileType: FileType?
) : Parcelable {
    /**
     * The no-argument form builds an empty-string LINK entry with UNDEFINED file type.
     */
    constructor(): this("", "", "", AttachmentType.LINK, FileType.UNDEFINED)
}
