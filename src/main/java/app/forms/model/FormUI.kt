/*
 * A form list row that can travel through Parcels and bundles. writeToParcel and createFromParcel
 * must keep the same field order.
 */
package app.forms.model

import android.os.Parcel
import android.os.Parcelable

data class FormUI(
    val id: String,
    val uniqueId: String,
    val title: String,
    val status: String,
    val closeDate: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(uniqueId)
        parcel.writeString(title)
        parcel.writeString(status)
        parcel.writeString(closeDate)
    }

    companion object CREATOR : Parcelable.Creator<FormUI> {
        /**
         * Reads the fields back in the order they were written. A null string here would throw,
         * but writeToParcel never writes one, since every field is non-null.
         */
        override fun createFromParcel(parcel: Parcel): FormUI = FormUI(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<FormUI?> = arrayOfNulls(size)
    }
}
