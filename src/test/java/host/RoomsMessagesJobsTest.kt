package host

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.auth.LoginResource
import app.auth.login.flow.LoginFlowFilter
import app.auth.login.flow.LoginUserErrorLambda
import app.auth.login.flow.LoginUserLambda
import app.main.activity.MainActivityViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import com.branelor.app.main.activity.MainActivity
import com.branelor.granbyma.R
import host.StartTest.Companion.click
import host.StartTest.Companion.idle
import host.StartTest.Companion.launch
import host.StartTest.Companion.screenshot
import host.StartTest.Companion.splashGone
import host.StartTest.Companion.texts
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServers

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomsMessagesJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { StandInServers.start() }
        @AfterClass @JvmStatic fun stop() = StandInServers.stop()
    }

    private fun shown(a: Activity) = texts(a.window.decorView)

    private fun click(root: View, text: String) {
        var view: View = StartTest.views(root).firstOrNull { it is android.widget.TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    private fun type(a: Activity, id: Int, text: String) {
        a.findViewById<EditText>(id).setText(text)
    }

    private fun pass(a: Activity, ms: Long = 20_000, ready: (Activity) -> Boolean = { true }) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (ready(a)) break
            Thread.sleep(20)
        }
    }

    private fun step(a: Activity, name: String, f: () -> Unit) {
        runCatching(f).onFailure { println("STEP $name FAILED: $it") }
        pass(a, 6_000) { false }
        println("AFTER $name: " + shown(a))
    }

    /**
     * Signs in as the login screen's button does (LoginClickListener's SUBMIT_CREDENTIALS: the
     * typed fields, prepareLogin, LoginResource through LoginFlowFilter, LoginUserLambda and
     * LoginUserErrorLambda in the view model's scope), with the stored result set to Loading first.
     */
    private fun signIn(a: Activity, email: String, password: String) {
        type(a, R.id.username_text, email)
        type(a, R.id.password_text, password)
        val root = a.findViewById<View>(R.id.login_button).rootView
        val login = StartTest.views(a.window.decorView).firstNotNullOf { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? app.login.databinding.LoginFragmentBinding }
        val vm = login.viewModel!!
        vm.prepareLogin()
        vm.authRepository.mutableLoading.value = app.di.Resource.Loading(false)
        val onLogin = LoginUserLambda(vm, email)
        val flow = LoginFlowFilter(LoginResource(vm.authRepository, login.usernameText!!.text.toString(), login.passwordText!!.text.toString()).result)
            .onEach { onLogin(it) }
        LoginUserErrorLambda(vm).catchIn(flow).launchIn(vm.viewModelScope)
    }

    /** Starts the program, enters rooms mode behind the gate, flips the switch and signs in; the class stream shows. */
    private fun enterRooms(email: String = "student@granby.example", password: String = "student-pass"): Activity {
        val a = launch(::splashGone)
        ViewModelProvider(a as ComponentActivity, (a as MainActivity).viewModelFactory)[MainActivityViewModel::class.java]
            .setSectionsVisible(true, true)
        pass(a)
        click(a, "Rooms")
        pass(a) { shown(it).contains("Log in") }
        signIn(a, email, password)
        pass(a) { shown(it).contains("Stream") }
        return a
    }

    private fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }.orEmpty()

    @Test
    fun openAssignmentAndSubmit() {
        val a = enterRooms()
        pass(a) { shown(it).contains("Chapter 4 Practice") }
        click(a, "Chapter 4 Practice")
        pass(a) { shown(it).contains("Mark as done") }
        println("SUBMIT: " + shown(a))
        assertTrue(shown(a).containsAll(listOf("Chapter 4 Practice", "Problems 1-20, show your work.", "Due May 9 at 11:59 PM", "Mark as done")))
        step(a, "SHEET") { a.findViewById<View>(R.id.b_add_attach).performClick() }
        println("DIALOG: " + dialogTexts())
        step(a, "LINK") { click(ShadowDialog.getLatestDialog().window!!.decorView, "Insert link") }
        println("DIALOG2: " + dialogTexts())
    }

    /** The teacher, on a socket of their own, says [text] in the thread (as another participant's app would). */
    private fun teacherSays(threadId: String, text: String) {
        val urls = StandInServers.start()
        val client = okhttp3.OkHttpClient()
        val login = okhttp3.Request.Builder().url(urls.id + "oauth/token").post(
            """{"grant_type":"password","username":"teacher@granby.example","password":"teacher-pass"}"""
                .toRequestBody("application/json".toMediaType())).build()
        val token = JsonParser.parseString(client.newCall(login).execute().body!!.string()).asJsonObject["access_token"].asString
        val identifier = JsonObject().apply { addProperty("channel", "ChatThreadChannel"); addProperty("chat_thread_id", threadId) }.toString()
        val said = CountDownLatch(1)
        val socket = client.newWebSocket(okhttp3.Request.Builder().url(urls.rooms.replace("http", "ws") + "cable?token=$token").build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, message: String) {
                    when (JsonParser.parseString(message).asJsonObject["type"]?.asString) {
                        "welcome" -> webSocket.send(JsonObject().apply { addProperty("command", "subscribe"); addProperty("identifier", identifier) }.toString())
                        "confirm_subscription" -> {
                            val data = JsonObject().apply { addProperty("action", "speak"); addProperty("message", text); addProperty("delivery_id", "t" + System.nanoTime()) }
                            webSocket.send(JsonObject().apply { addProperty("command", "message"); addProperty("identifier", identifier); addProperty("data", data.toString()) }.toString())
                            said.countDown()
                        }
                    }
                }
            })
        said.await(10, TimeUnit.SECONDS)
        Thread.sleep(500)
        socket.close(1000, null)
    }
}
