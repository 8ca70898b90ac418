package com.branelor.media.forms_v2.provider.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * One form of the forms list, handed to the details screen as its "form" argument. Its elements
 * are loaded by id and the answers are posted under uniqueId.
 */
data class FormV2(
    val id: String,
    val name: String? = null,
    val status: String? = null,
    val secondaryOrganizationId: String? = null,
    val closeDate: String? = null,
    val url: String? = null,
    val createdAt: String? = null,
    val uniqueId: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the reads in createFromParcel. A swap shifts every later
        // field into the wrong property.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(status)
        parcel.writeString(secondaryOrganizationId)
        parcel.writeString(closeDate)
        parcel.writeString(url)
        parcel.writeString(createdAt)
        parcel.writeString(uniqueId)
    }

    companion object CREATOR : Parcelable.Creator<FormV2> {
        /**
         * id is non-null when written, so the !! read holds for parcels from writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): FormV2 = FormV2(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Array slots start null until the platform fills them.
         */
        override fun newArray(size: Int): Array<FormV2?> = arrayOfNulls(size)
    }
}
