package host

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.calendar.ui.CalendarMonthAdapter
import app.filters.dialog.FiltersDialogFragment
import app.selection.dialog.SelectionDialog
import com.branelor.granbyma.R
import host.StartTest.Companion.click
import host.StartTest.Companion.idle
import host.StartTest.Companion.launch
import host.StartTest.Companion.splashGone
import host.StartTest.Companion.texts
import host.StartTest.Companion.views
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServers

/** Events and athletics scores on the calendar, run from the start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventsJobsTest {
    /**
     * Servers start once for the whole class; each test launches the app anew.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun servers() { StandInServers.start() }

        @AfterClass @JvmStatic
        fun stop() = StandInServers.stop()
    }

    /**
     * Holds only when every given text is on screen at once; used as a wait condition for idle.
     */
    private fun shown(vararg text: String): (Activity) -> Boolean = { a -> texts(a.window.decorView).containsAll(text.toList()) }

    /**
     * Always begins from the start screen, so tests do not depend on each other's navigation.
     */
    private fun openSection(name: String, ready: (Activity) -> Boolean): Activity {
        val activity = launch(::splashGone)
        click(activity, "Menu", shown(name))
        click(activity, name, ready)
        return activity
    }

    /**
     * Depth-first walk through child managers, since a dialog may be added by a nested fragment
     * rather than the activity.
     */
    private fun fragments(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /** The window of the shown dialog of type [T] (a bottom sheet opened from the screen). */
    private inline fun <reified T : DialogFragment> dialogRoot(activity: Activity): View =
        fragments((activity as FragmentActivity).supportFragmentManager.fragments)
            .filterIsInstance<T>().last { it.dialog?.isShowing == true }.dialog!!.window!!.decorView

    /** Clicks the view with [text] in [root] (or its nearest clickable parent). */
    private fun clickIn(activity: Activity, root: View, text: String, ready: (Activity) -> Boolean = { true }) {
        // Exact text match, and the first match wins, so the text should be unique within root.
        var view = views(root).first { it is TextView && it.text.toString() == text }
        // Labels are often non-clickable children; climbing to the nearest clickable parent
        // reaches the handler. The climb stops at the top view if nothing is clickable.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        idle(activity, ready)
    }

    private fun clickId(activity: Activity, id: Int, ready: (Activity) -> Boolean = { true }) {
        // Takes the first view with this id in the whole window.
        views(activity.window.decorView).first { it.id == id }.performClick()
        idle(activity, ready)
    }

    @Test
    fun eventsFilterShareAndOpenInMaps() {
        // Waiting for both events means the list has loaded before asserting on it.
        val activity = openSection("Events", shown("Parent-Teacher Conferences", "Spring Concert"))
        assertTrue(texts(activity.window.decorView).containsAll(listOf("May 8", "3:00PM - 7:00PM", "Granby High School")))
        // The printout only helps read the log; no assert depends on it.
        println("EVENTS: " + texts(activity.window.decorView))

        // Filter: the events section's filters come up as chips; "Arts" keeps the concert only.
        clickId(activity, R.id.events_filter) { runCatching { dialogRoot<FiltersDialogFragment>(it) }.isSuccess }
        val dialog = dialogRoot<FiltersDialogFragment>(activity)
        assertTrue(texts(dialog).containsAll(listOf("Academics", "Arts")))
        clickIn(activity, dialog, "Arts")
        // Done applies the filter; the wait ends once the conference is gone from the screen.
        clickIn(activity, dialog, "Done") { !texts(it.window.decorView).contains("Parent-Teacher Conferences") }
        val screen = texts(activity.window.decorView)
        println("FILTERED: $screen")
        assertTrue(screen.contains("Spring Concert") && !screen.contains("Parent-Teacher Conferences"))

        // A tap opens the card; Share hands the event's text to the system chooser.
        click(activity, "Spring Concert", shown("Share"))
        click(activity, "Share")
        // nextStartedActivity removes the intent it returns, so each call yields the next start in
        // click order.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The shared text is the date, title and description, then "time | place", each on its own
        // line.
        assertEquals("May 15\nSpring Concert\nBand and choir perform.\n7:00PM - 9:00PM | GHS Auditorium",
            sent.getStringExtra(Intent.EXTRA_TEXT))

        // Directions open Google Maps' navigation at the event's place.
        click(activity, "Directions")
        val maps = shadowOf(activity).nextStartedActivity
        assertEquals("google.navigation:q=42.2557,-72.5162", maps.dataString)
        assertEquals("com.google.android.apps.maps", maps.`package`)

        // Without Google Maps on the device the app says to install it.
        shadowOf(activity.application).checkActivities(true)
        click(activity, "Directions")
        assertEquals("Please install Google Maps to get directions.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun athleticsScoresOnTheCalendarAndFilter() {
        val activity = openSection("Athletics", shown("Belchertown", "Ludlow"))
        // "21" and "14" are the game's scores, shown in the list row.
        assertTrue(texts(activity.window.decorView).containsAll(listOf("May 03", "7:00 PM", "Granby", "21", "14", "Granby High School Field")))

        // The calendar: back to May 2025, where the game days are marked; a picked day lists the games from it on.
        clickId(activity, R.id.athletics_menu_calendar) { a -> a.findViewById<View>(R.id.vp_calendar_view)?.isShown == true }
        val pager = activity.findViewById<ViewPager2>(R.id.vp_calendar_view)
        val months = (pager.adapter as CalendarMonthAdapter).currentList
        // Jumps without animation, so the page is current at once.
        pager.setCurrentItem(months.indexOfFirst { it.yearMonth == "2025-05" }, false)
        // A game day has the primary dot under it, the others a transparent one.
        val mark = { a: Activity, label: String -> day(a, label).compoundDrawables[3]?.constantState }
        // The wait needs the month title and a differing dot between day 10 and day 5, so the dots
        // are drawn before they are compared.
        idle(activity) { a -> a.findViewById<TextView>(R.id.tv_calendar_view_month).text == "May 2025" && mark(a, "10") != mark(a, "5") }
        assertEquals("May 2025", activity.findViewById<TextView>(R.id.tv_calendar_view_month).text)
        assertTrue("game days marked", mark(activity, "3") == mark(activity, "10") && mark(activity, "3") != mark(activity, "5"))
        // Neither day 5 nor day 6 has a game, so both carry the same transparent dot.
        assertEquals(mark(activity, "5"), mark(activity, "6"))
        day(activity, "5").performClick()
        // Day 5 drops the Belchertown game, which is earlier, and keeps Ludlow on May 10.
        idle(activity) { !texts(it.window.decorView).contains("Belchertown") }
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Ludlow", "6:30 PM", "Ludlow High School")))

        // A game opens on a tap; Share sends "home vs. away", time and place.
        click(activity, "Ludlow", shown("Share"))
        click(activity, "Share")
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The home team comes first: Ludlow hosts this game.
        assertEquals("May 10\nLudlow vs. Granby\n6:30 PM | Ludlow High School", sent.getStringExtra(Intent.EXTRA_TEXT))

        // Filter by sport: football has no game from May 5 on, so the screen says there are none.
        click(activity, "Choose team or sport") { runCatching { dialogRoot<SelectionDialog<*>>(it) }.isSuccess }
        val dialog = dialogRoot<SelectionDialog<*>>(activity)
        clickIn(activity, dialog, "Football")
        clickIn(activity, dialog, "Done", shown("No games"))
        val screen = texts(activity.window.decorView)
        // The spacing in "  1   selected" is asserted exactly as the screen shows it.
        assertTrue(screen.toString(), screen.contains("No games") && !screen.contains("Ludlow") && screen.contains("  1   selected"))
    }

    @Test
    fun eventsCalendarPicksADayAndAllDates() {
        val activity = openSection("Events", shown("Parent-Teacher Conferences", "Spring Concert"))
        clickId(activity, R.id.menu_calendar) { a -> a.findViewById<View>(R.id.vp_calendar_view)?.isShown == true }
        val pager = activity.findViewById<ViewPager2>(R.id.vp_calendar_view)
        val months = pager.adapter as CalendarMonthAdapter
        // Paging back month by month to May 2025: each page's cells carry that month's day numbers.
        for (month in 12 downTo 5) {
            val at = { months.currentList.indexOfFirst { it.yearMonth == "2025-%02d".format(month) } }
            pager.setCurrentItem(at(), false)
            val days = months.currentList[at()].days.map { it.text }
            val cells = { views(pager).filterIsInstance<TextView>().map { it.text.toString() } }
            // A user's pause on the page: the cells' animations end, and the cells left go back for reuse.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // views(pager) includes cells of neighbouring pages, so this only holds once their
            // cells have been recycled away.
            idle(activity) { cells() == days }
            assertEquals(days, cells())
        }
        val mark = { a: Activity, label: String -> day(a, label).compoundDrawables[3]?.constantState }
        // Waits until dots are drawn; day 8 has an event and day 9 does not.
        idle(activity) { a -> mark(a, "8") != mark(a, "9") }
        assertTrue("event days marked", mark(activity, "8") == mark(activity, "15") && mark(activity, "8") != mark(activity, "9"))

        // A day lists the events from it on; a day after the last one shows none; "All dates" lists all again.
        day(activity, "9").performClick()
        idle(activity) { !texts(it.window.decorView).contains("Parent-Teacher Conferences") }
        assertTrue(texts(activity.window.decorView).contains("Spring Concert"))
        // Day 16 is after the concert on May 15, so no events remain.
        day(activity, "16").performClick()
        idle(activity, shown("No events"))
        assertFalse(texts(activity.window.decorView).contains("Spring Concert"))
        click(activity, "All dates", shown("Parent-Teacher Conferences", "Spring Concert"))
        assertFalse(texts(activity.window.decorView).contains("No events"))
    }

    /** The shown calendar page's cell of [label]. */
    private fun day(activity: Activity, label: String): TextView =
        views(activity.findViewById(R.id.vp_calendar_view)).filterIsInstance<TextView>().first { it.text == label && it.isEnabled }
}
