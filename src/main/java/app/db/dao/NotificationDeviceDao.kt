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

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDevice(device: NotificationDeviceEntity)

    /**
     * Reads row 1 only; the non-null return type assumes that row already exists.
     */
    @Query("SELECT * FROM notification_device WHERE id = 1")
    suspend fun getDevice(): NotificationDeviceEntity

    @Query("SELECT * FROM notification_device WHERE id = :id")
    fun observeDevice(id: Long): Flow<NotificationDeviceEntity>

    /**
     * Null arguments write SQL NULL into the columns rather than leaving them unchanged.
     */
    @Query("UPDATE notification_device SET deviceId = :deviceId, receiveNotifications = :receiveNotifications WHERE id = :id")
    suspend fun updateNotifications(deviceId: Long?, receiveNotifications: Boolean? = false, id: Long = 1)

    @Query("UPDATE notification_device SET sku = :sku, fcmToken = :fcmToken WHERE id = :id")
    suspend fun updateToken(sku: String?, fcmToken: String? = "", id: Long = 1)

    /**
     * Despite its name, this writes phoneUUID, not sku; it is also not suspending.
     */
    @Query("UPDATE notification_device SET phoneUUID = :phoneUUID WHERE id = :id")
    fun updateSku(phoneUUID: String?, id: Long = 1)

}
