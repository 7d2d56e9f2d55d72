/*
 * Stand-in for the backend's social part, in memory: handles (the accounts'), friend requests,
 * friendships, presence (online while a session of the account was seen lately, in a room while a
 * member of RoomHub's rooms goes by the handle, watching what a test says), room invites between
 * friends, and private mode, which shows an account offline to its friends.
 */
package server

import io.javalin.http.Context
import io.javalin.http.HandlerType
import io.javalin.http.HandlerType.GET
import io.javalin.http.HandlerType.POST
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

class Friends(private val server: Server) {
    private class Request(val id: String, val from: String, val to: String, val at: Long)
    private class Invite(val id: String, val from: String, val to: String, val roomId: String, val expiresAt: Long)

    private val requests = ArrayList<Request>()
    private val friendships = HashSet<Set<String>>()
    private val privateMode = HashSet<String>()
    private val invites = ArrayList<Invite>()

    /** A test's hook: what account [userId] is watching (null: nothing). */
    val watching = HashMap<String, String>()

    private fun now() = server.accounts.now()

    init {
        on(GET, "/api/social/me") { me -> meJson(me) }
        on(POST, "/api/social/privacy") { me, ctx ->
            if (ctx.json().optBoolean("privateMode")) privateMode += me else privateMode -= me
            meJson(me)
        }
        on(GET, "/api/social/search") { me, ctx ->
            val q = ctx.queryParam("handle").orEmpty().trim().removePrefix("@").lowercase()
            val found = server.accounts.handles().filter { (id, h) -> id != me && q.length >= 2 && h.contains(q) }.keys.sortedBy { handle(it) }
            JSONObject().put("results", JSONArray(found.map(::profile)))
        }
        on(GET, "/api/social/friends") { me ->
            JSONObject().put("friends", JSONArray(friendsOf(me).sortedBy { handle(it) }.map(::profile)))
                .put("incoming", JSONArray(requests.filter { it.to == me }.map { requestJson(it, it.from) }))
                .put("outgoing", JSONArray(requests.filter { it.from == me }.map { requestJson(it, it.to) }))
        }
        on(POST, "/api/social/requests") { me, ctx ->
            val to = ctx.json().optString("userId")
            when {
                to == me || to !in server.accounts.handles() -> throw Refused(404, "not-found")
                setOf(me, to) in friendships -> throw Refused(409, "already-friends")
                requests.none { (it.from == me && it.to == to) || (it.from == to && it.to == me) } ->
                    requests += Request("fr-" + UUID.randomUUID(), me, to, now())
            }
            ok()
        }
        on(POST, "/api/social/requests/{id}/{action}") { me, ctx ->
            val r = requests.firstOrNull { it.id == ctx.pathParam("id") } ?: throw Refused(404, "not-found")
            when (ctx.pathParam("action")) {
                "accept" -> { if (r.to != me) throw Refused(404, "not-found"); friendships += setOf(r.from, r.to) }
                "decline" -> if (r.to != me) throw Refused(404, "not-found")
                "cancel" -> if (r.from != me) throw Refused(404, "not-found")
                else -> throw Refused(404, "not-found")
            }
            requests -= r
            ok()
        }
        on(POST, "/api/social/friends/{userId}/remove") { me, ctx ->
            friendships -= setOf(me, ctx.pathParam("userId"))
            ok()
        }
        on(GET, "/api/social/presence") { me ->
            val rooms = server.rooms.memberRooms()
            JSONObject().put("presence", JSONObject().also { o -> friendsOf(me).forEach { o.put(it, presence(it, rooms)) } })
        }
        // Invites to a room: sent to a friend, standing until they expire or are answered.
        on(POST, "/api/social/invites") { me, ctx ->
            val b = ctx.json()
            val to = b.optString("userId")
            if (setOf(me, to) !in friendships) throw Refused(403, "not-friends")
            invites += Invite("ri-" + UUID.randomUUID(), me, to, b.getString("roomId"), now() + INVITE_TTL)
            ok()
        }
        on(GET, "/api/social/invites") { me ->
            JSONObject().put("invites", JSONArray(invites.filter { it.to == me && it.expiresAt > now() }.map {
                JSONObject().put("id", it.id).put("from", profile(it.from)).put("roomId", it.roomId).put("expiresAt", it.expiresAt)
            }))
        }
        on(POST, "/api/social/invites/{id}/{action}") { me, ctx ->
            val i = invites.firstOrNull { it.id == ctx.pathParam("id") && it.to == me } ?: throw Refused(404, "not-found")
            invites -= i
            JSONObject().put("roomId", if (ctx.pathParam("action") == "accept") i.roomId else JSONObject.NULL)
        }
    }

    private class Refused(val status: Int, val code: String) : Exception(code)

    private fun on(type: HandlerType, path: String, h: (String) -> JSONObject) = on(type, path) { me, _ -> h(me) }

    /** One handler at a time, for a signed-in account only. */
    private fun on(type: HandlerType, path: String, h: (String, Context) -> JSONObject) {
        server.app.addHttpHandler(type, path) { ctx ->
            val me = server.accounts.caller(ctx) ?: return@addHttpHandler ctx.fail(401, "account-required")
            try {
                ctx.answer(synchronized(this) { h(me, ctx) })
            } catch (e: Refused) {
                ctx.fail(e.status, e.code)
            }
        }
    }

    private fun ok() = JSONObject().put("ok", true)

    private fun handle(id: String) = server.accounts.handles()[id].orEmpty()

    private fun friendsOf(me: String) = friendships.filter { me in it }.map { (it - me).first() }

    private fun profile(id: String) = JSONObject().put("userId", id).put("handle", handle(id)).put("color", COLORS[Math.floorMod(id.hashCode(), COLORS.size)])

    private fun requestJson(r: Request, who: String) = JSONObject().put("id", r.id).put("who", profile(who)).put("createdAt", r.at)

    private fun meJson(me: String) = JSONObject().put("userId", me).put("handle", handle(me)).put("privateMode", me in privateMode)

    // Offline in private mode or without a session seen lately.
    private fun presence(id: String, rooms: Map<String, String>): JSONObject {
        val o = JSONObject()
        if (id in privateMode || !server.accounts.online(id, ONLINE_MS)) return o.put("state", "offline")
        val room = rooms[handle(id)]
        val title = watching[id]
        return when {
            title != null -> o.put("state", "watching").put("title", title).put("roomId", room)
            room != null -> o.put("state", "room").put("roomId", room)
            else -> o.put("state", "online")
        }
    }

    companion object {
        const val ONLINE_MS = 2 * 60_000L
        const val INVITE_TTL = 10 * 60_000L
        private val COLORS = listOf("#E5484D", "#3E63DD", "#30A46C", "#F76B15", "#8E4EC6", "#12A594")
    }
}
