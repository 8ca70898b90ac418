/*
 * Gson-mapped feed entry that also travels through Parcels, using the same 0/1 flag scheme for
 * nullable values as LiveFeedImageResponse. The image list is written as a presence flag, a count,
 * and then each image's fields inline, so createFromParcel must consume them in exactly that order
 * through LiveFeedImageResponse.CREATOR.
 */
package app.feed.repository.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LiveFeedResponse(
  @SerializedName("id")
  val id: Long? = null,
  @SerializedName("status")
  val status: String? = null,
  @SerializedName("author")
  val author: String? = null,
  @SerializedName("time_ago")
  val time_ago: String? = null,
  @SerializedName("avatar")
  val avatar: String? = null,
  @SerializedName("live_feed_images")
  val live_feed_images: List<LiveFeedImageResponse>? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    id?.also {
      parcel.writeInt(1)
      parcel.writeLong(it)
    } ?: run { parcel.writeInt(0) }
    parcel.writeString(status)
    parcel.writeString(author)
    parcel.writeString(time_ago)
    parcel.writeString(avatar)
    // For example, two images write 1, 2 and then two image records. An empty list writes 1, 0 and
    // reads back as empty, which stays distinct from null, written as a single 0.
    live_feed_images?.also {
      parcel.writeInt(1)
      parcel.writeInt(it.size)
      // Images are written by calling writeToParcel directly rather than writeParcelable, so no
      // class name is stored and the reader must call the image CREATOR itself.
      it.forEach { image -> image.writeToParcel(parcel, 0) }
    } ?: run { parcel.writeInt(0) }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<LiveFeedResponse> {
    override fun createFromParcel(parcel: Parcel): LiveFeedResponse {
      return LiveFeedResponse(
          if (parcel.readInt() == 0) null else parcel.readLong(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else {
            // Image count followed by each image
            val size = parcel.readInt()
            ArrayList<LiveFeedImageResponse>(size).apply {
              repeat(size) { add(LiveFeedImageResponse.CREATOR.createFromParcel(parcel)) }
            }
          }
      )
    }

    override fun newArray(size: Int): Array<LiveFeedResponse?> {
      return arrayOfNulls(size)
    }
  }
}
