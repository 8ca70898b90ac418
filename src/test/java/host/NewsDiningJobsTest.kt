package host

import android.app.Activity
import android.view.View
import host.StartTest.Companion.click
import host.StartTest.Companion.launch
import host.StartTest.Companion.screenshot
import host.StartTest.Companion.splashGone
import host.StartTest.Companion.texts
import host.StartTest.Companion.views
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.util.Base64
import android.webkit.WebView
import com.branelor.granbyma.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServers

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewsDiningJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { StandInServers.start() }
        @AfterClass @JvmStatic fun stop() = StandInServers.stop()
    }

    private fun shown(a: Activity) = texts(a.window.decorView)

    /** The texts of the dialog shown last (the news item's bottom sheet). */
    private fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) } ?: emptyList()

    /** Schools → See all schools → [school], until its home shows [text]. */
    private fun openSchool(a: Activity, school: String, text: String) {
        click(a, "Schools") { shown(it).contains("See all schools") }
        click(a, "See all schools") { shown(it).contains(school) }
        click(a, school) { shown(it).contains(text) }
    }

    @Test
    fun newsListAndItem() {
        val a = launch(::splashGone)
        // The high school shows its news on the home screen and feed; the middle school has a News section.
        openSchool(a, "Granby Middle School", "Field Day Next Friday")
        assertTrue(shown(a).containsAll(listOf("Granby Middle School", "News", "Field Day Next Friday", "GMS Office")))
        assertFalse(shown(a).contains("No posts yet"))
        click(a, "Field Day Next Friday") { dialogTexts().isNotEmpty() }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // An exact list: any extra text in the sheet, or a change in order, fails the test.
        assertEquals(listOf("GMS Office", "5 hours ago", "Field Day Next Friday"), texts(sheet))
        val html = shadowOf(sheet.findViewById<WebView>(R.id.wv_news_dialog_fragment)).lastLoadData
        // The WebView is handed base64 data; the MIME decoder also accepts line breaks inside it.
        assertTrue(String(Base64.getMimeDecoder().decode(html.data), Charsets.UTF_8).endsWith("<p>Wear sneakers and bring water.</p>"))
        // An article without a cover image: the sheet shows no empty cover.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.iv_news_list_item_cover).visibility)
    }

    @Test
    fun newsListLoadsItsSecondPage() {
        val a = launch(::splashGone)
        // Wells Elementary's News holds 21 articles: a full first page of 20 and one on page 2.
        openSchool(a, "Wells Elementary School", "Book Fair This Week")
        val list = a.findViewById<RecyclerView>(R.id.rv_news)
        // Scrolling to the last row asks for the next page; the count growing past 20 shows it
        // arrived.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        StartTest.idle(a) { list.adapter!!.itemCount > 20 }
        // A second scroll brings the newly added row into view so that its text is laid out and
        // can be read.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        StartTest.idle(a) { shown(it).contains("Wells Notice 20") }
        assertEquals(21, list.adapter!!.itemCount)
        assertTrue(shown(a).contains("Wells Notice 20"))
    }

    @Test
    fun diningByDay() {
        val a = launch(::splashGone)
        click(a, "Menu") { shown(it).contains("Dining") }
        click(a, "Dining") { shown(it).contains("Chicken tacos, black beans") }
        // The first day is chosen; a day without dinner shows no dinner heading.
        assertTrue(shown(a).containsAll(listOf("Dining", "Granby High School", "5", "Mon", "May", "Breakfast", "Oatmeal, fruit cup", "Lunch")))
        assertFalse(shown(a).contains("Dinner"))
        click(a, "Tue") { shown(it).contains("Cheese pizza, garden salad") }
        assertTrue(shown(a).containsAll(listOf("Yogurt parfait", "Cheese pizza, garden salad")))
        assertFalse(shown(a).contains("Oatmeal, fruit cup"))
        // Paging: scrolling the days to the end loads pages 2 and 3 (43 days).
        val days = views(a.window.decorView).filterIsInstance<RecyclerView>().first()
        // Each round scrolls to the current last day and waits for the count to grow past what it
        // was before that scroll.
        repeat(3) {
            val before = days.adapter!!.itemCount
            days.scrollToPosition(before - 1)
            StartTest.idle(a) { days.adapter!!.itemCount > before }
        }
        assertEquals(43, days.adapter!!.itemCount)
        // After scrolling to the end, the last laid-out child is the last loaded day.
        days.getChildAt(days.childCount - 1).performClick()
        StartTest.idle(a) { shown(it).contains("Picnic lunch, lemonade") }
        assertTrue(shown(a).containsAll(listOf("2", "Wed", "Jul", "Picnic lunch, lemonade")))
        screenshot(a, File("target/dining.png"))
    }

    @Test
    fun browserFromDiningNotice() {
        val a = launch(::splashGone)
        click(a, "Menu") { shown(it).contains("Dining") }
        click(a, "Dining") { shown(it).contains("Tue") }
        click(a, "USDA Non-Discrimination Statement") { it.findViewById<View>(R.id.wv_web_view_fragment) != null }
        val web = a.findViewById<WebView>(R.id.wv_web_view_fragment)
        assertEquals("https://www.usda.gov/non-discrimination-statement", shadowOf(web).lastLoadedUrl)
        assertEquals(listOf("USDA Non-Discrimination Statement"), shown(a))
        // A tapped link that no app on the device handles: the browser stays open and starts nothing.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "granby-unknown://notice"))
        assertNull(shadowOf(a).nextStartedActivity)
        assertFalse(a.isFinishing)
    }
}
