/*
 * Stand-in for the app's room server, which can't be had here: the room WebSocket at /rooms/ws and the
 * room calls /api/rooms/new and /api/room-invites/redeem, in memory. It keeps rooms, members, the host,
 * the source (managed rooms: the shared release) and the clock line, broadcasts room state and
 * presence, and relays chat, chat history between members and call signals. Every connection is a
 * guest named by its hello.
 */
package server

import io.javalin.Javalin
import io.javalin.websocket.WsContext
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

class RoomHub(app: Javalin, managed: Boolean) {
    /** Added to this machine's clock for the server's own clock (pongs, chat times). */
    @Volatile var skewMs = 0L
    /** How long a dropped member may resume with its token before it leaves its rooms. */
    @Volatile var graceMs = 30_000L
    /** What a managed room's host may pick: selection id to release (content, releaseId, durationSec). */
    val releases = ConcurrentHashMap<String, JSONObject>()

    private val protocol = if (managed) 2 else 1
    private val rooms = HashMap<String, RoomRec>()
    private val byConn = HashMap<String, Peer>()
    private val byToken = HashMap<String, Peer>()
    private val invites = HashMap<String, String>()
    private val asks = HashMap<String, Pair<String, Peer>>()
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "room-hub").apply { isDaemon = true } }
    private var seq = 0

    private class Peer(val id: String, var name: String, val color: String) {
        var token = ""
        var peerId = ""
        var ws: WsContext? = null
        val chats = ArrayDeque<Long>()
    }

    private class Seat(val peer: Peer, val joinedAt: Long) {
        var state = "idle"
        var positionSec: Double? = null
        var driftSec: Double? = null
        var cam = false
        var mic = false
    }

    private class RoomRec(val id: String) {
        val seats = LinkedHashMap<String, Seat>()
        var hostId = ""
        var epoch = 0L
        var source: JSONObject? = null
        var release: JSONObject? = null
        var clock: JSONObject? = null
    }

    init {
        app.get("/api/rooms/new") { it.answer(JSONObject().put("roomId", "room-" + UUID.randomUUID().toString().take(8))) }
        app.post("/api/room-invites/redeem") { ctx ->
            val roomId = synchronized(this) { invites[ctx.json().optString("token")] }
            if (roomId == null) ctx.fail(404, "invite-invalid") else ctx.answer(JSONObject().put("roomId", roomId))
        }
        // A new invite to a room someone is in: its token and link (on this server's origin).
        app.post("/api/room-invites") { ctx ->
            val roomId = ctx.json().optString("roomId")
            val open = synchronized(this) { rooms[roomId]?.seats?.isNotEmpty() == true }
            if (!open) ctx.fail(404, "room-unknown") else invite(roomId).let { t ->
                ctx.answer(JSONObject().put("token", t).put("url", ctx.scheme() + "://" + ctx.host() + "/join#roomInvite=" + t))
            }
        }
        app.ws("/rooms/ws") { ws ->
            ws.onMessage { ctx -> synchronized(this) { frame(ctx, JSONObject(ctx.message())) } }
            ws.onClose { ctx -> synchronized(this) { byConn.remove(ctx.sessionId())?.let(::gone) } }
        }
    }

    fun now(): Long = System.currentTimeMillis() + skewMs

    /** A link token that redeems to [roomId]. */
    @Synchronized
    fun invite(roomId: String): String = UUID.randomUUID().toString().replace("-", "").also { invites[it] = roomId }

    /** The room of each member, by the name they joined with (the friends part's presence). */
    @Synchronized
    fun memberRooms(): Map<String, String> = rooms.values.flatMap { r -> r.seats.values.map { it.peer.name to r.id } }.toMap()

    /** Cuts member [memberId]'s connection without a close handshake, as a lost network would. */
    @Synchronized
    fun drop(memberId: String) { byConn.values.firstOrNull { it.id == memberId }?.ws?.session?.disconnect() }

    private fun frame(ctx: WsContext, m: JSONObject) {
        val peer = byConn[ctx.sessionId()]
        val t = m.optString("t")
        if (t == "hello") return hello(ctx, m)
        if (peer == null) return ctx.send(error("hello-first").toString())
        if (t == "ping") return send(peer, JSONObject().put("t", "pong").put("t0", m.opt("t0")).put("t1", now()))
        val roomId = m.optString("roomId")
        if (t == "join") return join(peer, roomId, m.optString("name"))
        val room = rooms[roomId]
        val seat = room?.seats?.get(peer.id) ?: return send(peer, error("not-in-room", roomId))
        val host = room.hostId == peer.id
        when (t) {
            "leave" -> leave(room, peer)
            "claimHost" -> { room.hostId = peer.id; presence(room, seat, "host", null) }
            "presence" -> { seat.cam = m.optBoolean("cam"); seat.mic = m.optBoolean("mic"); presence(room, seat, "update", null) }
            "ready" -> {
                seat.state = m.optString("state", "idle")
                seat.positionSec = (m.opt("positionSec") as? Number)?.toDouble()
                seat.driftSec = (m.opt("driftSec") as? Number)?.toDouble() ?: seat.driftSec
                others(room, peer, JSONObject().put("t", "ready").put("roomId", roomId).put("memberId", peer.id)
                    .put("state", seat.state).put("positionSec", seat.positionSec).put("driftSec", seat.driftSec))
            }
            "clock" -> if (!host) send(peer, error("not-host", roomId)) else {
                room.clock = m.optJSONObject("clock")
                others(room, peer, JSONObject().put("t", "clock").put("roomId", roomId).put("clock", room.clock))
            }
            "setSource" -> when {
                protocol == 2 -> send(peer, error("managed-room", roomId))
                !host -> send(peer, error("not-host", roomId))
                else -> {
                    room.source = (m.optJSONObject("source") ?: JSONObject()).put("epoch", ++room.epoch)
                    room.clock = null
                    all(room, JSONObject().put("t", "setSource").put("roomId", roomId).put("source", room.source))
                }
            }
            "setManagedSource" -> pick(room, peer, host, m)
            "chat" -> chat(room, seat, m.optString("text").trim(), m.opt("nonce"))
            "chatHistory" -> {
                val giver = room.seats.values.firstOrNull { it.peer !== peer && it.peer.ws != null }?.peer
                if (giver == null) send(peer, JSONObject().put("t", "chatBacklog").put("roomId", roomId).put("messages", JSONArray()))
                else {
                    val requestId = "h-${++seq}"
                    asks[requestId] = Pair(roomId, peer)
                    send(giver, JSONObject().put("t", "chatHistoryWanted").put("roomId", roomId).put("requestId", requestId))
                }
            }
            "chatHistoryGiven" -> asks.remove(m.optString("requestId"))?.takeIf { it.first == roomId }?.let { (_, asker) ->
                send(asker, JSONObject().put("t", "chatBacklog").put("roomId", roomId)
                    .put("messages", m.optJSONArray("messages") ?: JSONArray()).put("truncated", m.optBoolean("truncated")))
            }
            "signal" -> room.seats.values.firstOrNull { it.peer.id == m.optString("to") || it.peer.peerId == m.optString("to") }
                ?.let { send(it.peer, JSONObject().put("t", "signal").put("roomId", roomId).put("from", peer.id).put("data", m.opt("data"))) }
            else -> send(peer, error("unknown-frame", roomId))
        }
    }

    /** A hello binds the connection to a new guest, or with a known resume token to its old member. */
    private fun hello(ctx: WsContext, m: JSONObject) {
        if (m.optInt("protocol") != protocol) return ctx.closeSession(4002, "protocol-mismatch")
        val token = m.optString("resumeToken")
        val peer = if (token.isEmpty()) Peer("m-" + UUID.randomUUID().toString().take(8), m.optString("name", "guest"), COLORS[seq++ % COLORS.size])
            else byToken.remove(token) ?: return ctx.send(JSONObject().put("t", "error").put("code", "no-member").put("fatal", true).toString())
        peer.ws?.let { old -> byConn.remove(old.sessionId()); old.closeSession(1000, "replaced") }
        peer.ws = ctx
        peer.peerId = "p-" + UUID.randomUUID().toString().take(8)
        peer.token = UUID.randomUUID().toString()
        byToken[peer.token] = peer
        byConn[ctx.sessionId()] = peer
        send(peer, JSONObject().put("t", "welcome").put("resumeToken", peer.token)
            .put("you", JSONObject().put("id", peer.id).put("peerId", peer.peerId)))
    }

    private fun join(peer: Peer, roomId: String, name: String) {
        if (!ROOM_ID.matches(roomId)) return send(peer, error("bad-room", roomId))
        if (name.isNotEmpty()) peer.name = name.take(64)
        val room = rooms.getOrPut(roomId) { RoomRec(roomId) }
        val seat = room.seats[peer.id]
        if (room.seats.isEmpty()) room.hostId = peer.id
        if (seat == null) room.seats[peer.id] = Seat(peer, now())
        send(peer, JSONObject().put("t", "roomState").put("roomId", roomId).put("room", roomJson(room)))
        presence(room, room.seats.getValue(peer.id), if (seat == null) "join" else "update", peer)
    }

    private fun leave(room: RoomRec, peer: Peer) {
        val seat = room.seats.remove(peer.id) ?: return
        presence(room, seat, "leave", null)
        if (room.seats.isEmpty()) { rooms.remove(room.id); return }
        if (room.hostId == peer.id) {
            room.hostId = room.seats.keys.first()
            presence(room, room.seats.getValue(room.hostId), "host", null)
        }
    }

    /** A connection closed: the member may resume within [graceMs], else it leaves every room. */
    private fun gone(peer: Peer) {
        peer.ws = null
        val expire = Runnable {
            synchronized(this) {
                if (peer.ws != null) return@synchronized
                byToken.remove(peer.token)
                rooms.values.filter { peer.id in it.seats }.forEach { leave(it, peer) }
            }
        }
        if (graceMs <= 0) expire.run() else timer.schedule(expire, graceMs, TimeUnit.MILLISECONDS)
    }

    /** Managed pick: the release is taken when [expectedEpoch] is still the room's; an unknown
     *  selection leaves the room as it is; a stale epoch gets only an error. */
    private fun pick(room: RoomRec, peer: Peer, host: Boolean, m: JSONObject) {
        if (protocol != 2) return send(peer, error("unmanaged-room", room.id))
        if (!host) return send(peer, error("not-host", room.id))
        if (m.optLong("expectedEpoch", -1) != room.epoch) return send(peer, error("stale-epoch", room.id))
        val release = releases[m.optString("selectionId")]
        if (release == null) send(peer, error("unknown-selection", room.id))
        else {
            room.release = JSONObject(release.toString()).put("epoch", ++room.epoch)
            room.clock = null
        }
        all(room, JSONObject().put("t", "roomState").put("roomId", room.id).put("room", roomJson(room)))
    }

    private fun chat(room: RoomRec, seat: Seat, text: String, nonce: Any?) {
        val peer = seat.peer
        val at = now()
        while (peer.chats.isNotEmpty() && at - peer.chats.first() > CHAT_WINDOW_MS) peer.chats.removeFirst()
        if (peer.chats.size >= CHAT_MAX) return send(peer, error("rate-limited", room.id))
        if (text.isEmpty() || text.length > 2000) return send(peer, error("bad-text", room.id))
        peer.chats.addLast(at)
        val msg = JSONObject().put("id", "c-${++seq}").put("roomId", room.id).put("memberId", peer.id)
            .put("name", peer.name).put("color", peer.color).put("text", text).put("at", at).put("nonce", nonce)
        all(room, JSONObject().put("t", "chatMessage").put("roomId", room.id).put("message", msg))
    }

    private fun presence(room: RoomRec, seat: Seat, event: String, except: Peer?) {
        val frame = JSONObject().put("t", "presence").put("roomId", room.id).put("event", event).put("member", memberJson(room, seat))
        room.seats.values.forEach { if (it.peer !== except) send(it.peer, frame) }
    }

    private fun others(room: RoomRec, from: Peer, frame: JSONObject) = room.seats.values.forEach { if (it.peer !== from) send(it.peer, frame) }

    private fun all(room: RoomRec, frame: JSONObject) = room.seats.values.forEach { send(it.peer, frame) }

    private fun send(peer: Peer, frame: JSONObject) { runCatching { peer.ws?.send(frame.toString()) } }

    private fun error(code: String, roomId: String? = null) = JSONObject().put("t", "error").put("code", code).put("roomId", roomId)

    private fun memberJson(room: RoomRec, s: Seat) = JSONObject().put("id", s.peer.id).put("name", s.peer.name)
        .put("color", s.peer.color).put("isHost", room.hostId == s.peer.id).put("joinedAt", s.joinedAt).put("state", s.state)
        .put("positionSec", s.positionSec).put("driftSec", s.driftSec).put("peerId", s.peer.peerId).put("cam", s.cam).put("mic", s.mic)

    private fun roomJson(room: RoomRec) = JSONObject().put("id", room.id).put("name", room.id).put("hostId", room.hostId)
        .put("privateMode", false).put("members", JSONArray(room.seats.values.map { memberJson(room, it) }))
        .put("clock", room.clock).put("source", room.source).put("sharedRelease", room.release).put("protocolVersion", protocol)

    companion object {
        const val CHAT_MAX = 5
        const val CHAT_WINDOW_MS = 10_000L
        private val ROOM_ID = Regex("^[a-z0-9](?:[a-z0-9-]{0,38}[a-z0-9])?$")
        private val COLORS = listOf("#e06c75", "#61afef", "#98c379", "#e5c07b", "#c678dd", "#56b6c2")
    }
}
