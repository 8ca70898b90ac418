/*
 * Gson-mapped image record from the feed response that can also cross Android Parcels.
 * writeToParcel and createFromParcel must handle fields in the same order: id, url, alt_text,
 * height, width. Each nullable number is preceded by an int flag, 0 for null, or 1 followed by the
 * value, while strings rely on Parcel's own null handling.
 */
package app.feed.repository.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LiveFeedImageResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("alt_text")
    val alt_text: String? = null,
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("width")
    val width: Int? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // For example, id 42 writes 1 then 42L, and a null id writes only 0.
    id?.also {
      parcel.writeInt(1)
      parcel.writeLong(it)
    } ?: run { parcel.writeInt(0) }
    parcel.writeString(url)
    parcel.writeString(alt_text)
    height?.also {
      parcel.writeInt(1)
      parcel.writeInt(it)
    } ?: run { parcel.writeInt(0) }
    width?.also {
      parcel.writeInt(1)
      parcel.writeInt(it)
    } ?: run { parcel.writeInt(0) }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<LiveFeedImageResponse> {
    override fun createFromParcel(parcel: Parcel): LiveFeedImageResponse {
      // Arguments are evaluated left to right, so the reads follow the write order exactly.
      return LiveFeedImageResponse(
          if (parcel.readInt() == 0) null else parcel.readLong(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          if (parcel.readInt() == 0) null else parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<LiveFeedImageResponse?> {
      return arrayOfNulls(size)
    }
  }
}
