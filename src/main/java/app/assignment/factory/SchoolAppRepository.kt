/*
 * Keeps one local notification device row and registers it with the server.
 * createDeviceIfNotCreated inserts the row on first use, and the setters then update the row keyed
 * by id 1L. schoolNotificationDevice watches that same row and maps each change. When the device
 * needs syncing, it calls the register API and writes the returned server id and notification flag
 * back to the DAO. _deviceCreated is shared state: it is exposed read-only as deviceCreated and
 * writable as loadingState.
 */
package app.assignment.factory

import app.calendar.ui.orFalse
import app.db.dao.NotificationDeviceDao
import app.db.entity.NotificationDeviceEntity
import app.di.Resource
import app.notification.model.NotificationDevice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import notifications.api.NotificationsDeviceApi
import notifications.model.CreateNotificationsDeviceRequestBody

class SchoolAppRepository(
    private val schoolAppAPI: NotificationsDeviceApi,
    val schoolAppDao: NotificationDeviceDao,
    private val mapper: NotificationDeviceMapper
) {

    /**
     * Starts false; this class never writes it, so only holders of loadingState change it.
     */
    private val _deviceCreated = MutableStateFlow(false)
    val deviceCreated: StateFlow<Boolean> = _deviceCreated
    // The name the home and combined feed screens set it under once their feed has loaded.
    val loadingState: MutableStateFlow<Boolean> get() = _deviceCreated

    suspend fun createDeviceIfNotCreated(
        phoneUUID: String = "",
        sku: String = "",
        fcmToken: String? = null
    ): NotificationDeviceEntity? {
        // An existing row is left untouched, so arguments passed on later calls are ignored here.
        val device = schoolAppDao.getDevice()
        if (device == null) {
            schoolAppDao.insertDevice(
                NotificationDeviceEntity(
                    phoneUUID = phoneUUID,
                    sku = sku,
                    fcmToken = fcmToken ?: ""
                )
            )
        }
        // The row is read again after a possible insert, so the caller gets the stored entity
        // rather than the one built above.
        return schoolAppDao.getDevice()
    }

    suspend fun setSchoolNotificationsPhoneUUID(phoneUUID: String, sku: String) {
        // The row must exist first, or the update keyed to id 1L would have nothing to change.
        createDeviceIfNotCreated(phoneUUID, sku)
        schoolAppDao.updateToken(phoneUUID, sku, 1L)
    }

    /**
     * A cold flow, so each collector starts its own observation of row 1L and may trigger its own
     * registration call.
     */
    val schoolNotificationDevice = flow {
        schoolAppDao.observeDevice(1L).collect { deviceEntity ->
            if (deviceEntity == null) {
                emit(mapper.toNotificationDevice(null))
            } else {
                val mappedDevice = mapper.toNotificationDevice(deviceEntity)
                // Register the device with the server, then store the returned id and notification flag
                if ((mappedDevice.syncWithServer && mappedDevice.phoneUUID.isNotBlank()) || mappedDevice.defaultDeviceId == -1L) {
                    // The server uuid joins sku and phoneUUID, e.g. sku "ab" and phoneUUID "12"
                    // give "ab12".
                    val result = app.util.safeApiCall {
                        schoolAppAPI.registerDevice(
                            sku = mappedDevice.sku,
                            schoolApplicationDeviceCreateRequestBody = CreateNotificationsDeviceRequestBody(
                                token = mappedDevice.fcmToken,
                                uuid = mappedDevice.sku + mappedDevice.phoneUUID
                            )
                        )
                    }
                    // On failure the unsynced device is emitted as is; on success the row is
                    // re-read so the new server id shows.
                    if (result is Resource.Success) {
                        schoolAppDao.updateNotifications(
                            result.data?.data?.id ?: -1,
                            result.data?.data?.notificationsEnabled.orFalse(),
                            1L
                        )
                        emit(mapper.toNotificationDevice(schoolAppDao.getDevice()))
                    } else {
                        emit(mappedDevice)
                    }
                } else {
                    emit(mappedDevice)
                }
            }
        }
    }
}
