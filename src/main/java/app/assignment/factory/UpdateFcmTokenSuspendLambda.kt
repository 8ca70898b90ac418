package app.assignment.factory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Stores a new FCM token off the calling thread (the push service's onNewToken is not suspending).
 */
fun SchoolAppRepository.updateFcmToken(fcmToken: String?) {
    CoroutineScope(Dispatchers.IO).launch { updateSchoolNotificationsDeviceFCMToken(fcmToken) }
}

suspend fun SchoolAppRepository.updateSchoolNotificationsDeviceFCMToken(fcmToken: String?) {
    // A null token leaves the stored device untouched.
    if (fcmToken == null) return
    val device = createDeviceIfNotCreated(fcmToken = fcmToken)
    // A fresh device is inserted with this token already, so the update only runs for an existing
    // row holding another token.
    if (device?.fcmToken != fcmToken) {
        schoolAppDao.updateSku(fcmToken, 1L)
    }
}
