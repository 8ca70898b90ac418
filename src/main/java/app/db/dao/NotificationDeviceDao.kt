package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.db.entity.NotificationDeviceEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the single notification_device row, which defaults to id 1.
 */
@Dao
interface NotificationDeviceDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertDevice(device: NotificationDeviceEntity)

    /**
     * Reads row 1 only; null while that row does not exist.
     */
    @Query("SELECT * FROM device WHERE id = 1")
    suspend fun getDevice(): NotificationDeviceEntity?

    @Query("SELECT * FROM device WHERE id = :id")
    fun observeDevice(id: Long): Flow<NotificationDeviceEntity?>

    /**
     * Null arguments write SQL NULL into the columns rather than leaving them unchanged.
     */
    @Query("UPDATE device SET device_id = :deviceId, receive_notifications = :receiveNotifications, sync_server = 0 WHERE id = :id")
    suspend fun updateNotifications(deviceId: Long?, receiveNotifications: Boolean? = false, id: Long = 1)

    @Query("UPDATE device SET phone_uuid = :sku, sku = :fcmToken WHERE id = :id")
    suspend fun updateToken(sku: String?, fcmToken: String? = "", id: Long = 1)

    /**
     * Despite its name, this writes the FCM token (and marks the row for sync); it is also not
     * suspending.
     */
    @Query("UPDATE device SET fcm_token = :phoneUUID, sync_server = 1 WHERE id = :id")
    fun updateSku(phoneUUID: String?, id: Long = 1)

}
