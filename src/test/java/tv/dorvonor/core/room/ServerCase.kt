package tv.dorvonor.core.room

import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import server.Server
import tv.dorvonor.core.Backend
import tv.dorvonor.core.net.DorvonorHttp

/** Clients against stubs/server on a free local port; plain ws:// to it allowed by the dev-hosts setting. */
abstract class ServerCase(private val managed: Boolean = false) {
    lateinit var server: Server
    private val made = mutableListOf<Client>()

    @Before fun up() {
        System.setProperty(Backend.DEV_HOSTS, "true")
        server = Server(managed).start()
        System.setProperty(Backend.BASE_URL, server.baseUrl)
    }

    @After fun down() {
        made.forEach { it.signOut() }
        server.stop()
        System.clearProperty(Backend.BASE_URL)
        System.clearProperty(Backend.DEV_HOSTS)
    }

    fun client(loop: Loop = ExecutorLoop("room-loop"), protocol: Int? = null) =
        Client(server.baseUrl, loop, protocol).also { made += it }

    /** Waits (bounded) until [ok] holds. */
    fun until(what: String, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!ok()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }
}

/** Until Rooms builds: Rooms.open / leave / signOut, made the same way. */
class Client(base: String, private val loop: Loop, private val protocolOf: Int?) {
    val http = DorvonorHttp(base)
    private val url = RoomSocket.urlFor(base)
    var socket: RoomSocket? = null
    var session: RoomSession? = null
    var chat: ChatStore? = null

    private fun protocol(): Int = protocolOf ?: try {
        if ((http.request("GET", "/api/health") as? org.json.JSONObject)?.let { real(it, "managedRooms") } == true) 2 else 1
    } catch (_: Exception) { 1 }

    fun open(roomId: String, name: String): RoomSession {
        leave()
        val s = socket?.takeIf { it.fatal.isEmpty() && it.status != SocketStatus.CLOSED }
            ?: RoomSocket(name, protocol(), url, WebSocketClient.dial, loop, {
                mutableMapOf("Origin" to http.origin).apply { http.cookie()?.let { put("Cookie", it) } }
            }).also { socket = it }
        val sess = RoomSession(s, roomId)
        val store = ChatStore(s, roomId, { s.memberId })
        var asked = false
        sess.onSource { if (!asked) { asked = true; store.askHistory() } }
        session = sess
        chat = store
        sess.join(name)
        return sess
    }

    fun leave() { chat?.close(); chat = null; session?.let { s -> s.socket.post { s.leave() } }; session = null }

    fun signOut() { leave(); socket?.let { s -> s.post { s.close() } }; socket = null }
}
