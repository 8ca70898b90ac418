/*
 * Drives NotificationsRepository against the api URL from StandInServers and an in-memory Room
 * BlackHatDb, so the state checked here is what the DAO holds. setUp registers a device with a raw
 * OkHttp POST and keeps the id from the response's data object, which toggleNotificationGroup
 * needs. Each test first waits for a Success from updates, which stores the groups, before it
 * toggles one. The toggle's flow is read past Loading to its outcome, and the DAO is then read for
 * the stored isChecked.
 */
package app.data.config

import androidx.room.Room
import app.data.provider.NotificationModelMapper
import app.di.Resource
import app.notifications.api.NotificationsApi
import app.notifications.mapper.model.NotificationModel
import com.branelor.db.BlackHatDb
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServers

/** Settings' push groups: the groups of parent organization 1244 (the app's) stored, then one switched on for this device. */
@RunWith(RobolectricTestRunner::class)
class NotificationsRepositoryTest {

    private lateinit var db: BlackHatDb
    private lateinit var repository: NotificationsRepository
    /**
     * Filled in setUp from the registration response; it is 0 only until then.
     */
    private var deviceId = 0L

    @Before
    fun setUp() {
        val urls = StandInServers.start()
        // An in-memory database is gone once closed, so each test starts with no stored groups.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BlackHatDb::class.java).build()
        val api = Retrofit.Builder().baseUrl(urls.api).addConverterFactory(GsonConverterFactory.create()).build()
            .create(NotificationsApi::class.java)
        repository = NotificationsRepository(api, db.notificationGroupDao(), NotificationModelMapper(), 1244L)
        // This device, registered as the app registers it.
        val request = Request.Builder().url(urls.api + "v1/devices.json?sku=1008MA")
            .post("""{"uuid":"test-device","token":"t","platform":"android"}""".toRequestBody("application/json".toMediaType()))
            .build()
        // use closes the response. body!! and the data.id path make a registration response of any
        // other shape fail setUp with an exception.
        OkHttpClient().newCall(request).execute().use { deviceId = JSONObject(it.body!!.string()).getJSONObject("data").getLong("id") }
    }

    @After
    fun tearDown() {
        db.close()
        StandInServers.stop()
    }

    @Test
    fun groupsAreStoredUncheckedThenOneIsSwitchedOn() = runBlocking {
        // filterIsInstance skips Loading and any Error, so this waits for the first Success.
        // Reading it here also lets the groups be stored before any toggle.
        val groups = repository.updates.filterIsInstance<Resource.Success<List<NotificationModel>>>().first().data
        assertEquals(listOf(501L, 502L, 503L, 504L), groups.map { it.id }.sorted())
        assertTrue(groups.none { it.isChecked })

        val result = repository.toggleNotificationGroup("GHS Athletics", 502, deviceId, true)
            .filterNot { it is Resource.Loading }.first()
        assertTrue(result is Resource.Success)
        // getGroupById reads the database directly, so this proves the toggle wrote isChecked and
        // didn't only report success.
        assertTrue(db.notificationGroupDao().getGroupById(502)!!.isChecked)
    }

    @Test
    fun anUnknownDeviceLeavesTheGroupOff() = runBlocking {
        repository.updates.filterIsInstance<Resource.Success<List<NotificationModel>>>().first()
        // deviceId + 1000 names a device other than the one registered in setUp.
        val result = repository.toggleNotificationGroup("GHS Athletics", 502, deviceId + 1000, true)
            .filterNot { it is Resource.Loading }.first()
        assertTrue(result is Resource.Error)
        // The group was stored unchecked, and a refused toggle has to leave it that way.
        assertFalse(db.notificationGroupDao().getGroupById(502)!!.isChecked)
    }
}
