/*
 * One mapped page of stream items, with its paging tokens and counts.
 */
package app.stream.data.dto

data class StreamList(
    val streamList: List<Stream> = listOf(),
    val nextPageToken: String? = "",
    val previousToken: String? = "",
    val totalPages: Int? = 1,
    val totalCount: Int? = 0
)
