package host

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.work.testing.WorkManagerTestInitHelper
import com.branelor.app.application.BlackHatApplication
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServers

/**
 * The host's part of a start, as the README's start command runs it: the stand-in servers, the
 * Application from the manifest, the launcher activity from its intent, the main looper idled until
 * the splash is gone; then a screenshot in target/start.png and the texts on screen, printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    /**
     * The servers start once for the whole class and stop after its last test.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun servers() { StandInServers.start() }

        @AfterClass @JvmStatic
        fun stop() = StandInServers.stop()

        /** Starts the launcher activity and idles the main looper until [ready] holds or 20 s pass. */
        fun launch(ready: (Activity) -> Boolean): Activity {
            val context = RuntimeEnvironment.getApplication() as BlackHatApplication
            // The !! fails if the manifest declares no launcher activity.
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            // The class is taken from the manifest's launcher intent, so the test follows whatever
            // activity the app launches.
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            // What the platform does before the first activity: WorkManager starts with the app (the
            // manifest's InitializationProvider, which the host doesn't run), here on the test executor.
            WorkManagerTestInitHelper.initializeTestWorkManager(context)
            // setup() takes the activity through create, start and resume and makes it visible.
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            idle(activity, ready)
            return activity
        }

        /** Clicks the shown view with [text] (or its nearest clickable parent), then idles until [ready] holds or 20 s pass. */
        fun click(activity: Activity, text: String, ready: (Activity) -> Boolean = { true }) {
            tap(activity.window.decorView) { it is TextView && it.text.toString() == text }
            idle(activity, ready)
        }

        /** Clicks the first shown view under [root] that [match]es (or its nearest clickable parent). */
        fun tap(root: View, match: (View) -> Boolean) {
            var view = views(root).firstOrNull(match) ?: throw AssertionError("not on screen: ${texts(root)}")
            // The decor view's parent is not a View, so the climb stops there. If nothing is
            // clickable, the top view gets the click.
            while (!view.isClickable && view.parent is View) view = view.parent as View
            view.performClick()
        }

        /**
         * Never fails on timeout. After 20 s it just returns, and the caller's checks report what
         * is missing.
         */
        fun idle(activity: Activity, ready: (Activity) -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < end) {
                // The main looper is idled on each round because ready() reads state that the
                // posted work sets.
                shadowOf(Looper.getMainLooper()).idle()
                if (ready(activity)) break
                // The real sleep lets work on other threads finish and post back to the main
                // looper.
                Thread.sleep(50)
            }
            // One more idle after ready(), so work posted while it held also runs.
            shadowOf(Looper.getMainLooper()).idle()
        }

        /**
         * Depth-first, parents before children. A hidden view drops its whole subtree.
         */
        fun views(view: View): List<View> =
            if (!view.isShown) emptyList()
            else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        /**
         * Button and CheckBox are TextViews, so their labels count. Blank texts are dropped.
         */
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun screenshot(activity: Activity, file: File) {
            val root = activity.window.decorView
            // createBitmap throws on a zero size, which a root not yet laid out would have.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            // PNG is lossless, so the quality value has no effect.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        /**
         * False while the view is missing, so launch keeps idling until the view is there and
         * gone, or 20 s pass.
         */
        fun splashGone(activity: Activity): Boolean =
            activity.findViewById<View>(com.branelor.granbyma.R.id.iv_splash_bg)?.visibility == View.GONE
    }

    @Test
    fun startShowsTheFirstScreen() {
        val activity = launch(::splashGone)
        screenshot(activity, File("target/start.png"))
        val texts = texts(activity.window.decorView)
        println("Texts on screen: $texts")
        // Media mode opens on the home screen (the subscription check leaves rooms off), with the
        // bottom menu's mode switch under it.
        assertTrue(texts.containsAll(listOf("Latest news", "Upcoming events", "Media", "Rooms")))
        assertTrue("the splash is gone", splashGone(activity))
        // The welcome-back dialog over it: "Got it" closes it and saves that it was seen, once.
        val welcome = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("") as DialogFragment
        val dialogView = welcome.requireDialog().window!!.decorView
        assertTrue(texts(dialogView).contains("Welcome back"))
        views(dialogView).first { it is TextView && it.text.toString() == "Got it" }.performClick()
        // Waits until the dialog fragment is removed, not just hidden.
        idle(activity) { !welcome.isAdded }
        assertTrue(activity.getSharedPreferences("SharedPrefs", 0).getBoolean("welcome_back_seen", false))
        val again = launch(::splashGone) as FragmentActivity
        // The second start shows no welcome-back dialog because the flag was saved.
        assertTrue(again.supportFragmentManager.findFragmentByTag("") == null)
    }
}
