package host

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.LoginResource
import app.imageedit.ImageEdit
import com.branelor.image_editor.ImageEditorActivity
import org.robolectric.Robolectric
import app.auth.login.flow.LoginFlowFilter
import app.auth.login.flow.LoginUserErrorLambda
import app.auth.login.flow.LoginUserLambda
import app.di.Resource
import app.login.databinding.LoginFragmentBinding
import app.main.activity.MainActivityViewModel
import app.submit_assignment.databinding.AssignmentSubmissionBinding
import com.branelor.app.main.activity.MainActivity
import com.branelor.granbyma.R
import com.branelor.rooms.message_thread.ui.worker.MessageThreadWorker
import com.branelor.app.submit_assignment.worker.AssignmentMessageThreadWorker
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import host.StartTest.Companion.launch
import host.StartTest.Companion.splashGone
import host.StartTest.Companion.texts
import host.StartTest.Companion.views
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import stubs.server.StandInServers

/** Rooms jobs from the start: an assignment with attachments, viewing one; message threads, chat, background send. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomsMessagesJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { StandInServers.start() }
        @AfterClass @JvmStatic fun stop() = StandInServers.stop()
    }

    private fun shown(a: Activity) = texts(a.window.decorView)

    /**
     * Throws when no dialog has been shown yet; callers that may run before one exists check
     * getLatestDialog() for null themselves.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** Clicks the shown view with [text] under [root] (or its nearest clickable parent). */
    private fun tap(root: View, text: String) = StartTest.tap(root) { it is TextView && it.text.toString() == text }

    /** Idles the main looper while letting its clock run (animations, delays) until [ready] holds or [ms] pass. */
    private fun pass(a: Activity, ms: Long = 20_000, ready: (Activity) -> Boolean = { true }) {
        // The wall clock bounds the wait, so the looper's own clock can advance much further than
        // ms while animations and delays run.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            // Each step moves the main looper 100 ms of its clock; ready is checked only after
            // that, so even the default `{ true }` idles once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (ready(a)) break
            // The real sleep gives background threads (workers, sockets, HTTP calls) time to post
            // their results before the next idle.
            Thread.sleep(20)
        }
    }

    /**
     * Takes the first view carrying a binding of type T and throws NoSuchElementException when
     * none is bound.
     */
    private inline fun <reified T> binding(root: View): T = views(root).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? T }

    /**
     * Signs in as the login screen's button does (LoginClickListener's SUBMIT_CREDENTIALS: the typed
     * fields, prepareLogin, LoginResource through LoginFlowFilter, LoginUserLambda and
     * LoginUserErrorLambda in the view model's scope), but with the stored result set to Loading
     * first: on this branch the button sets Success(false), which opens rooms before the sign-in.
     */
    private fun signIn(a: Activity, email: String, password: String) {
        val login = binding<LoginFragmentBinding>(a.window.decorView)
        login.usernameText!!.setText(email)
        login.passwordText!!.setText(password)
        val vm = login.viewModel!!
        vm.prepareLogin()
        vm.authRepository.mutableLoading.value = Resource.Loading(false)
        val onLogin = LoginUserLambda(vm, email)
        val flow = LoginFlowFilter(LoginResource(vm.authRepository, email, password).result).onEach { onLogin(it) }
        // Errors are caught by catchIn, and collection runs in the view model's scope, so it stops
        // when that view model is cleared.
        LoginUserErrorLambda(vm).catchIn(flow).launchIn(vm.viewModelScope)
    }

    /** Starts the program, enters rooms mode as the gate's enabled branch would, flips the switch and signs in. */
    private fun enterRooms(): Activity {
        val a = launch(::splashGone)
        // Built with the activity as owner and its own factory, so this returns the view model the
        // activity already holds, not a new one.
        ViewModelProvider(a as ComponentActivity, (a as MainActivity).viewModelFactory)[MainActivityViewModel::class.java]
            .setSectionsVisible(true, true)
        // Media reloads with the call (the splash shows and hides again, and may flip the switch): let it settle.
        pass(a, 3000) { false }
        pass(a) { splashGone(it) }
        tap(a.window.decorView, "Rooms")
        pass(a) { shown(it).contains("Log in") }
        signIn(a, "student@granby.example", "student-pass")
        pass(a) { shown(it).contains("Stream") }
        return a
    }

    /** From the class stream, opens the assignment's post. */
    private fun openAssignment(a: Activity, title: String): AssignmentSubmissionBinding {
        pass(a) { shown(it).contains(title) }
        tap(a.window.decorView, title)
        pass(a) { it.findViewById<View>(R.id.b_add_attach)?.isShown == true && shown(it).contains(title) }
        return binding(a.window.decorView)
    }

    @Test
    fun openAnAssignmentAddTextAndAFileButNotABadLinkThenMarkItDone() {
        val a = enterRooms()
        val form = openAssignment(a, "Chapter 4 Practice")
        assertTrue(shown(a).containsAll(listOf("Chapter 4 Practice", "Problems 1-20, show your work.", "Due May 9 at 11:59 PM")))
        form.etSubmissionResponse.setText("x = 4; my work is in the file.")
        a.findViewById<View>(R.id.b_add_attach).performClick()
        pass(a) { texts(dialog()).contains("Insert link") }
        // Kept, because dialog() returns the newest dialog and soon points at the link dialog, not
        // this sheet.
        val sheet = dialog()
        // A bad link: the dialog keeps it and says why.
        tap(sheet, "Insert link")
        pass(a) { texts(dialog()).contains("Add") }
        val linkField = views(dialog()).first { it is EditText } as EditText
        linkField.setText("not a link")
        tap(dialog(), "Add")
        pass(a)
        assertEquals("Enter a valid web address.", linkField.error)
        tap(dialog(), "Cancel")
        pass(a)
        // A document, as the system picker returns it.
        tap(sheet, "Document")
        // Consumes the recorded start; the result below must go back with this same intent so its
        // request code matches.
        val picker = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val file = File(a.cacheDir, "work.txt").apply { writeText("1) x = 4\n2) y = 7\n") }
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        pass(a) { shown(it).contains("work.txt") }
        assertEquals("x = 4; my work is in the file.", form.etSubmissionResponse.text.toString())
        // Turned in with the text and the file: the screen closes.
        tap(a.window.decorView, "Mark as done")
        pass(a) { it.findViewById<View>(R.id.b_add_attach)?.isShown != true }
        val submission = studentsSubmission("a1")
        assertTrue(submission["turnedIn"].asBoolean)
        assertEquals("x = 4; my work is in the file.", submission.getAsJsonObject("content")["content"].asString)
        assertEquals("work.txt", submission.getAsJsonObject("content").getAsJsonArray("attachments")[0].asJsonObject["fileName"].asString)
    }

    /** The student's submission of [assignmentId] as the stand-in now holds it. */
    private fun studentsSubmission(assignmentId: String): JsonObject {
        // start() is called here only for the servers' base URLs.
        val get = Request.Builder().url(StandInServers.start().rooms + "v1/assignments/$assignmentId")
            .header("Authorization", "Bearer " + token("student@granby.example", "student-pass")).build()
        // Parses the whole body; the submission object is null when the assignment has none.
        return JsonParser.parseString(OkHttpClient().newCall(get).execute().body!!.string()).asJsonObject.getAsJsonObject("submission")
    }

    @Test
    fun viewAnAttachmentOfAnAssignment() {
        val a = enterRooms()
        openAssignment(a, "Chapter 4 Practice")
        pass(a) { shown(it).contains("chapter-4-worksheet.pdf") }
        tap(a.window.decorView, "chapter-4-worksheet.pdf")
        pass(a) { views(it.window.decorView).any { v -> v is WebView } }
        val page = views(a.window.decorView).first { it is WebView } as WebView
        assertTrue(shown(a).contains("chapter-4-worksheet.pdf"))
        assertTrue(shadowOf(page).lastLoadedUrl.orEmpty().contains("chapter-4-worksheet.pdf"))
    }

    @Test
    fun rotateAPhotoFromTheGalleryInTheImageEditor() {
        val a = enterRooms()
        openAssignment(a, "Chapter 4 Practice")
        a.findViewById<View>(R.id.b_add_attach).performClick()
        pass(a) { texts(dialog()).contains("Photo") }
        tap(dialog(), "Photo")
        val start = shadowOf(a).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(ImageEditorActivity::class.java, start.intent).setup().get()
        pass(editor, 2000) { false }
        // The empty thumbnail slot offers camera or photo.
        (editor.findViewById<RecyclerView>(R.id.rv_images).getChildAt(0)).performClick()
        pass(editor) { texts(dialog()).contains("Photo") }
        tap(dialog(), "Photo")
        val picker = shadowOf(editor).nextStartedActivityForResult
        val photo = File(editor.cacheDir, "board.png")
        // The picked photo is 40 wide and 20 high.
        photo.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        pass(editor, 3000) { false }
        editor.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.rotate_menu, 0)
        pass(editor, 3000) { false }
        tap(editor.window.decorView, editor.getString(R.string.done))
        // The editor's result is read only after Done has set it.
        val images = shadowOf(editor).resultIntent.getParcelableArrayListExtra<ImageEdit>("images")!!
        val edited = BitmapFactory.decodeFile(images.single().imageFile!!.path)
        // After a 90° turn, 40×20 becomes 20×40, so the height is twice the width.
        assertEquals(2 * edited.width, edited.height)
        // Back on the sheet, the edited photo is uploaded and joins the submission.
        shadowOf(a).receiveResult(start.intent, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        pass(a) { shown(it).contains(images.single().imageFile!!.name) }
        assertTrue(shown(a).contains(images.single().imageFile!!.name))
    }

    /** From the stream, the class tabs' Messages. */
    private fun openMessages(a: Activity) {
        tap(a.window.decorView, "Menu")
        pass(a) { shown(it).contains("Messages") }
        tap(a.window.decorView, "Messages")
        pass(a) { shown(it).contains("Maria Lopez") }
    }

    @Test
    fun messageThreadsOfTheClassUpdateLive() {
        val a = enterRooms()
        openMessages(a)
        assertTrue(shown(a).contains("Can I turn in the practice set on Monday?"))
        // The thread is labelled by its first participant's type (the student here), not "Guardian".
        assertTrue(shown(a).contains("Student") && !shown(a).contains("Guardian"))
        teacherSays("th2", "Monday is fine.")
        pass(a) { shown(it).contains("Monday is fine.") }
        assertTrue(shown(a).contains("Monday is fine."))
        // The list keeps only each thread's latest message, so the older text is replaced.
        assertFalse(shown(a).contains("Can I turn in the practice set on Monday?"))
        assertTrue(shown(a).contains("Student") && !shown(a).contains("Guardian"))
    }

    private fun send(a: Activity, text: String) {
        a.findViewById<EditText>(R.id.messageEditText).setText(text)
        // The input field's end icon acts as the send button.
        a.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
    }

    /** The class's thread with the teacher, from the messages list. */
    private fun openTeachersThread(a: Activity) {
        openMessages(a)
        tap(a.window.decorView, "Maria Lopez")
        pass(a) { shown(it).contains("Can I turn in the practice set on Monday?") }
    }

    /** Taps the message that wasn't sent and waits for its sheet (Resend, Delete). */
    private fun openFailedMessage(a: Activity) {
        val failed = views(a.window.decorView).first { it is TextView && it.text.toString() == "Not sent. Tap to resend" }
        (failed.parent as View).findViewById<View>(R.id.card).performClick()
        pass(a) { ShadowDialog.getLatestDialog()?.isShowing == true && texts(dialog()).containsAll(listOf("Resend", "Delete")) }
    }

    /**
     * get() blocks until WorkManager answers; work is found by the worker's class name used as its
     * tag.
     */
    private fun sendWork(a: Activity) = WorkManager.getInstance(a).getWorkInfosByTag(MessageThreadWorker::class.java.name).get()

    @Test
    fun chatInAThreadThenAFailedMessageIsDeleted() {
        val a = enterRooms()
        openTeachersThread(a)
        // Sent over the socket by the background worker, echoed back: sent.
        send(a, "Is the practice set due Friday?")
        pass(a) { sendWork(it).any { w -> w.state == WorkInfo.State.SUCCEEDED } && shown(it).contains("Is the practice set due Friday?") }
        assertTrue(shown(a).contains("Is the practice set due Friday?"))
        assertFalse(shown(a).contains("Sending…"))
        teacherSays("th2", "Yes, Friday.")
        pass(a) { shown(it).contains("Yes, Friday.") }
        assertTrue(shown(a).contains("Yes, Friday."))
        // A blank message: the server stores nothing, no echo comes, the worker marks it failed (status 2).
        send(a, "   ")
        // Longer wait: the failure shows only after the worker gives up waiting for an echo that
        // never comes.
        pass(a, 15_000) { shown(it).contains("Not sent. Tap to resend") && sendWork(it).any { w -> w.state == WorkInfo.State.FAILED } }
        assertTrue(sendWork(a).any { it.state == WorkInfo.State.FAILED })
        openFailedMessage(a)
        assertTrue(texts(dialog()).containsAll(listOf("Message not sent", "Resend", "Delete")))
        tap(dialog(), "Delete")
        pass(a) { !shown(it).contains("Not sent. Tap to resend") }
        assertFalse(shown(a).contains("Not sent. Tap to resend"))
    }

    @Test
    fun turningThePhoneInAThreadKeepsTheUserSignedInAndSendsNothingAgain() {
        val a = enterRooms()
        openTeachersThread(a)
        send(a, "Is the practice set due Friday?")
        pass(a) { sendWork(it).any { w -> w.state == WorkInfo.State.SUCCEEDED } }
        // The phone is turned: the activity is made again for the new configuration (it opens on media).
        val turned = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(a), "controller").recreate().get()
        pass(turned, 3000) { false }
        // Exactly one entry means recreating the activity enqueued no second send.
        assertEquals(1, sendWork(turned).size)
        // Rooms opens again with the user's session: the stream loads.
        tap(turned.window.decorView, "Rooms")
        pass(turned) { shown(it).contains("Quiz on Friday covers chapter 4.") }
        // The shown texts are the failure message, to tell what screen the activity ended on.
        assertTrue(shown(turned).toString(), shown(turned).contains("Quiz on Friday covers chapter 4."))
    }

    @Test
    fun resentMessageGoesOutAgainAndTheThreadGoesOn() {
        val a = enterRooms()
        openTeachersThread(a)
        send(a, "   ")
        pass(a, 15_000) { shown(it).contains("Not sent. Tap to resend") }
        openFailedMessage(a)
        // Resent, it is stored as sending again and goes out by the worker, as a new message does.
        tap(dialog(), "Resend")
        // Only a short wait, since Sending… shows again before the worker finishes.
        pass(a, 3000) { shown(it).contains("Sending…") }
        assertFalse(shown(a).contains("Not sent. Tap to resend"))
        assertTrue(shown(a).contains("Can I turn in the practice set on Monday?"))
        send(a, "Is Monday still fine?")
        pass(a) { sendWork(it).any { w -> w.state == WorkInfo.State.SUCCEEDED } && shown(it).contains("Is Monday still fine?") }
        teacherSays("th2", "Yes, Monday.")
        pass(a) { shown(it).contains("Yes, Monday.") }
        assertTrue(shown(a).containsAll(listOf("Is Monday still fine?", "Yes, Monday.")))
    }

    @Test
    fun sendAPrivateCommentFromTheSubmitScreen() {
        val a = enterRooms()
        val form = openAssignment(a, "Chapter 4 Practice")
        // The comment box opens below the submission; its send button posts the comment to the teacher's thread.
        form.backButton.performClick()
        // The back button reveals the comment box; its send button shows only once that box is
        // open.
        pass(a) { form.submitText.isShown }
        form.etSubmissionComments.setText("May I have one more day?")
        form.submitText.performClick()
        val work = { WorkManager.getInstance(a).getWorkInfosByTag(AssignmentMessageThreadWorker::class.java.name).get() }
        // isFinished covers succeeded, failed and cancelled, so this waits for any outcome; the
        // next line checks which.
        pass(a) { work().any { w -> w.state.isFinished } }
        assertEquals(WorkInfo.State.SUCCEEDED, work().single().state)
        assertFalse(shown(a).contains("Something went wrong. Please try again."))
    }

    private fun token(email: String, password: String): String {
        val login = Request.Builder().url(StandInServers.start().id + "oauth/token").post(
            """{"grant_type":"password","username":"$email","password":"$password"}""".toRequestBody("application/json".toMediaType())).build()
        // Throws when the response has no body or no access_token.
        return JsonParser.parseString(OkHttpClient().newCall(login).execute().body!!.string()).asJsonObject["access_token"].asString
    }

    /** The teacher, on a socket of their own, says [text] in the thread (as the other participant's app would). */
    private fun teacherSays(threadId: String, text: String) {
        val urls = StandInServers.start()
        val client = OkHttpClient()
        val token = token("teacher@granby.example", "teacher-pass")
        // Action Cable expects the identifier as a JSON string, not a nested object; the same
        // string is sent with every command.
        val identifier = JsonObject().apply { addProperty("channel", "ChatThreadChannel"); addProperty("chat_thread_id", threadId) }.toString()
        fun command(name: String, data: JsonObject? = null) = JsonObject().apply {
            // data is likewise sent as a serialized string.
            addProperty("command", name); addProperty("identifier", identifier); data?.let { addProperty("data", it.toString()) }
        }.toString()
        val said = CountDownLatch(1)
        // The http prefix of the rooms URL becomes ws, and https becomes wss.
        val socket = client.newWebSocket(Request.Builder().url(urls.rooms.replace("http", "ws") + "cable?token=$token").build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, message: String) {
                    // Subscribe only after the welcome frame, and speak only once the subscription
                    // is confirmed; commands sent earlier are not tied to the channel.
                    when (JsonParser.parseString(message).asJsonObject["type"]?.asString) {
                        "welcome" -> webSocket.send(command("subscribe"))
                        "confirm_subscription" -> {
                            webSocket.send(command("message", JsonObject().apply {
                                // A fresh delivery_id on each call, so repeated lines from the
                                // teacher are not taken as one delivery.
                                addProperty("action", "speak"); addProperty("message", text); addProperty("delivery_id", "t${System.nanoTime()}")
                            }))
                            // Counted down once the frame is queued, not when the server has
                            // stored it.
                            said.countDown()
                        }
                    }
                }
            })
        // A timeout here is not checked; the wait in the calling test then fails instead.
        said.await(10, TimeUnit.SECONDS)
        // Lets the queued message go out before the socket closes.
        Thread.sleep(500)
        // 1000 is the normal-closure code.
        socket.close(1000, null)
    }
}
