/*
 * Wraps the account endpoints on one shared [DorvonorHttp]: each method builds a JSONObject body,
 * sends it with a fixed HTTP method and path, and passes the reply to a parser from
 * AccountProfilesKt.kt. The only state is the http client and the device label, which register and
 * pairStart both send. Profile-scoped calls build their paths through profilePath, which rejects
 * malformed ids before any request. Renames and deletes carry the profile's revision as
 * expectedRevision. Pairing is a two-step sequence: pairStart yields a pairingId, which pairPoll
 * then sends back.
 */
package tv.dorvonor.core.net

import org.json.JSONObject

/**
 * Account calls for registration, email verification, password reset, device pairing,
 * profiles, avatars, region and profile PINs. All of them go through one [DorvonorHttp]. */
class AccountProfilesApi(
    private val http: DorvonorHttp,
    /** device label sent at registration and pairing */
    private val deviceLabel: String,
) {
    // --- signup / proofs -------------------------------------------------------------

    fun register(
        email: String,
        password: String,
        username: String,
        inviteCode: String?,
        marketing: Boolean,
    ): Session {
        // The email is trimmed, but the password and username are sent exactly as typed, so
        // leading or trailing spaces stay part of the password.
        val body =
            JSONObject()
                .put("email", email.trim())
                .put("password", password)
                .put("username", username)
                .put("deviceLabel", deviceLabel)
                .put("marketing", marketing)
        // A null, empty or whitespace-only invite code leaves the key out of the body instead of
        // sending an empty value.
        if (!inviteCode.isNullOrBlank()) body.put("inviteCode", inviteCode.trim())
        return parseSession(http.request("POST", "/api/accounts/register", body))
    }

    /**
     * The reply is parsed into a Session the same way as register's.
     */
    fun confirmEmail(code: String): Session =
        parseSession(http.request("POST", "/api/accounts/verification/confirm", JSONObject().put("code", code)))

    /**
     * The body is an empty object, and the reply must be a JSON object whose verification entry is
     * parsed; a non-object reply fails in obj before any field is read.
     */
    fun resendEmailCode(): Verification =
        parseVerificationOf(
            v(obj(http.request("POST", "/api/accounts/verification/resend", JSONObject())), "verification"),
        )

    /**
     * The reply is ignored, so this returns nothing on success; the email is trimmed as in
     * register.
     */
    fun requestReset(email: String) {
        http.request("POST", "/api/accounts/password-reset", JSONObject().put("email", email.trim()))
    }

    fun confirmReset(
        token: String,
        password: String,
    ) {
        // The token is checked locally against RESET_TOKEN, which allows exactly 43 letters,
        // digits, underscores or hyphens; a mismatch throws ApiError 409 reset-invalid without
        // making a request.
        if (!RESET_TOKEN.matches(token)) throw ApiError(409, "reset-invalid")
        http.request(
            "POST",
            "/api/accounts/password-reset/confirm",
            JSONObject().put("token", token).put("password", password),
        )
    }

    // --- pairing ---------------------------------------------------------------------

    fun pairStart(): PairStart = parsePairStart(http.request("POST", "/api/accounts/pair/start", JSONObject().put("deviceLabel", deviceLabel)))

    /**
     * This method does no waiting or retrying itself, so pacing calls with the interval from
     * PairStart or a SlowDown result is left to the caller.
     */
    fun pairPoll(pairingId: String): PairPoll =
        parsePairPoll(http.request("POST", "/api/accounts/pair/poll", JSONObject().put("pairingId", pairingId)))

    // --- handle availability ---------------------------------------------------------

    fun checkHandle(handle: String): HandleCheck {
        // The handle travels in the query string built by DorvonorHttp.query, and the GET carries
        // no body.
        val qs = DorvonorHttp.query("handle" to handle)
        return parseHandleCheck(http.request("GET", "/api/accounts/handle/check$qs"))
    }

    // --- profiles --------------------------------------------------------------------

    fun createProfile(name: String): Profile = parseProfile(v(obj(http.request("POST", "/api/accounts/profiles", JSONObject().put("name", name.trim()))), "profile"))

    /**
     * The revision held by [p] is sent as expectedRevision, and the result is parsed from the
     * reply's profile entry.
     */
    fun renameProfile(
        p: Profile,
        name: String,
    ): Profile =
        parseProfile(
            v(
                obj(
                    http.request(
                        "PATCH",
                        profilePath(p.id),
                        JSONObject().put("name", name.trim()).put("expectedRevision", p.revision),
                    ),
                ),
                "profile",
            ),
        )

    /**
     * Like renameProfile, the DELETE body carries p.revision as expectedRevision.
     */
    fun deleteProfile(p: Profile) {
        http.request("DELETE", profilePath(p.id), JSONObject().put("expectedRevision", p.revision))
    }

    // --- look ------------------------------------------------------------------------

    fun setLook(
        profileId: String,
        patch: LookPatch,
    ): Look {
        val body = JSONObject()
        // Only fields whose set flag is true enter the body. A flagged field with a null value is
        // sent as JSON null, while an unflagged field is left out, so clearing a value and leaving
        // it alone produce different requests.
        if (patch.setAvatar) body.put("avatarId", patch.avatarId ?: JSONObject.NULL)
        if (patch.setColor) body.put("avatarColor", patch.avatarColor ?: JSONObject.NULL)
        // parseLook needs both the reply and its look entry to be objects.
        return parseLook(http.request("PUT", "${profilePath(profileId)}/look", body))
    }

    // --- region; a null region is sent as JSON null -----------------------------------

    fun setRegion(
        profileId: String,
        region: String?,
    ): String? =
        v(
            obj(http.request("PUT", "${profilePath(profileId)}/region", JSONObject().put("region", region ?: JSONObject.NULL))),
            "region",
        ) as? String

    // --- per-profile PIN -------------------------------------------------------------

    /** Sets the profile's PIN; [currentPin] is sent only when given. */
    fun setPin(
        profileId: String,
        pin: String,
        currentPin: String?,
    ) {
        val body = JSONObject().put("pin", pin)
        if (currentPin != null) body.put("currentPin", currentPin)
        http.request("PUT", "${profilePath(profileId)}/pin", body)
    }

    /** Removes the profile's PIN (`{ "currentPin": "..." }`). */
    fun clearPin(
        profileId: String,
        currentPin: String,
    ) {
        // Unlike setPin, currentPin is required here and always goes in the DELETE body.
        http.request("DELETE", "${profilePath(profileId)}/pin", JSONObject().put("currentPin", currentPin))
    }

    private fun profilePath(id: String): String {
        // ids outside this shape are rejected before any request is made
        if (!Regex("^[A-Za-z0-9-]{1,128}$").matches(id)) throw ApiError(0, "invalid-input")
        // Because the id is limited to letters, digits and hyphens, it cannot add slashes, dots or
        // query characters to the path.
        return "/api/accounts/profiles/$id"
    }

    // --- avatars ----------------------------------------------------------------------

    /** The server's avatars whose ids are in [known], without duplicates. */
    fun avatars(known: Collection<String>): List<Avatar> = parseAvatars(http.request("GET", "/api/avatars"), known)
}
