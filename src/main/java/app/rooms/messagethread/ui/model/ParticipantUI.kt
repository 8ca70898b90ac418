/*
 * A participant id and name that can be passed in a Parcel, written and read as two strings in the
 * same order.
 */
package app.rooms.messagethread.ui.model

import android.os.Parcel
import android.os.Parcelable

data class ParticipantUI(val id: String, val fullName: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fullName)
    }

    class ParticipantCreator : Parcelable.Creator<ParticipantUI> {
        override fun newArray(size: Int): Array<ParticipantUI?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads id and then fullName, the order writeToParcel uses; !! throws if either string
         * reads back as null.
         */
        override fun createFromParcel(parcel: Parcel) =
            ParticipantUI(parcel.readString()!!, parcel.readString()!!)
    }

    companion object {
        @JvmField
        val CREATOR = ParticipantCreator()
    }
}
