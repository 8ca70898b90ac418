package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per install, always id 1; REPLACE overwrites it.
 */
@Entity(tableName = "device")
data class NotificationDeviceEntity(
    @PrimaryKey val id: Long = 1,
    @ColumnInfo(name = "device_id") val deviceId: Long = -1,
    @ColumnInfo(name = "receive_notifications") val receiveNotifications: Boolean = false,
    @ColumnInfo(name = "phone_uuid") val phoneUUID: String? = "",
    val sku: String? = "",
    @ColumnInfo(name = "fcm_token") val fcmToken: String = "",
    @ColumnInfo(name = "sync_server") val syncWithServer: Boolean = false
)
