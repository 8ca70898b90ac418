package app.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per install, always id 1; REPLACE overwrites it.
 */
@Entity(tableName = "notification_device")
data class NotificationDeviceEntity(
    @PrimaryKey val id: Long = 1,
    val deviceId: Long = -1,
    val receiveNotifications: Boolean = false,
    val phoneUUID: String? = "",
    val sku: String? = "",
    val fcmToken: String = "",
    val syncWithServer: Boolean = false
)
