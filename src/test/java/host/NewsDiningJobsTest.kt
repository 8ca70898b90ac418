package host

import android.app.Activity
import android.view.View
import host.StartTest.Companion.click
import host.StartTest.Companion.launch
import host.StartTest.Companion.screenshot
import host.StartTest.Companion.splashGone
import host.StartTest.Companion.texts
import host.StartTest.Companion.views
import java.io.File
import android.webkit.WebView
import com.branelor.granbyma.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

    @Test
    fun diningByDay() {
        val a = launch(::splashGone)
        click(a, "Menu") { shown(it).contains("Dining") }
        click(a, "Dining") { shown(it).contains("Tuesday") }
        println("DINING: " + shown(a))
        click(a, "Tuesday") { shown(it).contains("Cheese pizza, garden salad") }
        println("TUESDAY: " + shown(a))
        screenshot(a, File("target/dining.png"))
        assertTrue(shown(a).containsAll(listOf("Yogurt parfait", "Lunch", "Cheese pizza, garden salad")))
    }

    @Test
    fun browserFromDiningNotice() {
        val a = launch(::splashGone)
        click(a, "Menu") { shown(it).contains("Dining") }
        click(a, "Dining") { shown(it).contains("Tuesday") }
        click(a, "USDA Non-Discrimination Statement") { it.findViewById<View>(R.id.wv_web_view_fragment) != null }
        val web = a.findViewById<WebView>(R.id.wv_web_view_fragment)
        assertEquals("https://www.usda.gov/non-discrimination-statement", shadowOf(web).lastLoadedUrl)
        assertEquals(listOf("USDA Non-Discrimination Statement"), shown(a))
    }
}
