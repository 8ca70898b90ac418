/*
 * Describes one menu day as the API sends it and lets it travel through an Android Parcel. The
 * Parcel constructor must read values in exactly the order writeToParcel writes them: a presence
 * flag with an optional Long for id, then the eight strings from name to dayOfMonth. Any change to
 * the field list has to be made in both places in the same position.
 */
package app.core.feature.dining.menu.data.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MenuResponse(
    @SerializedName("id")
    var id: Long?,

    @SerializedName("name")
    var name: String?,

    @SerializedName("breakfast")
    var breakfast: String?,

    @SerializedName("lunch")
    var lunch: String?,

    @SerializedName("dinner")
    var dinner: String?,

    @SerializedName("date")
    var date: String?,

    @SerializedName("month")
    var month: String?,

    @SerializedName("dayOfWeek")
    var dayOfWeek: String?,

    @SerializedName("dayOfMonth")
    var dayOfMonth: String?

) : Parcelable {
    /**
     * Sets id to 0 rather than null, so a default instance is written with a presence flag of 1.
     */
    constructor() : this(0L, null, null, null, null, null, null, null, null)

    /**
     * A flag of 0 gives a null id; any other flag reads the next Long, so flag 1 followed by 42
     * gives id 42.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { having -> if (having == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        @Suppress("NAME_SHADOWING")
        id.let { parcel.writeInt(if (it == null) 0 else 1); if (it != null) parcel.writeLong(it) }
        parcel.writeString(name)
        parcel.writeString(breakfast)
        parcel.writeString(lunch)
        parcel.writeString(dinner)
        parcel.writeString(date)
        parcel.writeString(month)
        parcel.writeString(dayOfWeek)
        parcel.writeString(dayOfMonth)
    }

    override fun describeContents() = 0

    /**
     * Named CREATOR so the Android framework can find the creator when it rebuilds a MenuResponse
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MenuResponse> {
        override fun createFromParcel(parcel: Parcel) = MenuResponse(parcel)

        override fun newArray(size: Int) = arrayOfNulls<MenuResponse>(size)
    }

}
