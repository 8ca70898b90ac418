/*
 * Holds one news article read from JSON by Gson, each field optional and matched by its serialized
 * name, and lets Android pass it between components through a Parcel. The Parcel constructor must
 * read in exactly the order writeToParcel writes: the id, eight strings, then the gallery list.
 * CREATOR gives Android a NewsArticleCreator, which rebuilds articles through the Parcel
 * constructor.
 */
package app.news.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewsArticleResponse(
    @field:SerializedName("id")
    val id: Long?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("content")
    val content: String?,
    @field:SerializedName("content_text")
    val content_text: String?,
    @field:SerializedName("time_ago")
    val time_ago: String?,
    @field:SerializedName("author")
    val author: String?,
    @field:SerializedName("author_avatar")
    val author_avatar: String?,
    @field:SerializedName("cover_image")
    val cover_image: String?,
    @field:SerializedName("link")
    val link: String?,
    @field:SerializedName("gallery_images")
    val gallery_images: ArrayList<String>?
): Parcelable {

    /**
     * The no-argument form sets the id to 0 and the gallery to an empty list, and leaves every
     * other field null.
     */
    constructor() : this (0L, null, null, null, null, null, null, null, null, ArrayList())

    // Nullable id and gallery list are preceded by an int flag telling whether a value follows
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // Reads the count that writeToParcel wrote, then that many strings; for example, a
            // size of 2 reads the next two strings.
            val size = parcel.readInt()
            val list = ArrayList<String?>(size)
            repeat(size) {
                list += parcel.readString()
            }
            list as ArrayList<String>
        } else {
            null
        }
    )

    /**
     * Any change to the order here must be made in the Parcel constructor too, or every later
     * value is read into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (id != null) {
            writeInt(1)
            writeLong(id)
        } else {
            writeInt(0)
        }
        writeString(title)
        writeString(content)
        writeString(content_text)
        writeString(time_ago)
        writeString(author)
        writeString(author_avatar)
        writeString(cover_image)
        writeString(link)
        // A present list writes flag 1, its size and each string, while a null list writes only
        // flag 0.
        if (gallery_images != null) {
            writeInt(1)
            writeInt(gallery_images.size)
            for (g in gallery_images)
                writeString(g)
        } else {
            writeInt(0)
        }

    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsArticleResponse> = NewsArticleCreator()
    }

    class NewsArticleCreator : Parcelable.Creator<NewsArticleResponse> {
        override fun createFromParcel(
            parcel: Parcel
        ) = NewsArticleResponse(parcel)

        override fun newArray(
            size: Int
        ) = arrayOfNulls<NewsArticleResponse>(size)
    }
}
