/*
 * Turns each page request into a flow that emits Loading first. It then emits either a page of
 * Notification rows built from the feed response, or an Error carrying the call's message and
 * code.
 */
package app.notifications.paging

import app.di.Resource
import app.notifications.api.NotificationsFeedApi
import app.notifications.local.model.Notification
import app.pagination.BaseListDataSource
import app.util.safeApiCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Loads the notifications feed page by page (pages start at 1).
 */
class NotificationsPagingSource(
    private val api: NotificationsFeedApi
) : BaseListDataSource<Notification, NotificationsPage>() {

    override fun fetchPage(page: Int, pageSize: Int): Flow<Resource<NotificationsPage>> = flow {
        emit(Resource.Loading(null))
        val result = safeApiCall { api.fetchNotifications(page, pageSize) }
        if (result is Resource.Success) {
            // Null fields become empty strings, and a missing list gives an empty page.
            val items = result.data?.notifications.orEmpty().map {
                Notification(message = it.message.orEmpty(), date = it.date.orEmpty())
            }
            // A next link makes totalPages page + 1 and totalCount one more than loaded. For
            // example, page 2 of size 20 with 20 items and a next link gives 3 pages and (2 − 1) ×
            // 20 + 20 + 1 = 41 items.
            val hasNext = result.data?.meta?.links?.next != null
            emit(
                Resource.Success(
                    NotificationsPage(
                        items,
                        if (hasNext) page + 1 else page,
                        (page - 1) * pageSize + items.size + if (hasNext) 1 else 0
                    )
                )
            )
        } else {
            emit(Resource.Error(null, (result as Resource.Error).message, result.errorCode))
        }
    }

    override fun toItems(data: NotificationsPage) = data.notifications

    override fun totalCount(data: NotificationsPage) = data.totalCount

    override fun totalPages(data: NotificationsPage) = data.totalPages
}
