/*
 * Carries one version of a submission's content with its attachments and makes it Parcelable by
 * hand: writeToParcel writes six strings, then an attachment count, then each attachment, and
 * CREATOR reads them back in exactly that order. Changing the order on one side without the other
 * would misread every field after the change.
 */
package com.branelor.app.submit_assignment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.attachments.source.AttachmentUI

@Keep
data class ContentUI(
    val id: String = "",
    val content: String = "",
    val feedback: String = "",
    val version: String = "",
    val createdAt: String = "",
    val turnedAt: String = "",
    val attachments: List<AttachmentUI> = listOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(id)
        parcel.writeString(content)
        parcel.writeString(feedback)
        parcel.writeString(version)
        parcel.writeString(createdAt)
        parcel.writeString(turnedAt)
        // The count is written first so createFromParcel knows how many parcelables follow; an
        // empty list writes nothing after it.
        parcel.writeInt(attachments.size)
        for (i in attachments) {
            parcel.writeParcelable(i, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ContentUI> {
        override fun createFromParcel(parcel: Parcel): ContentUI {
            // Every string field is non-null, so each was written non-null and the !! here depends
            // on that.
            val id = parcel.readString()!!
            val content = parcel.readString()!!
            val feedback = parcel.readString()!!
            val version = parcel.readString()!!
            val createdAt = parcel.readString()!!
            val turnedAt = parcel.readString()!!
            val attachmentsCount = parcel.readInt()
            // Elements are taken as read, without a null check
            @Suppress("UNCHECKED_CAST")
            val attachments = (0 until attachmentsCount).map {
                // ContentUI's class loader is used to resolve each attachment class, and a count
                // of 0 yields an empty list.
                parcel.readParcelable<AttachmentUI>(ContentUI::class.java.classLoader)
            } as List<AttachmentUI>
            return ContentUI(
                id,
                content,
                feedback,
                version,
                createdAt,
                turnedAt,
                attachments
            )
        }

        /**
         * Entries start as null until filled.
         */
        override fun newArray(size: Int): Array<ContentUI?> {
            return arrayOfNulls(size)
        }
    }
}
