/*
 * Room row for the device table, holding a single settings record; the defaults build row id 1,
 * the row that NotificationDeviceDao's getDevice reads and its update methods address by default.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "device")
data class NotificationDeviceEntity(
    @JvmField @PrimaryKey val id: Long = 1,
    @JvmField @ColumnInfo(name = "device_id") val deviceId: Long = -1,
    @JvmField @ColumnInfo(name = "receive_notifications") val receiveNotifications: Boolean = false,
    @JvmField @ColumnInfo(name = "phone_uuid") val phoneUUID: String? = "",
    @JvmField val sku: String? = "",
    @JvmField @ColumnInfo(name = "fcm_token") val fcmToken: String = "",
    @JvmField @ColumnInfo(name = "sync_server") val syncWithServer: Boolean = false
)
