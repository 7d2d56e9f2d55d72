/*
 * Converts between room wire JSON and the room model types. Each parser takes Any?, returns null
 * unless given a JSONObject holding its required fields, and fills defaults for the rest. room()
 * feeds nested values to member(), clock(), source() and release(), and release() uses content(),
 * so an invalid nested value drops only that part. clockJson() and contentJson() build the
 * outbound forms.
 */
package tv.dorvonor.core.room

import org.json.JSONArray
import org.json.JSONObject
import tv.dorvonor.core.Clock

/** Reads and writes the room wire JSON fields. */
object RoomWire {

    /** Wire `epoch` is an unsigned 32-bit value, so it is clamped into that range. A negative
     *  `seq` is read as 0. */
    fun clock(o: Any?): Clock? {
        if (o !is JSONObject) return null
        val mt = num(o, "mediaTime") ?: return null
        val an = num(o, "anchor") ?: return null
        val ra = num(o, "rate") ?: return null
        // The number is truncated to Long before clamping, so an epoch of 4294967296.0 becomes
        // 4294967295 and -3.0 becomes 0, which keeps toUInt() from wrapping.
        val ep = (num(o, "epoch") ?: 0.0).toLong().coerceIn(0L, 4294967295L)
        val sq = (num(o, "seq") ?: 0.0).toLong()
        return Clock(mt, an, ra, ep.toUInt(), (if (sq < 0L) 0L else sq).toULong())
    }

    // ------------------------------------------------------------------ emit (outbound, typed)

    fun clockJson(c: Clock): JSONObject = JSONObject()
        .put("mediaTime", c.mediaTime).put("anchor", c.anchor).put("rate", c.rate)
        .put("epoch", c.epoch.toLong() and 0xFFFFFFFFL).put("seq", c.seq.toLong())

    // ------------------------------------------------------------------ parse (inbound)

    fun content(o: Any?): SourceContent? {
        if (o !is JSONObject) return null
        val kind = str(o, "kind") ?: return null
        // Any other kind rejects the whole content, and through release() the whole shared
        // release.
        if (kind != "movie" && kind != "series") return null
        val sid = str(o, "imdbId") ?: return null
        return SourceContent(kind, sid, str(o, "title"), num(o, "season")?.toInt(), num(o, "episode")?.toInt())
    }

    fun contentJson(c: SourceContent): JSONObject = JSONObject().put("kind", c.kind).put("imdbId", c.imdbId).apply {
        c.title?.let { put("title", it) }
        // Season and episode are written only as a pair: a season without an episode emits
        // neither, although content() reads each one on its own.
        if (c.season != null && c.episode != null) { put("season", c.season); put("episode", c.episode) }
    }

    fun member(o: Any?): Member? {
        if (o !is JSONObject) return null
        val id = str(o, "id") ?: return null
        val stRaw = str(o, "state")
        // A missing state, or one not in STATES, is read as "idle".
        val st = if (stRaw != null && stRaw in STATES) stRaw else "idle"
        // Names are cut to 64 characters, and an empty peerId is stored as null.
        return Member(
            id = id,
            name = (str(o, "name") ?: "guest").take(64),
            color = str(o, "color") ?: "#8a9aa8",
            isHost = real(o, "isHost") == true,
            joinedAt = (num(o, "joinedAt") ?: 0.0).toLong(),
            state = st,
            positionSec = num(o, "positionSec"),
            driftSec = num(o, "driftSec"),
            peerId = str(o, "peerId")?.takeIf { it.isNotEmpty() },
            cam = real(o, "cam") == true,
            mic = real(o, "mic") == true,
        )
    }

    fun release(o: Any?): SharedRelease? {
        if (o !is JSONObject) return null
        // Unlike source(), a release needs valid content and is null without it.
        val c = content(real(o, "content")) ?: return null
        val rid = str(o, "releaseId") ?: return null
        return SharedRelease(c, rid, (num(o, "epoch") ?: 0.0).toLong(), num(o, "durationSec") ?: 0.0)
    }

    fun source(o: Any?): Source? {
        if (o !is JSONObject) return null
        // A candidate without an id still yields a Source, with an empty candidateId.
        val cand = real(o, "candidate") as? JSONObject ?: return null
        return Source(
            content = content(real(o, "content")),
            candidateId = str(cand, "id") ?: "",
            candidateUrl = str(cand, "url"),
            epoch = (num(o, "epoch") ?: 0.0).toLong(),
            durationSec = num(o, "durationSec") ?: 0.0,
            startSec = num(o, "startSec"),
        )
    }

    fun room(o: Any?): Room? {
        if (o !is JSONObject) return null
        val id = str(o, "id") ?: return null
        val arr = real(o, "members") as? JSONArray
        // Entries that member() rejects are skipped, so one bad member does not drop the room. A
        // missing or non-array members field gives an empty list.
        val members = if (arr != null) (0 until arr.length()).mapNotNull { member(arr.opt(it)) } else emptyList()
        // A missing name falls back to the room id and is cut to 80 characters. A missing
        // protocolVersion reads as 1.
        return Room(
            id = id,
            name = (str(o, "name") ?: id).take(80),
            hostId = str(o, "hostId") ?: "",
            ownerUserId = str(o, "ownerUserId"),
            privateMode = real(o, "privateMode") == true,
            members = members,
            clock = clock(real(o, "clock")),
            source = source(real(o, "source")),
            sharedRelease = release(real(o, "sharedRelease")),
            protocolVersion = (num(o, "protocolVersion") ?: 1.0).toInt(),
        )
    }
}
