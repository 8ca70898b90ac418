package app.notifications.paging

import app.notifications.api.NotificationsFeedApi
import app.notifications.local.model.Notification
import app.pagination.PagedDataSourceFactory

/**
 * Makes the notifications feed's data sources; refresh drops the current one so the list loads
 * again from the first page (for the section selected then).
 */
class NotificationsDataSourceFactory(
    private val api: NotificationsFeedApi
) : PagedDataSourceFactory<Notification, NotificationsPage, NotificationsPagingSource>() {

    /**
     * Each invalidation gets a new source, so a refresh starts again from page 1.
     */
    override fun createDataSource() = NotificationsPagingSource(api)

    fun refresh() = invalidateSource()

    fun clearCoroutineJobs() = cancelJob()
}
