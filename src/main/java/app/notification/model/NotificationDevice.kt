/*
 * Immutable device settings; a defaultDeviceId of -1 means no server id yet.
 */
package app.notification.model

data class NotificationDevice(
    val id: Long = 1L,
    val defaultDeviceId: Long = -1,
    val receiveNotifications: Boolean = false,
    val phoneUUID: String = "",
    val sku: String = "",
    val fcmToken: String = "",
    val syncWithServer: Boolean = false
)
