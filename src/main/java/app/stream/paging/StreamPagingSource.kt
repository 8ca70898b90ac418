/*
 * Loads stream posts one page at a time and turns each page into UI items. fetchPage hands loading
 * to a new StreamsPagingSource. mapItems, getNextToken and getItemCount then read the items, the
 * next page token and the total count from the same StreamList. The streamType given at
 * construction is fixed for the instance, so PostFilter builds a new source for each filter.
 */
package app.stream.paging

import app.attachments.paging.AttachmentsRepository
import app.attachments.paging.StreamsPagingSource
import app.calendar.ui.getISO8601FormattedDate
import app.calendar.ui.getISO8601FormattedTime
import app.calendar.ui.orZero
import app.di.Resource
import app.pagination.TokenBaseListDataSource
import app.stream.data.dto.StreamList
import app.streams.factory.Author
import app.streams.factory.AttachmentsMapperHolder
import app.streams.factory.PostType
import app.streams.factory.StreamUI
import kotlinx.coroutines.flow.Flow

class StreamPagingSource(
    private val repository: AttachmentsRepository,
    private val mapper: AttachmentsMapperHolder,
    private val streamType: String?
) : TokenBaseListDataSource<StreamUI, StreamList>() {
    /**
     * page is the token from the previous getNextToken call. streamType is null when no type
     * filter applies.
     */
    override fun fetchPage(page: String, key: Int): Flow<Resource<StreamList>> {
        return StreamsPagingSource(repository, page, key, streamType).flow
    }

    /**
     * Keeps the order of the response, one StreamUI per stream entry.
     */
    override fun mapItems(data: StreamList): List<StreamUI> {
        val streamList = ArrayList<StreamUI>()
        data.streamList.forEach { stream ->
            val message = stream.message
            val author = Author(stream.postedBy.staffId, stream.postedBy.firstName, stream.postedBy.lastName)
            // Instructions are shown when present, otherwise the body
            val body = if (message.instructions.isEmpty()) message.body else message.instructions
            // Gives "<date> | <time>" from the creation timestamp, then uppercased.
            val date = (message.createdAt.getISO8601FormattedDate() + " | " + message.createdAt.getISO8601FormattedTime()).toUpperCase()
            // Same pattern with a "Due " prefix. It is not uppercased and is built even for
            // announcements.
            val dueDate = "Due " + message.dueDate.getISO8601FormattedDate() + " | " + message.dueDate.getISO8601FormattedTime()
            // Any unrecognized or future type string falls back to PostType.All instead of
            // failing.
            val postType = when (stream.streamType) {
                "STREAM_TYPE_ASSIGNMENT" -> PostType.Assignment
                "STREAM_TYPE_ANNOUNCEMENT" -> PostType.Announcements
                else -> PostType.All
            }
            // Attachments first, then links, both mapped to the same attachment model
            val attachments = message.attachments.map { mapper.attachmentsUIDataMapper.fromAttachment(it) } +
                message.links.map { mapper.attachmentsUIDataMapper.fromLink(it) }
            // The third argument is always an empty string. The creation time appears again after
            // dueDate, on its own.
            streamList.add(
                StreamUI(
                    message.id,
                    author,
                    "",
                    message.title,
                    body,
                    date,
                    dueDate,
                    message.createdAt.getISO8601FormattedTime(),
                    message.fileRequired,
                    postType,
                    attachments
                )
            )
        }
        return streamList
    }

    override fun getNextToken(data: StreamList): String {
        // A missing token becomes an empty string, because the override must return a non-null
        // String.
        return data.nextPageToken ?: ""
    }

    override fun getItemCount(data: StreamList): Int {
        // orZero turns the possibly missing totalCount into an Int for the base class.
        return data.totalCount.orZero()
    }
}
