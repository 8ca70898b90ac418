// Stands in for the servers of the app: the school API, the rooms API with its socket, forms v2
// and the sign-in service, on one local MockWebServer, so runs and tests call no outside host.
package stubs.server

import java.net.InetAddress
import okhttp3.mockwebserver.MockWebServer

/** Route prefixes of each stand-in, relative to the server's root. */
const val API = "platform/api/"
const val ROOMS = "rooms/"
const val ID = "id/"
const val FILES = "files/"

/**
 * Starts and stops the stand-in servers. [start] sets the system properties the app reads its
 * base URLs from (`granbyma.api.url`, `granbyma.rooms.url`, `granbyma.forms.url`,
 * `granbyma.id.url`), so it must run before the app builds its network clients.
 */
object StandInServers {

    /** The base URLs the app is pointed at; rooms is on `localhost` so its host differs from the others. */
    data class Urls(val api: String, val rooms: String, val forms: String, val id: String, val files: String)

    /** Each area adds its routes here, in one line. */
    private val areas: List<(Routes) -> Unit> = listOf(
        ::signInRoutes,
        ::startRoutes,
        ::cableRoutes,
        ::chatRoutes,
        ::notificationsRoutes,
        ::roomsClassesRoutes,
        ::feedRoutes,
        ::formsRoutes,
        ::submitAssignmentRoutes,
        ::staffDiningPagesDocumentsRoutes,
        ::newsEventsRoutes,
    )

    private var server: MockWebServer? = null
    private var secure: MockWebServer? = null
    private var urls: Urls? = null

    @Synchronized
    fun start(): Urls {
        urls?.let { return it }
        val server = MockWebServer()
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val port = server.port
        val root = "http://127.0.0.1:$port/"
        val urls = Urls(root + API, "http://localhost:$port/$ROOMS", root, root + ID, root + FILES)
        // Forms v2 paths start with "/api/v1/forms", so forms use the root.
        val secure = SecureStandIn.start()
        val data = StandInServers::class.java.getResourceAsStream("data.json")!!.reader().readText()
            .replace("{api}", urls.api).replace("{files}", urls.files)
            .replace("{secure}", "https://127.0.0.1:${secure.port}/$API")
        val routes = Routes(Store(data))
        areas.forEach { it(routes) }
        server.dispatcher = routes
        secure.dispatcher = routes
        this.secure = secure
        System.setProperty("granbyma.api.url", urls.api)
        System.setProperty("granbyma.rooms.url", urls.rooms)
        System.setProperty("granbyma.forms.url", urls.forms)
        System.setProperty("granbyma.id.url", urls.id)
        this.server = server
        this.urls = urls
        return urls
    }

    /** Runs [block] while the servers hold back their answers (each waits for the records), as a slow network would. */
    fun <T> holdingAnswers(block: () -> T): T = synchronized((server!!.dispatcher as Routes).store) { block() }

    @Synchronized
    fun stop() {
        server?.shutdown()
        server = null
        SecureStandIn.stop(secure)
        secure = null
        urls = null
        listOf("api", "rooms", "forms", "id").forEach { System.clearProperty("granbyma.$it.url") }
    }
}
