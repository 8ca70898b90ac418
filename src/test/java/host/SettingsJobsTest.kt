/*
 * Drives the whole app under Robolectric against servers that the class starts once. It checks
 * registering this device for push, push notifications and where tapping one leads, the
 * auto-subscribe work, the schools and sections menus, the settings dialogs and the notifications
 * feed. Most tests launch through start(), which writes a fixed ANDROID_ID before the main
 * activity comes up. Results are read from three places: the activity's view model and its
 * database, the notifications store's devices record, and the text on the screen or in the topmost
 * shown dialog. Each click is followed by idle with a readiness predicate.
 */
package host

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.main.activity.MainActivityViewModel
import com.branelor.app.application.auto_subscribe.AutoSubscribeWorker
import com.branelor.app.application.fcm.BlackHatFirebaseMessagingService
import com.branelor.app.main.activity.MainActivity
import com.branelor.granbyma.R
import com.google.firebase.messaging.RemoteMessage
import host.StartTest.Companion.click
import host.StartTest.Companion.idle
import host.StartTest.Companion.launch
import host.StartTest.Companion.splashGone
import host.StartTest.Companion.texts
import host.StartTest.Companion.views
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServers
import stubs.server.notificationsStore
import stubs.server.str

/**
 * Push device, push messages, auto-subscribe, the schools and sections menus, settings and the
 * notifications feed, each from the start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsJobsTest {

    /**
     * JUnit runs these once for the whole class, so every test talks to the same running servers
     * and sees whatever they hold from earlier tests.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun servers() { StandInServers.start() }

        /**
         * Runs once after the last test in the class.
         */
        @AfterClass @JvmStatic
        fun stop() = StandInServers.stop()
    }

    /**
     * Used both as the text of pushed messages and as an entry that the notifications feed already
     * lists without any push, so tests can match it on screen either way.
     */
    private val snow = "School is closed tomorrow because of snow."

    /** The device's ANDROID_ID, as the platform gives it, then the start. */
    private fun start(): Activity {
        // This must happen before launch, because the start reads it to register the device.
        // serverDevice() then looks the device up by the sku followed by this id, "1008MA" +
        // "a1b2c3d4". A test that launches without it gets no device row.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        return launch(::splashGone)
    }

    /**
     * Uses the activity's own viewModelFactory with the activity as owner, so it returns the view
     * model instance the screen already holds rather than a new one. The cast throws if the
     * activity is not a MainActivity.
     */
    private fun viewModel(activity: Activity) =
        ViewModelProvider(activity as MainActivity, activity.viewModelFactory)[MainActivityViewModel::class.java]

    /**
     * Blocks the test thread on the suspending DAO call. A null result means no device row exists.
     */
    private fun device(activity: Activity) = runBlocking { viewModel(activity).schoolAppRepository.schoolAppDao.getDevice() }

    /** The stand-in's record of this device (registered under sku + ANDROID_ID). */
    private fun serverDevice() = notificationsStore!!.find("devices", "uuid", "1008MAa1b2c3d4")!!

    /**
     * Dialogs have windows of their own, so this sees only the activity's views; dialog() reads
     * the dialogs.
     */
    private fun screen(activity: Activity) = texts(activity.window.decorView)

    /**
     * Builds a readiness predicate for click and idle that is true once every given string is on
     * screen. For example, shows(snow) keeps the wait going until the snow message appears.
     */
    private fun shows(vararg text: String): (Activity) -> Boolean = { screen(it).containsAll(text.toList()) }

    /** The window of the dialog shown on top. */
    private fun dialog(): View = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView

    /**
     * Finds the TextView in the topmost shown dialog whose text equals [text] exactly, clicks it,
     * then idles until [ready]. If no view matches, the error lists the dialog's texts so the
     * failure shows what was there.
     */
    private fun clickInDialog(activity: Activity, text: String, ready: (Activity) -> Boolean = { true }) {
        var view: View = views(dialog()).firstOrNull { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" in the dialog: ${texts(dialog())}")
        // The label itself may not take clicks, so this climbs to the nearest clickable ancestor.
        // It stops at the last View if the chain reaches a parent that is not a View.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        idle(activity, ready)
    }

    /** Opens the notification's content intent as a tap would. */
    private fun tap(intent: Intent, ready: (Activity) -> Boolean): Activity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle(it, ready) }

    /**
     * Takes a snapshot of the posted notifications, hands the pairs to the messaging service as a
     * message's data, then takes the difference. single() fails the test if the message posted no
     * notification or more than one.
     */
    private fun push(vararg data: Pair<String, String>): android.app.Notification {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The shadow lists notifications in no set order: the new one is the one not there before.
        val before = shadowOf(manager).allNotifications.toSet()
        val service = Robolectric.setupService(BlackHatFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("granby").apply { data.forEach { addData(it.first, it.second) } }.build())
        return (shadowOf(manager).allNotifications - before).single()
    }

    @Test
    fun startRegistersThisDeviceForPush() {
        val activity = start()
        // The !! fails the test at once if the start registered no device.
        val device = device(activity)!!
        assertEquals("a1b2c3d4", device.phoneUUID)
        assertEquals("1008MA", device.sku)
        // The id the server gave the device is kept for the group calls.
        assertEquals(serverDevice().get("id").asLong, device.deviceId)
        assertEquals("1008MA", serverDevice().str("sku"))
    }

    @Test
    fun withoutAnAndroidIdNoDeviceIsRegistered() {
        // The platform may give no ANDROID_ID: the start sends no update, so no device row is made.
        val activity = launch(::splashGone)
        assertNull(device(activity))
        // The start still reaches the news screen, so a missing id does not hold the app up.
        assertTrue(screen(activity).contains("Latest news"))
    }

    @Test
    fun pushShowsANotificationThatOpensTheNotificationsSection() {
        val activity = start()
        // A new token is stored on the device row and sent to the server with the device.
        Robolectric.setupService(BlackHatFirebaseMessagingService::class.java).onNewToken("fcm-token-1")
        // The wait ends once the row holds the new token and its syncWithServer flag is false.
        // Only then is the server's record read, so the check below does not race the update.
        idle(activity) { device(it)?.let { d -> d.fcmToken == "fcm-token-1" && !d.syncWithServer } ?: false }
        assertEquals("fcm-token-1", serverDevice().str("token"))

        // School id 101 makes the tap open that school's notifications section. The asserts below
        // expect it to be Granby High School with both of its messages listed.
        val notification = push("message" to snow, "secondary_organization_id" to "101")
        assertEquals("Granby", shadowOf(notification).contentTitle)
        assertEquals(snow, shadowOf(notification).contentText)
        // savedIntent is the intent wrapped by the notification's PendingIntent. Starting a new
        // MainActivity with it acts as the user's tap, and the wait lasts until the pushed text is
        // shown.
        val opened = tap(shadowOf(notification.contentIntent).savedIntent, shows(snow))
        val texts = screen(opened)
        // Printed so a failed containsAll can be compared with what was actually on screen.
        println("Push opened: $texts")
        assertTrue(texts.containsAll(listOf("Notifications", "Granby High School", snow, "Picture day is on Friday.")))
    }

    @Test
    fun eachPushOpensItsOwnSchool() {
        start()
        val first = push("message" to snow, "secondary_organization_id" to "101")
        Thread.sleep(5)
        val second = push("message" to "Picture day is on Friday.", "secondary_organization_id" to "102")
        // The data carries the id as the string "101", but the extra must hold a Long. Comparing
        // with 101L checks both the value and the type, and each notification keeps its own
        // school.
        assertEquals(101L, shadowOf(first.contentIntent).savedIntent.extras!!.get("open_notifications_section"))
        assertEquals(102L, shadowOf(second.contentIntent).savedIntent.extras!!.get("open_notifications_section"))
    }

    @Test
    fun aPushWithoutASchoolOpensTheStartScreen() {
        start()
        // No secondary_organization_id: no school to open, so the tap opens the app where it starts.
        val notification = push("message" to "Have a good weekend.")
        assertEquals("Have a good weekend.", shadowOf(notification).contentText)
        // The wait is on the start screen's "Latest news" heading instead of any school's feed.
        val opened = tap(shadowOf(notification.contentIntent).savedIntent, shows("Latest news"))
        assertFalse(screen(opened).contains(snow))
        assertTrue(screen(opened).contains("Latest news"))
    }

    @Test
    fun launchSubscribesToTheFirstSchoolsGroups() {
        val activity = start()
        // Queries work by the worker's class name. WorkManager adds that name as a tag to every
        // request built for a worker class. The lambda runs again on each call, so every check
        // reads fresh states.
        val work = { WorkManager.getInstance(activity).getWorkInfosByTag(AutoSubscribeWorker::class.java.name).get() }
        // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so the wait also ends on
        // failure, and the next assert then shows the state. An empty list passes all{} at once,
        // and the next assert then fails on it.
        StartTest.idle(activity) { work().all { it.state.isFinished } }
        val infos = work()
        // Exactly one request ran, and it succeeded.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), infos.map { it.state })
        assertTrue(viewModel(activity).preferences.sharedPreferences.getBoolean("subscribed_to_first_org_push_groups", false))
        // Granby High School's groups, GHS Announcements (501) and GHS Athletics (502).
        assertEquals(setOf(501L, 502L), serverDevice().getAsJsonArray("group_ids").map { it.asLong }.toSet())
        // Once the flag is set, the next start queues no more work.
        val again = launch(::splashGone)
        assertTrue(WorkManager.getInstance(again).getWorkInfosByTag(AutoSubscribeWorker::class.java.name).get().isEmpty())
    }

    @Test
    fun bottomMenuOpensSchoolsAndSections() {
        val activity = start()
        // click runs the predicate after tapping. shows(...)(it) builds the predicate and applies
        // it in one step.
        click(activity, "Schools") { shows("See all schools")(it) }
        assertTrue(screen(activity).containsAll(listOf("My schools", "Granby High School")))
        // Before "See all schools" is pressed, only my schools are listed, so another school is
        // absent.
        assertFalse(screen(activity).contains("Granby Middle School"))
        click(activity, "See all schools") { shows("Granby Middle School")(it) }
        assertTrue(screen(activity).containsAll(listOf("Granby High School", "Wells Elementary School", "See my schools")))
        // Choosing a school leaves the all-schools list, so the wait ends when "See my schools" is
        // gone.
        click(activity, "Granby Middle School") { !shows("See my schools")(it) }
        click(activity, "Menu") { shows("Settings")(it) }
        val menu = screen(activity)
        println("Middle school menu: $menu")
        assertTrue(menu.containsAll(listOf("Granby Middle School", "News", "Events", "Staff", "Dining", "Notifications", "Settings")))
        // The menu's sections follow the chosen school, and this school's list has no Athletics.
        assertFalse(menu.contains("Athletics"))
        // The chosen school's notifications section has none yet: the feed says so.
        click(activity, "Notifications") { shows("No notifications yet")(it) }
        assertTrue(screen(activity).containsAll(listOf("Granby Middle School", "No notifications yet")))
    }

    @Test
    fun theOnlySchoolShownCannotBeUnchecked() {
        val activity = start()
        click(activity, "Schools") { shows("See all schools")(it) }
        // The edit button has no text to click by, so it is clicked by its view id.
        activity.findViewById<View>(R.id.ib_edit_schools).performClick()
        idle(activity) { ShadowDialog.getShownDialogs().any { it.isShowing } }
        // The first dialog shown holds a notice, which "Got it" dismisses before the checkboxes
        // are reached.
        clickInDialog(activity, "Got it")
        // Reads the dialog's views again on each call, so each check sees the state after the
        // latest click.
        val box = { name: String -> views(dialog()).first { it is CheckBox && it.text == name } as CheckBox }
        assertTrue(box("Granby High School").isChecked)
        // Unchecking the only school shown is refused: it stays one of my schools, beside the one checked next.
        clickInDialog(activity, "Granby High School")
        // Waits until the second box is ticked before pressing Done.
        clickInDialog(activity, "Granby Middle School") { box("Granby Middle School").isChecked }
        clickInDialog(activity, "Done") { shows("Granby Middle School")(it) }
        assertTrue(screen(activity).containsAll(listOf("My schools", "Granby High School", "Granby Middle School")))
        assertFalse(screen(activity).contains("Wells Elementary School"))
    }

    @Test
    fun settingsTurnsAPushGroupOffAndKeepsOneSchool() {
        val activity = start()
        click(activity, "Menu") { shows("Settings")(it) }
        click(activity, "Settings") { ShadowDialog.getShownDialogs().any { d -> d.isShowing } }
        // Dismissing the notice shows the settings screen. The wait is on its group count, which
        // includes both groups subscribed at start.
        clickInDialog(activity, "Got it") { shows("2 groups")(it) }
        assertTrue(screen(activity).containsAll(listOf("English", "Granby High School", "1 school", "2 groups", "Privacy policy")))

        click(activity, "Push notifications") { ShadowDialog.getShownDialogs().any { d -> d.isShowing } }
        assertTrue(texts(dialog()).containsAll(listOf("GHS Announcements", "GHS Athletics", "GMS Announcements")))
        // Unticks Athletics. Done then sends the change, and the server keeps only 501.
        clickInDialog(activity, "GHS Athletics")
        clickInDialog(activity, "Done") { shows("1 group")(it) }
        // Compared as a list, so exactly one id remains on the server.
        assertEquals(listOf(501L), serverDevice().getAsJsonArray("group_ids").map { it.asLong })

        // My organizations needs at least one school: unchecking the last one is refused.
        click(activity, "My organizations") { ShadowDialog.getShownDialogs().any { d -> d.isShowing } }
        clickInDialog(activity, "Granby High School")
        clickInDialog(activity, "Done")
        // No wait follows this Done. The count is read as it stands and must still say one school.
        assertTrue(screen(activity).contains("1 school"))

        // Language: choosing Español ticks it in English's place.
        click(activity, "English") { ShadowDialog.getShownDialogs().any { d -> d.isShowing && texts(d.window!!.decorView).contains("Español") } }
        val box = { name: String -> views(dialog()).first { it is CheckBox && it.text == name } as CheckBox }
        // The wait ends once English is unticked, so the language choice allows only one tick.
        clickInDialog(activity, "Español") { !box("English").isChecked }
        assertTrue(box("Español").isChecked && !box("English").isChecked)
    }

    @Test
    fun notificationsFeedShowsTheSectionsPushes() {
        val activity = start()
        click(activity, "Menu") { shows("Notifications")(it) }
        // The feed comes from the server, so this test sends no push before waiting for the snow
        // message.
        click(activity, "Notifications") { shows(snow)(it) }
        val texts = screen(activity)
        println("Notifications: $texts")
        // Newest first.
        val order = listOf(snow, "Picture day is on Friday.", "The winter concert starts at 7 pm in the auditorium.").map { texts.indexOf(it) }
        assertTrue("$texts", order.all { it >= 0 } && order == order.sorted())
    }
}
