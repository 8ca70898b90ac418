/*
 * Maps notification models to Notification items, turning a null list into an empty list and null
 * names into empty strings.
 */
package app.di.provider

import app.model.Notification
import app.notifications.mapper.model.NotificationModel

class LiveFeedMapper {
    fun toFeedItems(list: List<NotificationModel>?) = list?.map {
        Notification(
            id = it.id,
            name = it.name ?: "",
            organizationId = it.orgId
        )
    } ?: emptyList()

}
