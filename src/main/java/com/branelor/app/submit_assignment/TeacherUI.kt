/*
 * Carries a teacher's id, names and avatar url as a Parcelable value; writeToParcel and
 * createFromParcel must keep the same field order: id, firstName, lastName, avatarUrl.
 */
package com.branelor.app.submit_assignment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TeacherUI(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val avatarUrl: String = ""
) : Parcelable {
    /**
     * Joins with one space, so two empty names give " " and firstName "A" with lastName "" gives
     * "A ".
     */
    fun getFullName() = "$firstName $lastName"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatarUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeacherUI> {
        override fun createFromParcel(parcel: Parcel): TeacherUI {
            // Reads in write order; each !! makes a null string from the parcel throw
            // NullPointerException.
            return TeacherUI(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TeacherUI?> {
            return arrayOfNulls(size)
        }
    }
}
