package app.notifications.paging

import app.notifications.local.model.Notification

/**
 * One loaded page: its notifications, the pages known so far and the items counted so far (one
 * more than loaded while a next page exists).
 */
data class NotificationsPage(
    val notifications: List<Notification>,
    val totalPages: Int,
    val totalCount: Int
)
