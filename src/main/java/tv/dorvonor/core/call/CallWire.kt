package tv.dorvonor.core.call

import org.json.JSONObject

import tv.dorvonor.core.room.real

/**
 * Pure codec for the call signaling wire plus WebRTC's serializable primitives. Incoming envelopes
 * are validated by shape; anything that fails is dropped.
 */
object CallWire {
    const val PROTOCOL = 1

    fun envelope(from: String, to: String?, body: JSONObject): JSONObject =
        JSONObject()
            .put("jc", PROTOCOL)
            .put("from", from)
            .put("to", to ?: JSONObject.NULL)
            .put("body", body)

    fun announce(mic: Boolean, cam: Boolean, sendingVideo: Boolean, away: Boolean): JSONObject =
        JSONObject()
            .put("k", "announce")
            .put("inCall", true)
            .put("mic", mic)
            .put("cam", cam)
            .put("sendingVideo", sendingVideo)
            .put("away", away)

    fun flags(mic: Boolean, cam: Boolean, sendingVideo: Boolean, away: Boolean): JSONObject =
        JSONObject()
            .put("k", "flags")
            .put("mic", mic)
            .put("cam", cam)
            .put("sendingVideo", sendingVideo)
            .put("away", away)

    fun bye(): JSONObject = JSONObject().put("k", "bye")

    /** A session description body of the given [kind] (offer or answer) carrying [sdp]. */
    fun description(kind: String, sdp: String): JSONObject =
        JSONObject().put("k", kind).put("sdp", sdp)

    fun ice(ice: Ice?): JSONObject =
        JSONObject().put("k", "ice").put(
            "candidate",
            ice?.let {
                JSONObject()
                    .put("candidate", it.candidate)
                    .put("sdpMid", it.sdpMid ?: JSONObject.NULL)
                    .put("sdpMLineIndex", it.sdpMLineIndex ?: JSONObject.NULL)
            } ?: JSONObject.NULL,
        )

    fun candidate(body: JSONObject): Ice? {
        val candidate = real(body, "candidate") as? JSONObject ?: return null
        val value = real(candidate, "candidate") as? String ?: return null
        // An empty candidate string also yields null, the same as end-of-candidates.
        if (value.isEmpty()) return null
        return Ice(
            candidate = value,
            sdpMid = real(candidate, "sdpMid") as? String,
            sdpMLineIndex = (real(candidate, "sdpMLineIndex") as? Number)?.toInt(),
        )
    }

    /**
     * Shape gate: a version-1 envelope with a non-empty `from`, a string or null `to` and an object
     * `body`. Returns the envelope, or null when it doesn't fit. Kind-specific rules:
     * - `announce` & `flags`: boolean `mic`/`cam` present; `announce` additionally requires
     *   `inCall === true`.
     * - `bye`: legal bare kind.
     * - `offer`/`answer`: a string `sdp`.
     * - `ice`: `candidate` is JSON null (end) or a JSON object.
     * Other or missing kinds are rejected.
     */
    fun parse(body: Any?): JSONObject? {
        val envelope = body as? JSONObject ?: return null
        val version = (real(envelope, "jc") as? Number)?.toDouble()
        // Compared as Double so a version read back as either an integer or a floating-point
        // number passes; any value other than 1 is dropped.
        if (version == null || version != PROTOCOL.toDouble()) return null

        val from = real(envelope, "from") as? String
        if (from == null || from.isEmpty()) return null
        // An absent "to" and JSON null both pass; only a non-string value rejects the envelope.
        val to = envelope.opt("to")
        if (to != null && to != JSONObject.NULL && to !is String) return null

        val call = real(envelope, "body") as? JSONObject ?: return null
        // Every accepted kind returns the whole envelope, not just its body.
        return when (real(call, "k")) {
            "announce" ->
                if (
                    real(call, "inCall") == true &&
                    real(call, "mic") is Boolean &&
                    real(call, "cam") is Boolean
                ) {
                    envelope
                } else {
                    null
                }
            "flags" ->
                if (real(call, "mic") is Boolean && real(call, "cam") is Boolean) {
                    envelope
                } else {
                    null
                }
            "bye" -> envelope
            "offer", "answer" -> if (real(call, "sdp") is String) envelope else null
            "ice" ->
                if (call.opt("candidate") == JSONObject.NULL ||
                    real(call, "candidate") is JSONObject
                ) {
                    envelope
                } else {
                    null
                }
            else -> null
        }
    }
}
