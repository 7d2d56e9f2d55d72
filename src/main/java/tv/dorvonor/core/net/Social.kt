package tv.dorvonor.core.net

import java.net.URLEncoder
import org.json.JSONObject

// The backend's social part: handles, friend requests, friends, presence, room invites, private mode.

/** Another account as friends see it. */
data class PublicProfile(val userId: String, val handle: String, val color: String?)

/** A friend request: [who] sent it (incoming) or is asked (outgoing). */
data class FriendRequest(val id: String, val who: PublicProfile, val createdAt: Long)

data class Friends(val friends: List<PublicProfile>, val incoming: List<FriendRequest>, val outgoing: List<FriendRequest>)

/** This account: its handle and whether it hides its activity from friends. */
data class Me(val userId: String, val handle: String, val privateMode: Boolean)

/** Where a friend is: [state] is "offline", "online", "room" or "watching". */
data class Presence(val state: String, val roomId: String?, val title: String?)

enum class PresenceKind { OFFLINE, ONLINE, IN_ROOM, WATCHING }

/** A friend's invite to watch together in [roomId], good until [expiresAt]. */
data class RoomInvite(val id: String, val from: PublicProfile, val roomId: String, val expiresAt: Long)

fun presenceKind(p: Presence?): PresenceKind = when (p?.state) {
    "online" -> PresenceKind.ONLINE
    "room" -> PresenceKind.IN_ROOM
    "watching" -> PresenceKind.WATCHING
    else -> PresenceKind.OFFLINE
}

/** The room a friend can be joined in: theirs while they are in one. */
fun joinableRoom(p: Presence?): String? = p?.roomId?.takeIf { presenceKind(p) != PresenceKind.OFFLINE }

/** Friends by presence (offline, online, in a room, watching), then by handle. */
fun sortFriends(list: List<PublicProfile>, presence: Map<String, Presence>): List<PublicProfile> =
    list.sortedWith(compareBy({ presenceKind(presence[it.userId]).ordinal }, { it.handle }))

fun personName(p: PublicProfile): String = "@" + p.handle

/** The handle a search looks for: without "@" and spaces, lower case; under two letters, none. */
fun searchQuery(text: String): String = text.trim().removePrefix("@").trim().lowercase().takeIf { it.length >= 2 }.orEmpty()

private fun profile(o: JSONObject) = PublicProfile(o.getString("userId"), o.getString("handle"), v(o, "color") as String?)

private fun request(o: JSONObject) = FriendRequest(o.getString("id"), profile(o.getJSONObject("who")), o.optLong("createdAt"))

fun parseMe(o: JSONObject) = Me(o.getString("userId"), o.getString("handle"), o.optBoolean("privateMode"))

class SocialApi(private val http: DorvonorHttp) {
    fun me(): Me = parseMe(obj(http.request("GET", "/api/social/me")))

    fun setPrivate(on: Boolean): Me = parseMe(obj(http.request("POST", "/api/social/privacy", JSONObject().put("privateMode", on))))

    fun search(handle: String): List<PublicProfile> =
        objects(obj(http.request("GET", "/api/social/search?handle=" + URLEncoder.encode(handle, "UTF-8"))).opt("results")).map(::profile)

    fun friends(): Friends {
        val o = obj(http.request("GET", "/api/social/friends"))
        return Friends(objects(o.opt("friends")).map(::profile), objects(o.opt("incoming")).map(::request), objects(o.opt("outgoing")).map(::request))
    }

    fun presence(): Map<String, Presence> {
        val o = obj(http.request("GET", "/api/social/presence")).optJSONObject("presence") ?: JSONObject()
        return o.keySet().associateWith { k -> o.getJSONObject(k).let { Presence(it.getString("state"), v(it, "roomId") as String?, v(it, "title") as String?) } }
    }

    fun invites(): List<RoomInvite> = objects(obj(http.request("GET", "/api/social/invites")).opt("invites"))
        .map { RoomInvite(it.getString("id"), profile(it.getJSONObject("from")), it.getString("roomId"), it.getLong("expiresAt")) }

    fun request(userId: String) { http.request("POST", "/api/social/requests", JSONObject().put("userId", userId)) }

    /** Accepts or declines the incoming request [id]. */
    fun respond(id: String, accept: Boolean) { http.request("POST", "/api/social/requests/$id/" + if (accept) "accept" else "decline", JSONObject()) }

    /** Takes back the outgoing request [id]. */
    fun cancel(id: String) { http.request("POST", "/api/social/requests/$id/cancel", JSONObject()) }

    fun remove(userId: String) { http.request("POST", "/api/social/friends/$userId/remove", JSONObject()) }

    /** Answers the room invite [id]; accepted, the room to join. */
    fun respondInvite(id: String, accept: Boolean): String? =
        v(obj(http.request("POST", "/api/social/invites/$id/" + if (accept) "accept" else "decline", JSONObject())), "roomId") as String?
}
