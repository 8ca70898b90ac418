/*
 * Turns a stored notification device row, possibly null, into the NotificationDevice model,
 * replacing each missing field with a fallback so callers never see nulls.
 */
package app.assignment.factory

import app.calendar.ui.orFalse
import app.calendar.ui.orZero
import app.db.entity.NotificationDeviceEntity
import app.notification.model.NotificationDevice

class NotificationDeviceMapper {
    fun toNotificationDevice(entity: NotificationDeviceEntity?): NotificationDevice {
        return NotificationDevice(
            id = entity?.id.orZero(),
            defaultDeviceId = entity?.deviceId ?: -1,
            fcmToken = entity?.fcmToken ?: "",
            phoneUUID = entity?.phoneUUID ?: "",
            receiveNotifications = entity?.receiveNotifications.orFalse(),
            sku = entity?.sku ?: "",
            syncWithServer = entity?.syncWithServer.orFalse()
        )
    }
}
