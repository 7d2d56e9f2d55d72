package tv.dorvonor.core.room

import org.json.JSONObject
import tv.dorvonor.core.call.CallEngine
import tv.dorvonor.core.call.CallPlatform
import tv.dorvonor.core.net.ApiError
import tv.dorvonor.core.net.DorvonorHttp

class Rooms(
    private val http: DorvonorHttp,
    private val baseUrl: String,
    private val cookie: () -> String?,
    private val dial: Dial = WebSocketClient.dial, private val loop: Loop = ExecutorLoop("room-loop"),
    private val protocolOf: (() -> Int)? = null,
    private val calls: CallPlatform? = null,
) {

    @Volatile var socket: RoomSocket? = null
        private set
    @Volatile var session: RoomSession? = null
        private set
    @Volatile var chat: ChatStore? = null
        private set
    @Volatile var call: CallEngine? = null
        private set

    private var started = 0

    /** A server advertising managed rooms speaks protocol 2, otherwise protocol 1. */
    private fun protocol(): Int {
        // An injected protocol source takes precedence and skips the health request.
        protocolOf?.let { return it() }
        return try {
            // A failed request, a non-object reply or an absent flag all fall back to protocol 1.
            val m = (http.request("GET", "/api/health") as? JSONObject)?.let { real(it, "managedRooms") } == true
            if (m) 2 else 1
        } catch (_: Exception) { 1 }
    }

    private fun usable(s: RoomSocket): Boolean = s.fatal.isEmpty() && s.status != SocketStatus.CLOSED

    /** Open (or resume) a room session. */
    @Synchronized
    fun open(roomId: String, name: String): RoomSession {
        // The same room with a live session and a usable socket is returned as is, without sending
        // another join.
        session?.let { if (it.roomId == roomId && !it.state.ended && usable(it.socket)) return it }
        // Any other case tears down the current session, call and chat first, even when the room
        // id matches.
        leave()
        // A usable socket is reused across rooms, so protocol() is only asked when a new socket is
        // built.
        val s = socket?.takeIf(::usable)
            ?: RoomSocket(name, protocol(), RoomSocket.urlFor(baseUrl), dial, loop, { roomsTask(this) }).also { socket = it }
        val sess = RoomSession(s, roomId)
        val store = ChatStore(s, roomId, { memberIdOf(s) as String })
        var asked = false
        // Chat history is requested once, on the first source update.
        sess.onSource { if (!asked) { asked = true; store.askHistory() } }
        session = sess
        chat = store
        call = calls?.let { CallEngine(sess, it).also { c -> c.background(started == 0) } }
        // Join is sent last, after the source listener, chat store and call engine are attached.
        sess.join(name)
        return sess
    }

    @Synchronized
    fun leave() {
        call?.close(); call = null; chat?.close(); chat = null
        // The session's leave runs on the socket's loop, while the field is cleared at once.
        session?.let { s -> s.socket.post { sessionTask(s) } }; session = null
    }

    @Synchronized
    fun signOut() { leave(); socket?.let { s -> s.post { closeSocket(s) } }; socket = null }

    /** Counts started screens; the call runs in background mode while none is started. */
    @Synchronized
    fun started(value: Boolean) {
        // Clamped at 0, so an unmatched stop cannot push the count negative and block background
        // mode.
        started = (started + if (value) 1 else -1).coerceAtLeast(0)
        call?.background(started == 0)
    }

    /** Lets the socket reconnect now. */
    fun wake() { socket?.wake() }

    /** The room's web link, on the backend's own origin. */
    fun link(roomId: String): String = http.origin + "/room/" + roomId

    // ------------------------------------------------------------------ meta crumbs (REST)

    fun newRoomId(): String {
        val d = http.request("GET", "/api/rooms/new") as? JSONObject
        // A reply without a string roomId raises ApiError(200, "bad-response") even though the
        // request succeeded.
        return (d?.let { real(it, "roomId") } as? String)?.let { RoomLink.normaliseRoomId(it) }
            ?: throw ApiError(200, "bad-response")
    }

    @Throws(ApiError::class)
    fun redeem(token: String): String {
        val d = http.request("POST", "/api/room-invites/redeem", mapOf("token" to token)) as? JSONObject
        return (d?.let { real(it, "roomId") } as? String)?.let { RoomLink.normaliseRoomId(it) }
            ?: throw ApiError(200, "bad-response")
    }

    // The signOut close and the memberId lambdas as static members, for RoomSocketAction; the leave
    // and headers lambdas as SwitchThunk's kinds 11 and 12.
    companion object {
        @JvmStatic fun sessionTask(s: RoomSession): Any = s.leave()
        // Headers come from a function, so the current cookie is read each time they are
        // requested.
        @JvmStatic fun roomsTask(r: Rooms): MutableMap<String, String> =
            mutableMapOf("Origin" to r.http.origin).apply { r.cookie()?.let { put("Cookie", it) } }
        @JvmStatic fun closeSocket(s: RoomSocket): Any = s.close()
        @JvmStatic fun memberIdOf(s: RoomSocket): Any = s.memberId
    }
}
