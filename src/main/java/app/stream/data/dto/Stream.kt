/*
 * Non-null stream item built from StreamDTO, where term carries the JSON termId.
 */
package app.stream.data.dto

data class Stream(
    val id: String,
    val streamType: String,
    val message: Message,
    val streamObjectId: String,
    val classId: String,
    val districtId: String,
    val postedBy: PostedBy,
    val term: String
)
