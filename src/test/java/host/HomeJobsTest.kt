package host

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.branelor.gallery.GalleryActivity
import com.branelor.granbyma.R
import host.StartTest.Companion.click
import host.StartTest.Companion.texts
import host.StartTest.Companion.views
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServers

/** The home screen, the combined feed with its filter, the live feed and the gallery. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {

    companion object {
        /**
         * Started once before the class's first test and stopped after its last, so every test in
         * the class shares the same servers and whatever they hold.
         */
        @BeforeClass @JvmStatic
        fun servers() { StandInServers.start() }

        @AfterClass @JvmStatic
        fun stop() = StandInServers.stop()
    }

    /**
     * Substring match over every text under the window, so a longer label that contains [part]
     * also counts.
     */
    private fun shows(activity: Activity, part: String) = texts(activity.window.decorView).any { part in it }

    private fun dialogRoot(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * Gives false instead of throwing when no dialog has been shown or it has no window, so it can
     * serve as a wait condition.
     */
    private fun dialogShows(part: String) = ShadowDialog.getLatestDialog()?.window?.decorView?.let { root -> texts(root).any { part in it } } == true

    /**
     * Runs the main looper as a device's main thread does, without StartTest.idle's 50 ms pauses (in them the
     * paging's posted "loading" and "success" states fold into one, before the page reaches the list).
     */
    private fun run(activity: Activity, ready: (Activity) -> Boolean) {
        // The 20 s cap ends the loop quietly; a condition that never holds fails at the assertion
        // that follows, not here.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && !ready(activity)) {
            shadowOf(Looper.getMainLooper()).idle()
            // The 1 ms sleep lets other threads run and post their work to the main looper before
            // the next idle.
            Thread.sleep(1)
        }
        // A ready condition stops the loop without idling again, so this last idle runs whatever
        // was queued after the final check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the first shown view under [root] (or its nearest clickable parent) that [match] picks, then runs until [ready]. */
    private fun tap(activity: Activity, root: View, match: (View) -> Boolean, ready: (Activity) -> Boolean = { true }) {
        StartTest.tap(root, match)
        run(activity, ready)
    }

    /**
     * Matches a TextView that contains [part] anywhere in its text, not one equal to it.
     */
    private fun text(part: String) = { v: View -> v is TextView && part in v.text.toString() }

    private fun openSection(activity: Activity, name: String, ready: (Activity) -> Boolean) {
        // Waits until the open menu lists [name] as a whole text before clicking it.
        click(activity, "Menu") { texts(it.window.decorView).contains(name) }
        click(activity, name)
        run(activity, ready)
    }

    /** Switches to the middle school through the bottom menu's schools list, then opens its live feed. */
    private fun openMiddleSchoolLiveFeed(): Activity {
        val activity = StartTest.launch(StartTest::splashGone)
        // The high school shows its live feed inside its combined feed; the middle school has its own section.
        click(activity, "Schools") { shows(it, "See all schools") }
        click(activity, "See all schools") { shows(it, "Granby Middle School") }
        // The concert news leaving the screen shows that the home screen has switched away from
        // the high school.
        click(activity, "Granby Middle School") { !shows(it, "Spring Concert") }
        openSection(activity, "Live Feed") { shows(it, "Cross country") }
        return activity
    }

    @Test
    fun homeScreenOpensANewsItemAndAnEvent() {
        val activity = StartTest.launch { StartTest.splashGone(it) && shows(it, "Spring Concert Tickets on Sale") }
        println("Home: ${texts(activity.window.decorView)}")
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Parent-Teacher Conferences", "Oatmeal, fruit cup")))
        tap(activity, activity.window.decorView, text("Spring Concert Tickets on Sale")) { dialogShows("Dana Whitfield") }
        println("News details: ${texts(dialogRoot())}")
        assertTrue(texts(dialogRoot()).contains("Spring Concert Tickets on Sale"))
        ShadowDialog.getLatestDialog().dismiss()
        // An event opens its own section (events) at that event.
        tap(activity, activity.window.decorView, text("Parent-Teacher Conferences")) { !shows(it, "Today's menu") }
        println("Event: ${texts(activity.window.decorView)}")
        assertEquals(R.id.eventsFragment, androidx.navigation.Navigation.findNavController(activity, R.id.main_nav_host).currentDestination?.id)
    }

    @Test
    fun combinedFeedFiltersItsPosts() {
        val activity = StartTest.launch(StartTest::splashGone)
        openSection(activity, "Feed") { shows(it, "School Committee Meeting") }
        println("Feed: ${texts(activity.window.decorView)}")
        assertTrue(shows(activity, "Spring Concert Tickets on Sale"))
        // A full feed shows no empty text over it.
        assertFalse(shows(activity, "No posts to show"))
        tap(activity, activity.window.decorView, { it.id == R.id.live_feed_filter }) { dialogShows("High School") }
        println("Filter dialog: ${texts(dialogRoot())}")
        // No wait after checking the chip: the list is only checked once Done applies the choice.
        tap(activity, dialogRoot(), text("High School"))
        tap(activity, dialogRoot(), text("Done")) { !shows(it, "School Committee Meeting") }
        println("Filtered: ${texts(activity.window.decorView)}")
        assertFalse(shows(activity, "School Committee Meeting"))
        assertTrue(shows(activity, "Science Fair Winners"))
        // Done with the chosen filter taken off again: the dialog reports no filter and every post comes back.
        tap(activity, activity.window.decorView, { it.id == R.id.live_feed_filter }) { dialogShows("High School") }
        tap(activity, dialogRoot(), text("High School"))
        tap(activity, dialogRoot(), text("Done")) { shows(it, "School Committee Meeting") }
        assertTrue(shows(activity, "School Committee Meeting"))
        // District keeps the committee's meeting alone: its row reads and opens that article.
        tap(activity, activity.window.decorView, { it.id == R.id.live_feed_filter }) { dialogShows("District") }
        tap(activity, dialogRoot(), text("District"))
        tap(activity, dialogRoot(), text("Done")) { !shows(it, "Science Fair Winners") && !shows(it, "Spring Concert Tickets on Sale") }
        assertFalse(shows(activity, "Spring Concert Tickets on Sale"))
        tap(activity, activity.window.decorView, text("School Committee Meeting")) { dialogShows("Superintendent's Office") }
        assertTrue(texts(dialogRoot()).contains("School Committee Meeting"))
    }

    @Test
    fun liveFeedFiltersItsPosts() {
        val activity = openMiddleSchoolLiveFeed()
        println("Live feed: ${texts(activity.window.decorView)}")
        assertTrue(shows(activity, "Robotics club meets Thursday"))
        tap(activity, activity.window.decorView, { it.id == R.id.live_feed_filter }) { dialogShows("Clubs") }
        println("Filters: ${texts(dialogRoot())}")
        tap(activity, dialogRoot(), text("Clubs"))
        tap(activity, dialogRoot(), text("Done")) { !shows(it, "Cross country") }
        println("Clubs: ${texts(activity.window.decorView)}")
        assertFalse(shows(activity, "Cross country"))
        assertTrue(shows(activity, "Robotics club meets Thursday"))
        // Done after Clear: no chip is checked, the dialog reports no filter and every post comes back.
        tap(activity, activity.window.decorView, { it.id == R.id.live_feed_filter }) { dialogShows("Clubs") }
        tap(activity, dialogRoot(), text("Clear"))
        tap(activity, dialogRoot(), text("Done")) { shows(it, "Cross country") }
        assertTrue(shows(activity, "Cross country"))
    }

    @Test
    fun galleryOpensFromALiveFeedImage() {
        val activity = openMiddleSchoolLiveFeed()
        // No ready condition: the gallery's start is read from the captured intents, not from the
        // screen.
        tap(activity, activity.window.decorView, { it.contentDescription == "Finish line" })
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, intent.component!!.className)
        // Robolectric records the started activity without starting it, so the gallery is built
        // from the captured intent with the same extras.
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        // "1 of 2" shows the gallery opened at the first of the item's two images.
        run(gallery) { shows(it, "1 of 2") }
        println("Gallery: ${texts(gallery.window.decorView)}")
        assertTrue(shows(gallery, "1 of 2"))
        gallery.findViewById<View>(R.id.fab_gallery_activity_close).performClick()
        assertTrue(gallery.isFinishing)
    }
}
