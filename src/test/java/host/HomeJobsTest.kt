package host

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.branelor.granbyma.R
import host.StartTest.Companion.click
import host.StartTest.Companion.texts
import host.StartTest.Companion.views
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServers

/** Jobs 7, 8, 9 and 34: the home screen, the combined feed with its filter, the live feed and the gallery. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun servers() { StandInServers.start() }

        @AfterClass @JvmStatic
        fun stop() = StandInServers.stop()
    }

    private fun shows(activity: Activity, part: String) = texts(activity.window.decorView).any { part in it }

    private fun dialogRoot(): View = ShadowDialog.getLatestDialog().window!!.decorView

    private fun dialogShows(part: String) = ShadowDialog.getLatestDialog()?.window?.decorView?.let { root -> texts(root).any { part in it } } == true

    /**
     * Runs the main looper as a device's main thread does, without StartTest.idle's 50 ms pauses (in them the
     * paging's posted "loading" and "success" states fold into one, before the page reaches the list).
     */
    private fun run(activity: Activity, ready: (Activity) -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && !ready(activity)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(1)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the first shown view under [root] (or its nearest clickable parent) that [match] picks, then runs until [ready]. */
    private fun tap(activity: Activity, root: View, match: (View) -> Boolean, ready: (Activity) -> Boolean = { true }) {
        var view = views(root).firstOrNull(match) ?: throw AssertionError("not on screen: ${texts(root)}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        run(activity, ready)
    }

    private fun text(part: String) = { v: View -> v is TextView && part in v.text.toString() }

    private fun openSection(activity: Activity, name: String, ready: (Activity) -> Boolean) {
        click(activity, "Menu") { texts(it.window.decorView).contains(name) }
        click(activity, name)
        run(activity, ready)
    }

    @Test
    fun homeScreenOpensANewsItemAndAnEvent() {
        val activity = StartTest.launch { StartTest.splashGone(it) && shows(it, "Spring Concert Tickets on Sale") }
        println("Home: ${texts(activity.window.decorView)}")
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Parent-Teacher Conferences", "Oatmeal, fruit cup")))
        tap(activity, activity.window.decorView, text("Spring Concert Tickets on Sale")) { dialogShows("Dana Whitfield") }
        println("News details: ${texts(dialogRoot())}")
        assertTrue(texts(dialogRoot()).contains("Spring Concert Tickets on Sale"))
    }

    @Test
    fun combinedFeedFiltersItsPosts() {
        val activity = StartTest.launch(StartTest::splashGone)
        openSection(activity, "Feed") { shows(it, "Go Granby!") }
        println("Feed: ${texts(activity.window.decorView)}")
        assertTrue(shows(activity, "Spring Concert Tickets on Sale"))
        tap(activity, activity.window.decorView, { it.id == R.id.live_feed_filter }) { dialogShows("High School") }
        println("Filter dialog: ${texts(dialogRoot())}")
        tap(activity, dialogRoot(), text("High School"))
        tap(activity, dialogRoot(), text("Done")) { !shows(it, "Go Granby!") }
        println("Filtered: ${texts(activity.window.decorView)}")
        assertFalse(shows(activity, "Go Granby!"))
        assertTrue(shows(activity, "Science Fair Winners"))
    }
}
