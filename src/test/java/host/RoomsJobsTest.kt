/*
 * Drives the app's Rooms screens under Robolectric against the servers that StandInServers starts
 * once for the class. Most tests reach the login screen through enterRooms and toLogin, then sign
 * in with logIn or loggedIn, and wait on the main looper with pass. Login state is shared with the
 * app through the "SharedPrefs" preferences, and tokens and submission query the servers directly
 * over HTTP, using the system properties granbyma.id.url and granbyma.rooms.url. Submission tests
 * chain practice or openFirstAssignment, then submitScreen and sheet, and for images imageEditor
 * and then done, so each step relies on the screen the previous one left.
 */
package host

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.imageedit.ImageEdit
import app.main.activity.MainActivityViewModel
import app.submit_assignment.databinding.AssignmentSubmissionBinding
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.granbyma.R
import com.branelor.image_editor.ImageEditorActivity
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonParser
import com.theartofdev.edmodo.cropper.CropImageView
import host.StartTest.Companion.click
import host.StartTest.Companion.launch
import host.StartTest.Companion.texts
import host.StartTest.Companion.views
import java.io.File
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import stubs.server.StandInServers

/**
 * Rooms jobs from the start, behind the subscription gate: login, classes, class tabs, stream, class info, assignments,
 * submitting (a link, the file check, the teacher's attachments) and attaching (video, the image editor's camera and crop).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomsJobsTest {

    /**
     * The servers start before the first test of the class and stop after the last. The constants
     * are the exact strings the tests compare against.
     */
    companion object {
        @BeforeClass @JvmStatic fun servers() { StandInServers.start() }
        @AfterClass @JvmStatic fun stop() = StandInServers.stop()
        /**
         * This is the message the login screen must show for refused credentials. Tests both wait
         * for it and assert it.
         */
        const val LOGIN_ERROR = "Could not log in. Check your email and password."
        /**
         * Every provider button is expected to load this same URL first. The provider-specific
         * address is checked separately, through the client's socialLoginUrl.
         */
        const val AUTHORIZE = "https://id.auth-portal.example/oauth/authorize?client_id=YOUR_CLIENT_ID&redirect_uri=" +
            "https://develop.auth-portal.example/auth/portal_oidc/callback&response_type=id_token&scope=openid"
    }

    /**
     * Returns every text found under the window's decor view, as StartTest.texts gathers them.
     */
    private fun screen(activity: Activity) = texts(activity.window.decorView)
    /**
     * at reads the current destination id from this controller. It is null when there is no
     * destination yet.
     */
    private fun nav(activity: Activity): NavController = activity.findNavController(R.id.main_nav_host)
    private fun at(activity: Activity) = nav(activity).currentDestination?.id
    /**
     * Menus such as the classes list and the class tabs appear in this container. Tapping inside
     * it avoids matching the same text on the screen behind.
     */
    private fun overlay(activity: Activity): View = activity.findViewById(R.id.fl_main_activity_fragments_container)
    /**
     * The tests read the keys remember_me, remembered_email and refresh_token here, and the app's
     * login writes them.
     */
    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE)

    /** Idles while letting time pass (animations, debounces), until [ready] holds or 20 s pass. */
    private fun pass(activity: Activity, ready: (Activity) -> Boolean = { true }) {
        // The deadline uses wall-clock time, not the looper's clock. Each round advances the main
        // looper by 100 ms of simulated time.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // ready is checked only after the first 100 ms step. So the default { true } makes
            // pass a single 100 ms step.
            if (ready(activity)) break
            // This real sleep gives background threads, such as network calls, time to finish
            // between rounds. With at least 20 ms per round, a wait that never succeeds stops
            // after at most 1000 rounds.
            Thread.sleep(20)
        }
    }

    /**
     * Sets the text without focusing the field or idling. The next click or pass runs whatever the
     * change posted.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** Clicks the shown view with [text] under [root] (or its nearest clickable parent). */
    private fun tap(root: View, text: String) {
        // If several views show the same text, the last one in views order is chosen. The failure
        // message lists every text on the screen.
        var view: View = views(root).lastOrNull { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        // Climbs to the nearest clickable ancestor. If none is clickable, the climb stops at the
        // topmost View and that view is clicked.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    /**
     * Both the destination and the visible "Log in" text must hold, so the form is on screen
     * before it is typed into.
     */
    private fun toLogin(): Activity = enterRooms().also { activity ->
        pass(activity) { at(it) == R.id.loginFragment && screen(it).contains("Log in") }
        assertEquals(R.id.loginFragment, at(activity))
    }

    /** Starts the app, turns rooms on as the gate's enabled branch would (the schools reload), flips the switch. */
    private fun enterRooms(): Activity {
        val activity = launch(StartTest::splashGone)
        val viewModel = ViewModelProvider(activity as ComponentActivity)[MainActivityViewModel::class.java]
        // Records each showSplash value. The observer is never removed.
        val shown = mutableListOf<Boolean>()
        // If showSplash already holds a value, observeForever delivers it at once, and it counts
        // toward the three values awaited below.
        viewModel.showSplash.observeForever { shown += it }
        viewModel.setSectionsVisible(true, true)
        // Waits until three splash values have been recorded, which marks the reload as done,
        // before the Rooms switch is clicked.
        pass(activity) { shown.size >= 3 }
        click(activity, "Rooms")
        return activity
    }

    /** Waits until [text] shows, then asserts it does. */
    private fun see(activity: Activity, text: String) {
        pass(activity) { screen(it).contains(text) }
        // The assertion message is the full list of texts, so a failure shows what was actually on
        // screen.
        assertTrue(screen(activity).toString(), screen(activity).contains(text))
    }

    /** Waits for the submit screen (another helper's), then asserts it opened on [assignmentId]. */
    private fun assertOpened(activity: Activity, assignmentId: String) {
        pass(activity) { at(it) == R.id.submit_assignment_fragment }
        assertEquals(R.id.submit_assignment_fragment, at(activity))
        // Reads the argument of the current back stack entry. If there is no entry or no
        // arguments, the !! fails with a NullPointerException instead of an assertion.
        assertEquals(assignmentId, nav(activity).currentBackStackEntry!!.arguments!!.getString("assignmentId"))
    }

    /**
     * The caller's ready decides what counts as done: an error message for refused credentials, or
     * stream text for success.
     */
    private fun logIn(activity: Activity, email: String, password: String, ready: (Activity) -> Boolean) {
        type(activity, R.id.username_text, email)
        type(activity, R.id.password_text, password)
        click(activity, "Log in")
        pass(activity, ready)
    }

    private fun loggedIn(email: String): Activity = toLogin().also { activity ->
        logIn(activity, email, email.substringBefore('@') + "-pass") { screen(it).contains("Quiz on Friday covers chapter 4.") }
    }

    /** Tokens from the sign-in service, as an earlier session of the app got them. */
    private fun tokens(email: String) = OkHttpClient().newCall(
        Request.Builder().url(System.getProperty("granbyma.id.url") + "oauth/token").post(
            """{"grant_type":"password","username":"$email","password":"${email.substringBefore('@')}-pass"}"""
                .toRequestBody("application/json".toMediaType())
        ).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /**
     * A main-frame GET with no gesture and no headers. It lets the tests call
     * shouldOverrideUrlLoading directly without a real page load.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * A refused attempt leaves the user on login. "Remember me" is ticked only before the second
     * attempt, so the stored flag and email come from the successful login.
     */
    @Test
    fun logInRefusesAWrongPasswordThenRemembersTheUser() {
        val activity = toLogin()
        logIn(activity, "parent@granby.example", "wrong-pass") { screen(it).contains(LOGIN_ERROR) }
        see(activity, LOGIN_ERROR)
        assertEquals(R.id.loginFragment, at(activity))
        click(activity, "Remember me")
        logIn(activity, "parent@granby.example", "parent-pass") { screen(it).contains("Quiz on Friday covers chapter 4.") }
        assertEquals(R.id.streams_fragment, at(activity))
        assertTrue(prefs().getBoolean("remember_me", false))
        assertEquals("parent@granby.example", prefs().getString("remembered_email", null))
    }

    @Test
    fun rememberedUserIsSignedInAgainAtTheNextStart() {
        // The refresh token is fetched straight from the sign-in service, so the app has never
        // seen it before the preferences are seeded.
        val refreshToken = tokens("student@granby.example").get("refresh_token").asString
        // commit writes synchronously, so the values are stored before enterRooms starts the app.
        prefs().edit().putBoolean("remember_me", true).putString("remembered_email", "student@granby.example")
            .putString("refresh_token", refreshToken).commit()
        val activity = enterRooms()
        // No credentials are typed: reaching the stream shows the stored refresh token was enough
        // to sign in.
        pass(activity) { screen(it).contains("Quiz on Friday covers chapter 4.") }
        assertEquals(R.id.streams_fragment, at(activity))
        // The refresh token was used once and replaced.
        assertFalse(refreshToken == prefs().getString("refresh_token", null))
    }

    /**
     * The same field is reused: the unknown address fails first, then the known address succeeds.
     */
    @Test
    fun resetPasswordRefusesAnUnknownEmailThenSendsTheLink() {
        val activity = toLogin()
        click(activity, "Forgot password?")
        // A single 100 ms step, so the reset screen is created before its field is looked up.
        pass(activity)
        type(activity, R.id.reset_email_text, "nobody@granby.example")
        click(activity, "Reset password")
        see(activity, "Could not reset the password.")
        type(activity, R.id.reset_email_text, "parent@granby.example")
        click(activity, "Reset password")
        see(activity, "Check your email for a link to reset your password.")
    }

    @Test
    fun identityProviderButtonsOpenTheirSignInPagesAndTheCallbackSignsIn() {
        val activity = toLogin()
        val webView = activity.findViewById<WebView>(R.id.wv_social_login)
        // The cast fails the test if the web view's client is not the login fragment's own client
        // class.
        val client = shadowOf(webView).webViewClient as LoginFragment.SocialLoginWebViewClient
        val id = System.getProperty("granbyma.id.url")
        // For each button, the web view is shown and loads AUTHORIZE, while the client remembers
        // the button's own provider path.
        for ((button, path) in listOf("Log in with Facebook" to "facebook", "Log in with Google" to "google_oauth2",
                "Log in with Microsoft" to "microsoft_graph")) {
            click(activity, button)
            assertEquals(View.VISIBLE, webView.visibility)
            assertEquals(AUTHORIZE, shadowOf(webView).lastLoadedUrl)
            assertEquals(id + "users/auth/$path", client.socialLoginUrl)
        }
        // The portal's sign-in page is swapped for the provider's page.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://id.auth-portal.example/users/sign_in")))
        // Microsoft was the last button pressed in the loop, so the sign-in page is swapped for
        // its path.
        assertEquals(id + "users/auth/microsoft_graph", shadowOf(webView).lastLoadedUrl)
        // A callback without a token keeps the user on the login screen.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://develop.auth-portal.example/auth/portal_oidc/callback#state=x")))
        pass(activity)
        assertEquals(R.id.loginFragment, at(activity))
        val idToken = tokens("student@granby.example").get("id_token").asString
        // With a real id token in the fragment, the app reaches the stream and hides the web view
        // again.
        client.shouldOverrideUrlLoading(webView, request("https://develop.auth-portal.example/auth/portal_oidc/callback#id_token=$idToken"))
        pass(activity) { screen(it).contains("Quiz on Friday covers chapter 4.") }
        assertEquals(R.id.streams_fragment, at(activity))
        assertEquals(View.GONE, webView.visibility)
    }

    /**
     * The teacher's credentials are valid, yet the login screen shows the refusal and stays put.
     */
    @Test
    fun staffAreRefusedRooms() {
        val activity = toLogin()
        logIn(activity, "teacher@granby.example", "teacher-pass") { screen(it).contains("You don't have access to Rooms.") }
        see(activity, "You don't have access to Rooms.")
        assertEquals(R.id.loginFragment, at(activity))
    }

    @Test
    fun guardianChoosesTheWardAndAClass() {
        // Guardians land with the classes menu laid over the stream, so the taps below go to the
        // overlay.
        val activity = loggedIn("parent@granby.example")
        // Guardians get the classes menu over the stream, with the selected ward.
        val menu = texts(overlay(activity))
        assertTrue(menu.toString(), menu.containsAll(listOf("Jamie Rivera", "Algebra I", "World History")))
        tap(overlay(activity), "Jamie Rivera")
        pass(activity)
        // The sheet is looked up by the literal tag "javaClass". The cast fails if no
        // DialogFragment has that tag.
        val sheet = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("javaClass") as DialogFragment
        val sheetView = sheet.dialog!!.window!!.decorView
        assertTrue(texts(sheetView).toString(), texts(sheetView).contains("Jamie Rivera"))
        // Choosing the ward already selected changes nothing and closes the sheet.
        tap(sheetView, "Jamie Rivera")
        // After tapping the ward that is already selected, the sheet's tag must no longer be
        // found.
        pass(activity)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("javaClass") == null)
        tap(overlay(activity), "World History")
        // Choosing another class replaces the first class's stream, so the Algebra post
        // disappears.
        pass(activity) { !screen(it).contains("Quiz on Friday covers chapter 4.") }
        assertTrue(screen(activity).contains("World History"))
        assertFalse(screen(activity).contains("Quiz on Friday covers chapter 4."))
    }

    @Test
    fun theWardSheetClosesWhenThePhoneTurns() {
        val activity = loggedIn("parent@granby.example")
        tap(overlay(activity), "Jamie Rivera")
        pass(activity)
        // The system makes the activity again with the sheet, which has no wards: it closes.
        val turned = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(activity), "controller").recreate().get()
        pass(turned)
        // The rebuilt activity must not keep the sheet under its tag.
        assertTrue((turned as FragmentActivity).supportFragmentManager.findFragmentByTag("javaClass") == null)
    }

    @Test
    fun classTabsOpenClassInfoWithItsTeachers() {
        val activity = loggedIn("student@granby.example")
        click(activity, "Menu")
        pass(activity)
        // Student class tabs show all four entries in the overlay.
        assertTrue(texts(overlay(activity)).toString(),
            texts(overlay(activity)).containsAll(listOf("Stream", "Class info", "Assignments", "Messages")))
        tap(overlay(activity), "Class info")
        pass(activity) { screen(it).contains("Maria") }
        assertEquals(R.id.classInfoFragment, at(activity))
        // The teachers list shows first names.
        assertTrue(screen(activity).containsAll(listOf("Algebra I", "Maria")))
        val description = views(activity.window.decorView).first { it is WebView }
        // The description is loaded through loadData as Base64. Flag 0 is Base64.DEFAULT, which
        // decodes it back to the HTML page.
        val page = String(android.util.Base64.decode(shadowOf(description as WebView).lastLoadData.data, 0))
        assertTrue(page, page.contains("Linear equations, functions and graphs."))
    }

    @Test
    fun streamFiltersRefreshesAndOpensAnAssignment() {
        val activity = loggedIn("student@granby.example")
        click(activity, "Announcements")
        // Each filter chip must both hide the other kind of post and show its own kind before the
        // asserts run.
        pass(activity) { !screen(it).contains("Chapter 4 Practice") && screen(it).contains("Quiz on Friday covers chapter 4.") }
        assertTrue(screen(activity).contains("Quiz on Friday covers chapter 4."))
        assertFalse(screen(activity).contains("Chapter 4 Practice"))
        click(activity, "Assignments")
        pass(activity) { !screen(it).contains("Quiz on Friday covers chapter 4.") && screen(it).contains("Chapter 4 Practice") }
        assertTrue(screen(activity).contains("Chapter 4 Practice"))
        assertFalse(screen(activity).contains("Quiz on Friday covers chapter 4."))
        // Pull to refresh reloads the stream.
        val swipe = views(activity.window.decorView).first { it is SwipeRefreshLayout } as SwipeRefreshLayout
        // The refresh listener is read through reflection because SwipeRefreshLayout calls it only
        // for a pull gesture. Calling onRefresh directly starts the app's reload.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The assignment shows again after the reload finishes.
        see(activity, "Chapter 4 Practice")
        click(activity, "Chapter 4 Practice")
        assertOpened(activity, "a1")
    }

    @Test
    fun assignmentsListFiltersAndOpensAnAssignment() {
        val activity = loggedIn("student@granby.example")
        click(activity, "Menu")
        pass(activity)
        tap(overlay(activity), "Assignments")
        pass(activity) { at(it) == R.id.assignmentListFragment && screen(it).contains("Chapter 4 Practice") }
        assertEquals(R.id.assignmentListFragment, at(activity))
        // Checks the due date in its display format, with the date and time split by " | ".
        assertTrue(screen(activity).contains("Due May 9 | 11:59 PM"))
        // Nothing is turned in yet.
        click(activity, "Turned in")
        // No assignment is turned in, so the "Turned in" filter shows the empty state.
        see(activity, "No assignments yet")
        click(activity, "Needs action")
        pass(activity) { screen(it).contains("Chapter 4 Practice") }
        // The list's Submit button opens the same submit screen as the stream post does.
        click(activity, "Submit")
        assertOpened(activity, "a1")
    }

    @Test
    fun assignmentsListLoadsTheNextPage() {
        val activity = loggedIn("student@granby.example")
        click(activity, "Classes")
        pass(activity)
        tap(overlay(activity), "World History")
        pass(activity) { !screen(it).contains("Quiz on Friday covers chapter 4.") }
        click(activity, "Menu")
        pass(activity)
        tap(overlay(activity), "Assignments")
        // 22 assignments: a page of 20, then the page of the next token.
        val list = { a: Activity -> a.findViewById<RecyclerView>(R.id.rv_assignments) }
        // Waits for both pages: 22 items means the first page of 20 and the 2 items from the next
        // token have been added.
        pass(activity) { at(it) == R.id.assignmentListFragment && list(it).adapter?.itemCount == 22 }
        assertEquals(22, list(activity).adapter!!.itemCount)
        // Position 21 is the last of the 22 items. Scrolling there lets that item bind and show
        // its title.
        list(activity).scrollToPosition(21)
        see(activity, "Reading quiz 21")
    }

    /**
     * ShadowDialog returns the most recently shown dialog. Once a second dialog opens, this refers
     * to the new one.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** Waits until the submit screen shows its assignment. */
    private fun submitScreen(activity: Activity, assignmentId: String) {
        assertOpened(activity, assignmentId)
        // The attach button being shown is taken as the sign that the screen has bound its
        // assignment.
        pass(activity) { it.findViewById<View>(R.id.b_add_attach)?.isShown == true }
    }

    /** The student's submit screen of "Chapter 4 Practice", from its post in the stream. */
    private fun practice(): Activity = loggedIn("student@granby.example").also {
        click(it, "Chapter 4 Practice")
        // The stream post for "Chapter 4 Practice" opens assignment a1.
        submitScreen(it, "a1")
    }

    /** From the classes menu, [className]'s assignments list, then the first assignment's Submit. */
    private fun openFirstAssignment(activity: Activity, className: String, assignmentId: String) {
        click(activity, "Classes")
        pass(activity)
        tap(overlay(activity), className)
        // The class's stream is shown once the first class's post is gone.
        pass(activity) { !screen(it).contains("Quiz on Friday covers chapter 4.") }
        click(activity, "Menu")
        pass(activity)
        tap(overlay(activity), "Assignments")
        // Waits until the list shows at least one Submit before clicking it.
        pass(activity) { at(it) == R.id.assignmentListFragment && screen(it).contains("Submit") }
        click(activity, "Submit")
        submitScreen(activity, assignmentId)
    }

    /** Opens the attachment sheet of the submit screen and taps its [button]. */
    private fun sheet(activity: Activity, button: String) {
        // Clicks the attach button directly, then waits until the dialog lists [button].
        activity.findViewById<View>(R.id.b_add_attach).performClick()
        pass(activity) { texts(dialog()).contains(button) }
        tap(dialog(), button)
    }

    /** The student's submission of [assignmentId] as the stand-in now holds it. */
    private fun submission(assignmentId: String) = OkHttpClient().newCall(
        Request.Builder().url(System.getProperty("granbyma.rooms.url") + "v1/assignments/$assignmentId")
            .header("Authorization", "Bearer " + tokens("student@granby.example").get("access_token").asString).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("submission") }

    /** The sheet's [button] starts the image editor; its empty thumbnail slot's dialog then picks [source]. */
    private fun imageEditor(activity: Activity, button: String, source: String): Pair<Intent, ImageEditorActivity> {
        sheet(activity, button)
        // Robolectric records started activities instead of running them. The intent is returned
        // so that done can deliver the result for this exact request.
        val start = shadowOf(activity).nextStartedActivityForResult.intent
        // Builds the editor from the recorded intent and takes it through its full setup, as the
        // system would.
        val editor = Robolectric.buildActivity(ImageEditorActivity::class.java, start).setup().get()
        pass(editor) { it.findViewById<RecyclerView>(R.id.rv_images).childCount > 0 }
        // Clicks the first thumbnail slot, which opens the source dialog.
        editor.findViewById<RecyclerView>(R.id.rv_images).getChildAt(0).performClick()
        pass(editor) { texts(dialog()).contains(source) }
        tap(dialog(), source)
        return start to editor
    }

    /** Done in the editor: the photo goes back to the sheet, is uploaded and shows in the submission's list. */
    private fun done(activity: Activity, start: Intent, editor: ImageEditorActivity): ImageEdit {
        // Done is tapped only after the editor holds at least one image edit.
        pass(editor) { editor.viewModel.imageEdits.value.orEmpty().isNotEmpty() && screen(it).contains("Done") }
        tap(editor.window.decorView, "Done")
        // The editor sets this result when Done is tapped. single() fails unless the result holds
        // exactly one image.
        val result = shadowOf(editor).resultIntent
        val image = result.getParcelableArrayListExtra<ImageEdit>("images")!!.single()
        // Delivers the editor's result to the submit screen as the answer to the original request.
        shadowOf(activity).receiveResult(start, Activity.RESULT_OK, result)
        // The attachment appears in the list under the last segment of its uri.
        see(activity, image.uri.lastPathSegment!!)
        return image
    }

    /**
     * Geometry's first assignment is a3. After "Mark as done" the screen closes, and the server's
     * copy must be turned in with the link.
     */
    @Test
    fun submissionWithALinkIsStoredWithIt() {
        val activity = loggedIn("student@granby.example")
        openFirstAssignment(activity, "Geometry", "a3")
        sheet(activity, "Insert link")
        pass(activity) { texts(dialog()).contains("Add") }
        (views(dialog()).first { it is EditText } as EditText).setText("https://www.desmos.com/calculator/graph1")
        tap(dialog(), "Add")
        see(activity, "https://www.desmos.com/calculator/graph1")
        click(activity, "Mark as done")
        // Leaving the submit screen is the sign that the turn-in finished before the server is
        // queried.
        pass(activity) { at(it) != R.id.submit_assignment_fragment }
        val submission = submission("a3")
        assertTrue(submission["turnedIn"].asBoolean)
        assertEquals("https://www.desmos.com/calculator/graph1", submission.getAsJsonObject("content").getAsJsonArray("links")[0].asString)
    }

    @Test
    fun teachersSecondAttachmentOpensFromTheSubmitScreen() {
        val activity = loggedIn("student@granby.example")
        openFirstAssignment(activity, "World History", "a2")
        see(activity, "+1 more")
        assertFalse(screen(activity).contains("silk-road-sources.pdf"))
        // The expand arrow (the binding's id 3, toggleExpanded) opens the list.
        views(activity.window.decorView).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? AssignmentSubmissionBinding }
            .fileRequiredIcon.let { arrow -> assertTrue(arrow.isShown && arrow.width > 0); arrow.performClick() }
        see(activity, "silk-road-sources.pdf")
        tap(activity.window.decorView, "silk-road-sources.pdf")
        pass(activity) { views(it.window.decorView).any { v -> v is WebView } }
        val page = views(activity.window.decorView).first { it is WebView } as WebView
        // The attachment opens in a WebView whose last URL names the file.
        assertTrue(shadowOf(page).lastLoadedUrl.orEmpty().contains("silk-road-sources.pdf"))
    }

    @Test
    fun fileRequiredAssignmentIsNotTurnedInWithoutAFile() {
        val activity = loggedIn("student@granby.example")
        openFirstAssignment(activity, "World History", "a2")
        click(activity, "Submit")
        see(activity, "Attach a file before turning this in.")
        assertEquals(R.id.submit_assignment_fragment, at(activity))
        assertFalse(submission("a2")["turnedIn"].asBoolean)
    }

    @Test
    fun videoJoinsTheSubmission() {
        val activity = practice()
        sheet(activity, "Video")
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The Video button starts a pick intent. The test answers it with a file of its own.
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        // 4096 bytes counting upward. toByte wraps past 127, so index 200 is stored as -56.
        val video = File(activity.cacheDir, "lesson.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        see(activity, "lesson.mp4")
    }

    @Test
    fun aPhotoThatIsNotAnImageIsRefused() {
        val activity = practice()
        sheet(activity, "Photo")
        val start = shadowOf(activity).nextStartedActivityForResult.intent
        // The .jpg name contains plain text, so it cannot be decoded as an image.
        val notImage = File(activity.cacheDir, "notes.jpg").apply { writeText("not an image") }
        val result = Intent().putParcelableArrayListExtra("images", arrayListOf(ImageEdit(Uri.fromFile(notImage), "", "", false, 0)))
        shadowOf(activity).receiveResult(start, Activity.RESULT_OK, result)
        // The refusal appears in a dialog, and no attachment named notes.jpg joins the list.
        pass(activity) { texts(dialog()).contains("Could not add the attachment.") }
        assertTrue(texts(dialog()).contains("Could not add the attachment."))
        assertFalse(screen(activity).contains("notes.jpg"))
    }

    @Test
    fun cameraPhotoInTheImageEditorJoinsTheAttachments() {
        val activity = practice()
        val (start, editor) = imageEditor(activity, "Camera", "Camera")
        // The camera app writes its photo to the output Uri the editor hands it.
        val camera = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // Writes a 30 × 20 PNG through the content resolver to the output uri the editor placed in
        // the intent.
        editor.contentResolver.openOutputStream(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!
            .use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The camera result carries no data, so the editor reads the photo back from its output
        // uri.
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, Intent())
        done(activity, start, editor)
    }

    @Test
    fun cropInTheImageEditorJoinsTheAttachments() {
        val activity = practice()
        val (start, editor) = imageEditor(activity, "Photo", "Photo")
        val picker = shadowOf(editor).nextStartedActivityForResult.intent
        val photo = File(editor.cacheDir, "graph.png")
        // The picked photo is a 40 × 40 PNG written into the editor's cache directory.
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Crop is opened only after the picked photo has become an image edit.
        pass(editor) { editor.viewModel.imageEdits.value.orEmpty().isNotEmpty() }
        // Crop starts with the overlay and its confirm and cancel buttons; the window is dragged to a quarter.
        editor.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.crop_menu, 0)
        val cropButton = { v: View -> v is MaterialButton && v.text.toString() == "Crop" }
        pass(editor) { views(it.window.decorView).any(cropButton) }
        // A 20 × 20 window from the origin, so the cropped image must be 20 pixels wide.
        editor.findViewById<CropImageView>(R.id.cropImageView).cropRect = Rect(0, 0, 20, 20)
        // The predicate requires a MaterialButton, so a view that is not a button but shows
        // "Crop", such as a menu entry, cannot match.
        StartTest.tap(editor.window.decorView, cropButton)
        val image = done(activity, start, editor)
        // Decodes the file the editor returned and checks the width left after the crop.
        assertEquals(20, BitmapFactory.decodeFile(image.imageFile!!.path).width)
    }
}
