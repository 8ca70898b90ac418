/*
 * Makes a URL value parcelable: writeToParcel writes the url as its only field, and CREATOR reads
 * that one string back in the same order.
 */
package app.attachments

import android.os.Parcel
import android.os.Parcelable

/**
 * A trivial class for a URL that implements [Parcelable].
 */
data class Link(
    val url: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun toString(): String =
        "Link(" +
                "url=" +
                "$url)"

    companion object CREATOR : Parcelable.Creator<Link> {
        /**
         * Reads the single string that writeToParcel wrote; a null string makes the !! throw.
         */
        override fun createFromParcel(`in`: Parcel): Link = Link(`in`.readString()!!)

        override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
    }
}
