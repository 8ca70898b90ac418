package host

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.os.SystemClock
import android.text.InputType
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.branelor.media.forms.ui.FormsFragment
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.forms.details.QuestionAdapter
import com.branelor.granbyma.R
import com.google.gson.JsonParser
import host.StartTest.Companion.click
import host.StartTest.Companion.launch
import host.StartTest.Companion.screenshot
import host.StartTest.Companion.splashGone
import host.StartTest.Companion.tap
import host.StartTest.Companion.texts
import host.StartTest.Companion.views
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StandInServers

/**
 * The forms jobs run from the start: "Ask a Question" (a forms v1 section) filled in and sent, and
 * "Forms" (forms v2) listed, searched, answered and sent; each with a mistake the app checks for.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FormsJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { StandInServers.start() }
        @AfterClass @JvmStatic fun stop() = StandInServers.stop()
    }

    private fun vm(a: Activity) = androidx.lifecycle.ViewModelProvider(a as FragmentActivity)[app.main.activity.MainActivityViewModel::class.java]
    private fun shown(a: Activity) = texts(a.window.decorView)

    /**
     * Lets the main looper's clock run (animations, delayed posts) in steps, drawing the window as
     * a display would (a drawable's animation starts when drawn), until [ready] holds or 20 s pass.
     */
    private fun settle(a: Activity, ready: (Activity) -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        val root = a.window.decorView
        val frame = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        while (!ready(a) && System.currentTimeMillis() < end) {
            root.draw(Canvas(frame))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun type(view: EditText, text: String) {
        view.requestFocus()
        view.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun statusText(a: Activity) = a.findViewById<TextView>(R.id.b_forms_status_message)?.text?.toString()

    @Test
    fun askAQuestionIsFilledInAndSent() {
        val a = launch(::splashGone)
        click(a, "Menu") { shown(it).contains("Ask a Question") }
        click(a, "Ask a Question") { shown(it).contains("Your question") }
        println("V1: " + shown(a))
        val (name, email, question) = views(a.window.decorView).filterIsInstance<EditText>()
        // The email field opens a text keyboard.
        assertEquals(InputType.TYPE_CLASS_TEXT, email.inputType and InputType.TYPE_MASK_CLASS)
        // The mistake: the required email is left empty, so the school's server refuses the form.
        type(name, "Jamie Rivera")
        type(question, "When does the late bus leave?")
        click(a, "Submit")
        settle(a) { statusText(it) == "Form could not be sent" && shown(it).contains("Submit") }
        println("V1 error: " + shown(a) + " status " + statusText(a))
        screenshot(a, File("target/forms-v1-error.png"))
        assertEquals("Form could not be sent", statusText(a))
        assertTrue(shown(a).containsAll(listOf("Your name", "Submit")))

        type(email, "parent@granby.example")
        click(a, "Topic") { shown(it).contains("Transportation") }
        click(a, "Transportation")
        click(a, "Submit")
        settle(a) { statusText(it) == "Form sent" }
        assertEquals("Form sent", statusText(a))
        println("V1 sent: " + shown(a) + "; overlay tag " + vm(a).titleEventsLive.value +
            ", activity fragments " + (a as FragmentActivity).supportFragmentManager.fragments.map { it.javaClass.simpleName + ":" + it.tag })
        val sent = JsonParser.parseString(URL(StandInServers.start().api + "v1/o/101/s/1108/forms/301/submissions.json").readText())
            .asJsonArray.last().asJsonObject.getAsJsonObject("answers")
        assertEquals("Transportation", sent.get("topic").asString)
        assertEquals("parent@granby.example", sent.get("email").asString)
    }

    @Test
    fun aFormResentAfterARefusalIsSentWhenTheServerAnswersLate() {
        val a = launch(::splashGone)
        click(a, "Menu") { shown(it).contains("Ask a Question") }
        click(a, "Ask a Question") { shown(it).contains("Your question") }
        val (name, email, question) = views(a.window.decorView).filterIsInstance<EditText>()
        type(name, "Jamie Rivera")
        type(question, "When does the late bus leave?")
        click(a, "Submit")
        settle(a) { statusText(it) == "Form could not be sent" && shown(it).contains("Submit") }
        type(email, "parent@granby.example")
        // The sending dots loop at the pace of the screen's clock (frames don't move it on by
        // themselves), and the school's server answers only after their first loop (600 ms) has ended.
        ShadowChoreographer.setPaused(true)
        StandInServers.holdingAnswers {
            tap(a.window.decorView) { it is TextView && it.text.toString() == "Submit" }
            val start = SystemClock.uptimeMillis()
            settle(a) { SystemClock.uptimeMillis() - start > 1_000 }
            assertEquals("Sending…", statusText(a))
        }
        settle(a) { statusText(it) == "Form sent" }
        assertEquals("Form sent", statusText(a))
    }

    @Test
    fun formsV2AreSearchedAnsweredAndSent() {
        val a = launch(::splashGone)
        click(a, "Menu") { shown(it).contains("Forms") }
        click(a, "Forms") { shown(it).contains("Field Trip Permission") }
        assertTrue(shown(a).contains("Volunteer Sign-up"))
        val search = a.findViewById<Toolbar>(R.id.forms_toolbar).menu.findItem(R.id.menu_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("trip", false)
        settle(a) { !shown(it).contains("Volunteer Sign-up") }
        assertTrue(shown(a).contains("Field Trip Permission"))

        click(a, "Field Trip Permission") { shown(it).contains("Student name") }
        type(views(a.window.decorView).filterIsInstance<EditText>().first(), "Jamie Rivera")
        click(a, "Continue")
        settle(a) { shown(it).containsAll(listOf("May your child attend?", "Submit")) }
        // The mistake: the required second question is left unanswered.
        click(a, "Submit")
        settle(a) { shown(it).contains("Please answer the required questions") }
        println("V2 missing: " + shown(a))
        assertTrue(shown(a).contains("1 required questions left"))

        click(a, "Yes")
        click(a, "Skip")
        settle(a) { shown(it).contains("Submit") }
        click(a, "Submit")
        settle(a) { shown(it).contains("Field Trip Permission was sent") }
        println("V2 sent: " + shown(a))
        screenshot(a, File("target/forms-v2-sent.png"))
        assertTrue(shown(a).contains("Field Trip Permission was sent"))
    }

    private fun questionsSettled(a: Activity) =
        a.findViewById<RecyclerView>(R.id.rvQuestions).scrollState == RecyclerView.SCROLL_STATE_IDLE && shown(a).contains("Submit")

    /** The v2 form "Robotics Club Sign-up", from the start through Menu → Forms. */
    private fun openRoboticsSignUp(): Activity {
        val a = launch(::splashGone)
        click(a, "Menu") { shown(it).contains("Forms") }
        click(a, "Forms") { shown(it).contains("Robotics Club Sign-up") }
        click(a, "Robotics Club Sign-up") { shown(it).contains("Student name") }
        return a
    }

    @Test
    fun aV2FormIsAnsweredInOnePassThroughContinue() {
        val a = openRoboticsSignUp()
        type(views(a.window.decorView).filterIsInstance<EditText>().first(), "Jamie Rivera")
        click(a, "Continue")
        // Continue scrolls the next question to the top; once the scroll settles it is the current one.
        settle(a, ::questionsSettled)
        println("V2 continue: " + shown(a))
        // The list restyles the cards as it scrolls: the question now at the top is no longer veiled.
        val list = a.findViewById<RecyclerView>(R.id.rvQuestions)
        val top = list.getChildViewHolder((0 until list.childCount).map(list::getChildAt).first { it.top >= 0 }) as QuestionAdapter.QuestionHolder
        assertTrue(top.content.alpha == 1f && !top.blurLayout.isShown)
        click(a, "Grade 9")
        click(a, "Submit")
        settle(a) { shown(it).contains("Robotics Club Sign-up was sent") }
        assertTrue(shown(a).contains("Robotics Club Sign-up was sent"))
    }

    @Test
    fun theRequiredLabelCountsTheQuestionsLeft() {
        val a = openRoboticsSignUp()
        click(a, "Continue")
        settle(a, ::questionsSettled)
        // Read as Submit shows it, on the first question left, before the list scrolls there (the
        // screen's frames wait for its clock).
        ShadowChoreographer.setPaused(true)
        click(a, "Submit")
        println("V2 count: " + shown(a))
        assertTrue(shown(a).contains("2 required questions left"))
    }

    @Test
    fun anHttpFormLinkIsReadOverHttpsAndAChoiceCanBeCleared() {
        val a = launch(::splashGone)
        click(a, "Menu") { shown(it).contains("Ask a Question") }
        click(a, "Ask a Question") { shown(it).contains("Your question") }
        val fragment = (a as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.fragments.filterIsInstance<FormsFragment>().single()
        // A second tap on the chosen topic clears it.
        click(a, "Topic") { shown(it).contains("Other") }
        click(a, "Other") { shown(it).contains("Other") }
        click(a, "Other") { shown(it).contains("Other") }
        click(a, "Other")
        assertTrue(shown(a).contains("Topic") && !shown(a).contains("Other"))
        // The section's link given as http: is read over https: a new read rebuilds the form, empty.
        type(views(a.window.decorView).filterIsInstance<EditText>().first(), "Jamie Rivera")
        val link = fragment.viewModel.organization.value!!.forms
        assertTrue(link.startsWith("https://"))
        fragment.viewModel.formUrl.value = link.replace("https:", "http:")
        settle(a) { !shown(it).contains("Jamie Rivera") }
        assertTrue(shown(a).containsAll(listOf("Your name", "Your question", "Submit")))
        assertTrue(!shown(a).contains("Jamie Rivera"))
    }

    @Test
    fun formsSearchStartsAtThreeLettersAndAnswersStopAtTheLimit() {
        val a = launch(::splashGone)
        click(a, "Menu") { shown(it).contains("Forms") }
        click(a, "Forms") { shown(it).contains("Field Trip Permission") }
        val search = a.findViewById<Toolbar>(R.id.forms_toolbar).menu.findItem(R.id.menu_search)
        search.expandActionView()
        val query = search.actionView as SearchView
        query.setQuery("tr", false)
        // Longer than the 800 ms pause before a search starts.
        val start = SystemClock.uptimeMillis()
        settle(a) { SystemClock.uptimeMillis() - start > 2_000 }
        assertTrue(shown(a).containsAll(listOf("Field Trip Permission", "Volunteer Sign-up")))
        query.setQuery("volunteer", false)
        settle(a) { !shown(it).contains("Field Trip Permission") }
        assertTrue(shown(a).contains("Volunteer Sign-up"))
        query.setQuery("", false)
        settle(a) { shown(it).contains("Field Trip Permission") }
        assertTrue(shown(a).contains("Volunteer Sign-up"))

        click(a, "Field Trip Permission") { shown(it).contains("Student name") }
        val answer = views(a.window.decorView).filterIsInstance<EditText>().first()
        type(answer, "x".repeat(120))
        println("V2 limit: " + shown(a))
        assertEquals(100, answer.text.length)
    }
}
