package tv.dorvonor.core.room

import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import server.Server
import tv.dorvonor.core.Backend
import tv.dorvonor.core.net.DorvonorHttp
import tv.dorvonor.core.ui.Dorvonor

/** Clients against stubs/server on a free local port; plain ws:// to it allowed by the dev-hosts setting. */
abstract class ServerCase(private val managed: Boolean = false) {
    lateinit var server: Server
    private val made = mutableListOf<Rooms>()

    @Before fun up() {
        System.setProperty(Backend.DEV_HOSTS, "true")
        server = Server(managed).start()
        System.setProperty(Backend.BASE_URL, server.baseUrl)
    }

    @After fun down() {
        made.forEach { r -> r.socket?.let { s -> r.signOut(); until("signed out") { s.status == SocketStatus.CLOSED } } }
        server.stop()
        System.clearProperty(Backend.BASE_URL)
        System.clearProperty(Backend.DEV_HOSTS)
    }

    /** One device's rooms as the app builds them, or on its own [loop] and [protocol]. */
    fun client(loop: Loop? = null, protocol: Int? = null): Rooms =
        (if (loop == null && protocol == null) Dorvonor(server.baseUrl).rooms
        else DorvonorHttp(server.baseUrl).let { http ->
            Rooms(http, http.baseUrl, { http.cookie() }, WebSocketClient.dial, loop ?: ExecutorLoop("room-loop"), protocol?.let { p -> { p } })
        }).also { made += it }

    fun adopt(rooms: Rooms) { made += rooms }

    /** Waits (bounded) until [ok] holds. */
    fun until(what: String, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!ok()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }
}
