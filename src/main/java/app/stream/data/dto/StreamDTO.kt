/*
 * Nullable Gson form of one stream item. StreamResponse.toStream copies each field and turns null
 * strings into empty ones.
 */
package app.stream.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON key termId is read here as termId but becomes Stream.term after mapping.
 */
data class StreamDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("streamType")
    val streamType: String? = null,
    @SerializedName("message")
    val message: MessageDTO? = null,
    @SerializedName("streamObjectId")
    val streamObjectId: String? = null,
    @SerializedName("classId")
    val classId: String? = null,
    @SerializedName("districtId")
    val districtId: String? = null,
    @SerializedName("postedBy")
    val postedBy: PostedByDTO? = null,
    @SerializedName("termId")
    val termId: String? = null
)
