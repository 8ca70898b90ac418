/*
 * Builds the paging source that loads the stream, filtered by post type. The selected kind becomes
 * a type string passed to each new StreamPagingSource. retry and refresh act on the source through
 * the base factory, the first on the current instance and the second by invalidating it.
 */
package app.stream.paging

import app.attachments.paging.AttachmentsRepository
import app.pagination.TokenBaseListDataSource
import app.pagination.TokenDataSourceFactory
import app.stream.data.dto.StreamFilter
import app.streams.factory.AttachmentsMapperHolder
import app.stream.data.dto.StreamList
import app.streams.factory.StreamUI

class PostFilter(
    private val repository: AttachmentsRepository,
    private val mapper: AttachmentsMapperHolder
) : TokenDataSourceFactory<StreamUI, StreamList, StreamPagingSource>() {

    /**
     * Read only in createDataSource, so a change has no effect on an existing source, only on
     * sources created later.
     */
    var kind = StreamFilter.All
    override fun createDataSource(): StreamPagingSource {
        // All maps to null, so no type is passed on. The other two strings are the same values
        // StreamPagingSource matches to choose PostType.
        val type = when (kind) {
            StreamFilter.All -> null
            StreamFilter.Announcements -> "STREAM_TYPE_ANNOUNCEMENT"
            StreamFilter.Assignment -> "STREAM_TYPE_ASSIGNMENT"
        }
        return StreamPagingSource(repository, mapper, type)
    }

    /** Runs the current source's pending retry, if a load failed. */
    fun retry() {
        // Does nothing if no source has been created yet.
        currentDataSource?.retry()
    }

    /** Reloads the stream from its first page. */
    fun refresh() {
        invalidateSource()
    }
}
