/*
 * Parcelable data class holding an attachment's id, URLs, file name, MIME type and alt text, each
 * defaulting to empty.
 */
package com.branelor.attachments.provider.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Attachment(
    val id : String = "",
    val presigned_url: String = "",
    val public_url: String = "",
    val fileName: String = "",
    val mime_type: String = "",
    val alt_text: String = ""
) : Parcelable
