/*
 * Stand-in for the backend's account part, in memory: sign-up with e-mail codes, password reset,
 * device pairing, handles, profiles with their look, region and PIN, devices, notification settings
 * and account deletion, the session with e-mail sign-in and sign-out, and adding a new device
 * (named, confirmed by an e-mailed code, making room at the device limit), under /api/accounts/, /api/avatars and /api/me. A session is a cookie the
 * server sets. No mail is sent: codes and reset tokens go to [Accounts.outbox] and the log.
 */
package server

import io.javalin.http.Context
import io.javalin.http.HandlerType
import io.javalin.http.HandlerType.DELETE
import io.javalin.http.HandlerType.GET
import io.javalin.http.HandlerType.PATCH
import io.javalin.http.HandlerType.POST
import io.javalin.http.HandlerType.PUT
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject
import tv.dorvonor.core.net.DEFAULT_PASSWORD_RULE
import tv.dorvonor.core.net.normaliseHandle
import tv.dorvonor.core.net.passwordProblem

class Accounts(private val server: Server) {
    /** The server's clock in epoch ms; a test may turn it. */
    var now: () -> Long = System::currentTimeMillis

    /** "open", or anything else: sign-up then takes one of [invites]. */
    var registration = "open"
    val invites = HashSet<String>()

    /** Mail the server would have sent (kind "verification" or "password-reset"), newest last. */
    val outbox = CopyOnWriteArrayList<Mail>()

    data class Mail(val to: String, val kind: String, val secret: String)

    private class Fail(val status: Int, val code: String, val extra: JSONObject = JSONObject()) : Exception(code)

    private class Account(val id: String, val email: String, var password: String, var handle: String, var marketing: Boolean) {
        var verified = false
        var code = ""
        var codeExpiresAt = 0L
        var attemptsLeft = 0
        val sends = ArrayList<Long>()
        var handleChangedAt = 0L
        val profiles = ArrayList<Profile>()
        val devices = ArrayList<Device>()
        val removals = ArrayList<Long>()
    }

    private class Profile(val id: String, var name: String, val isDefault: Boolean) {
        var avatarId: String? = null
        var avatarColor: String? = null
        var lookUpdatedAt = 0L
        var region: String? = null
        var pin: String? = null
        var revision = 1L
    }

    private class Device(val id: String, var name: String, val registeredAt: Long) {
        var lastSeenAt = registeredAt
    }

    private class Pairing(val id: String, val userCode: String, val label: String, val expiresAt: Long, var interval: Int, var lastPoll: Long) {
        var account: Account? = null
    }

    private class Signed(val account: Account, val device: Device) {
        /** Profiles this session unlocked with their PIN. */
        val unlocked = HashSet<String>()
    }

    /** A password sign-in on a new device, before the device joins the account. */
    private class Adding(val account: Account, var name: String) {
        var step = "name"
        var code = ""
    }

    private val accounts = ArrayList<Account>()
    private val sessions = HashMap<String, Signed>()
    private val adding = HashMap<String, Adding>()
    private val resets = HashMap<String, Pair<Account, Long>>()
    private val held = HashMap<String, Pair<String, Long>>()
    private val pairings = HashMap<String, Pairing>()
    private val random = SecureRandom()

    init {
        server.app.exception(Fail::class.java) { e, ctx -> ctx.fail(e.status, e.code, e.extra) }
        on(GET, "/api/accounts/session") { ctx ->
            ctx.cookie(COOKIE)?.let { adding[it] }?.let(::addingJson) ?: signedOrNull(ctx)?.let { sessionJson(it.account) } ?: noneJson()
        }
        on(POST, "/api/accounts/sign-in", ::signInByPassword)
        on(POST, "/api/accounts/sign-out") { ctx ->
            ctx.cookie(COOKIE)?.let { sessions.remove(it); adding.remove(it) }
            ctx.removeCookie(COOKIE)
            noneJson()
        }
        on(POST, "/api/accounts/new-device/{step}", ::addingStep)
        on(POST, "/api/accounts/profiles/unlocks/end") { ctx -> signed(ctx).unlocked.clear(); ok() }
        on(POST, "/api/accounts/register", ::register)
        on(POST, "/api/accounts/verification/confirm", ::confirmEmail)
        on(POST, "/api/accounts/verification/resend", ::resend)
        on(POST, "/api/accounts/password-reset", ::requestReset)
        on(POST, "/api/accounts/password-reset/confirm", ::confirmReset)
        on(POST, "/api/accounts/pair/start", ::pairStart)
        on(POST, "/api/accounts/pair/poll", ::pairPoll)
        on(POST, "/api/accounts/pair/confirm", ::pairConfirm)
        on(GET, "/api/accounts/handle/check", ::checkHandle)
        on(GET, "/api/me") { ctx -> admitted(ctx).account.let { JSONObject().put("me", handleJson(it).put("id", it.id).put("email", it.email)) } }
        on(POST, "/api/accounts/handle", ::changeHandle)
        on(GET, "/api/avatars") { JSONObject().put("avatars", JSONArray(AVATARS.map { a -> JSONObject().put("id", a).put("memberOnly", a in MEMBER_ONLY) })) }
        on(GET, "/api/accounts/profiles") { ctx ->
            JSONObject().put("profiles", JSONArray(admitted(ctx).account.profiles.map(::profileJson))).put("limit", PROFILE_LIMIT)
        }
        on(POST, "/api/accounts/profiles", ::createProfile)
        on(PATCH, "/api/accounts/profiles/{id}", ::renameProfile)
        on(DELETE, "/api/accounts/profiles/{id}", ::deleteProfile)
        on(PUT, "/api/accounts/profiles/{id}/look", ::setLook)
        on(PUT, "/api/accounts/profiles/{id}/region", ::setRegion)
        on(PUT, "/api/accounts/profiles/{id}/pin", ::setPin)
        on(DELETE, "/api/accounts/profiles/{id}/pin", ::clearPin)
        on(POST, "/api/accounts/profiles/{id}/pin/verify", ::verifyPin)
        on(GET, "/api/accounts/devices", ::devices)
        on(PATCH, "/api/accounts/devices/{id}", ::renameDevice)
        on(POST, "/api/accounts/devices/{id}/remove", ::removeDevice)
        on(GET, "/api/accounts/notifications") { JSONObject().put("marketing", admitted(it).account.marketing) }
        on(POST, "/api/accounts/notifications", ::setNotifications)
        on(POST, "/api/accounts/delete", ::deleteAccount)
    }

    /** One handler at a time: the state above has no other lock. */
    private fun on(type: HandlerType, path: String, h: (Context) -> JSONObject) {
        server.app.addHttpHandler(type, path) { ctx -> ctx.answer(synchronized(this) { h(ctx) }) }
    }

    private fun ok() = JSONObject().put("ok", true)

    private fun token() = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(32).also(random::nextBytes))

    private fun id(prefix: String) = prefix + UUID.randomUUID()

    private fun mail(to: String, kind: String, secret: String) {
        outbox += Mail(to, kind, secret)
        println("server: mail to $to: $kind $secret")
    }

    // --- sessions ----------------------------------------------------------------------------

    private fun signedOrNull(ctx: Context) = ctx.cookie(COOKIE)?.let { sessions[it] }?.also { it.device.lastSeenAt = now() }

    private fun signed(ctx: Context) = signedOrNull(ctx) ?: throw Fail(401, "account-required")

    private fun admitted(ctx: Context) = signed(ctx).also { if (!it.account.verified) throw Fail(403, "code-required") }

    /** The e-mail of [ctx]'s signed-in, confirmed account, or null: how the other parts know the caller. */
    fun emailOf(ctx: Context): String? = synchronized(this) { signedOrNull(ctx)?.account?.takeIf { it.verified }?.email }

    /** A new device and session for [a] on this caller. */
    private fun signIn(ctx: Context, a: Account, label: String): JSONObject {
        val device = Device(id("d-"), label, now())
        a.devices += device
        val t = token()
        sessions[t] = Signed(a, device)
        ctx.cookie(COOKIE, t)
        return sessionJson(a)
    }

    private fun accountJson(a: Account) = JSONObject().put("id", a.id).put("email", a.email).put("username", a.handle)

    private fun sessionJson(a: Account): JSONObject {
        val o = JSONObject().put("account", accountJson(a))
        return if (a.verified) o.put("stage", "admitted") else o.put("stage", "verifying").put("verification", verification(a))
    }

    private fun noneJson() = JSONObject().put("stage", "none").put("registration", registration)
        .put("passwordRule", JSONObject().put("minLength", DEFAULT_PASSWORD_RULE.minLength).put("maxBytes", DEFAULT_PASSWORD_RULE.maxBytes))

    /** An account not yet confirmed goes on with its e-mail code; a confirmed one adds this device first. */
    private fun signInByPassword(ctx: Context): JSONObject {
        val b = ctx.json()
        val email = b.optString("email").trim().lowercase()
        val a = accounts.find { it.email == email && it.password == b.optString("password") } ?: throw Fail(401, "invalid-credentials")
        val label = b.optString("deviceLabel").trim().take(NAME_MAX).ifEmpty { "Phone" }
        if (!a.verified) return signIn(ctx, a, label)
        val t = token()
        val n = Adding(a, label)
        adding[t] = n
        ctx.cookie(COOKIE, t)
        return addingJson(n)
    }

    private fun addingJson(n: Adding): JSONObject {
        val a = n.account
        val device = JSONObject().put("step", n.step).put("limit", DEVICE_LIMIT).put("allowance", allowance(a)).put("suggestedName", n.name)
            .put("devices", JSONArray(a.devices.map { deviceJson(it, null) }))
        return JSONObject().put("stage", "adding-device").put("account", accountJson(a)).put("newDevice", device)
    }

    /** Steps "name", "resend", "confirm" (the e-mailed code), "remove" (a device, at the limit) and "cancel". */
    private fun addingStep(ctx: Context): JSONObject {
        val t = ctx.cookie(COOKIE)
        val n = t?.let { adding[it] } ?: throw Fail(401, "account-required")
        val b = ctx.json()
        val step = ctx.pathParam("step")
        if (step == "cancel") {
            adding.remove(t)
            ctx.removeCookie(COOKIE)
            return noneJson()
        }
        if (step != "name" && step != n.step && !(step == "resend" && n.step == "code")) throw Fail(409, "invalid-input")
        when (step) {
            "name" -> {
                n.name = b.optString("name").trim().takeIf { it.length in 1..NAME_MAX } ?: throw Fail(400, "device-name-invalid")
                sendDeviceCode(n)
            }
            "resend" -> sendDeviceCode(n)
            "code" -> {
                if (b.optString("code") != n.code) throw Fail(400, "code-invalid")
                n.step = "remove"
            }
            "remove" -> {
                val d = n.account.devices.find { it.id == b.optString("id") } ?: throw Fail(404, "device-not-found")
                if (allowance(n.account).getInt("remaining") <= 0) throw Fail(429, "rate-limited")
                n.account.devices.remove(d)
                sessions.values.removeAll { it.device === d }
                n.account.removals += now()
            }
            else -> throw Fail(404, "not-found")
        }
        // Confirmed, with room for one more: the device joins under the same cookie.
        if (n.step == "remove" && n.account.devices.size < DEVICE_LIMIT) {
            adding.remove(t)
            val device = Device(id("d-"), n.name, now())
            n.account.devices += device
            sessions[t] = Signed(n.account, device)
            return sessionJson(n.account)
        }
        return addingJson(n)
    }

    private fun sendDeviceCode(n: Adding) {
        n.code = "%06d".format(random.nextInt(1_000_000))
        n.step = "code"
        mail(n.account.email, "device", n.code)
    }

    // --- sign-up and e-mail codes ------------------------------------------------------------

    private fun register(ctx: Context): JSONObject {
        val b = ctx.json()
        val email = b.optString("email").trim().lowercase()
        if (!EMAIL.matches(email)) throw Fail(400, "invalid-input")
        val password = b.optString("password")
        passwordProblem(password, DEFAULT_PASSWORD_RULE)?.let { throw Fail(400, it) }
        val handle = freeHandle(b.optString("username"), null)
        val label = b.optString("deviceLabel").trim()
        if (label.isEmpty() || label.length > NAME_MAX) throw Fail(400, "device-name-invalid")
        if (accounts.any { it.email == email }) throw Fail(409, "registration-unavailable")
        // Outside open registration the invite is checked last, so a refused sign-up keeps it.
        if (registration != "open" && !invites.remove(b.optString("inviteCode"))) throw Fail(403, "registration-unavailable")
        val a = Account(id("u-"), email, password, handle, b.optBoolean("marketing"))
        a.profiles += Profile(id("p-"), handle, true)
        accounts += a
        sendCode(a)
        return signIn(ctx, a, label)
    }

    private fun resendIn(a: Account) = ((a.sends.lastOrNull() ?: 0L) + RESEND_WAIT - now()).coerceAtLeast(0L).let { (it + 999) / 1000 }

    private fun verification(a: Account) =
        JSONObject().put("pending", true).put("attemptsLeft", a.attemptsLeft).put("codeExpiresAt", a.codeExpiresAt).put("resendInSeconds", resendIn(a))

    private fun sendCode(a: Account) {
        a.code = "%06d".format(random.nextInt(1_000_000))
        a.codeExpiresAt = now() + CODE_TTL
        a.attemptsLeft = ATTEMPTS
        a.sends += now()
        mail(a.email, "verification", a.code)
    }

    private fun confirmEmail(ctx: Context): JSONObject {
        val a = signed(ctx).account
        if (a.verified) throw Fail(409, "already-verified")
        val state = { JSONObject().put("attemptsLeft", a.attemptsLeft).put("verification", verification(a)) }
        if (a.attemptsLeft <= 0) throw Fail(429, "code-locked", state())
        if (now() > a.codeExpiresAt) throw Fail(410, "code-expired", state())
        if (ctx.json().optString("code") != a.code) {
            a.attemptsLeft--
            throw Fail(400, "code-invalid", state())
        }
        a.verified = true
        return sessionJson(a)
    }

    /** A new code once the last is [RESEND_WAIT] old, and at most [SENDS_PER_HOUR] an hour. */
    private fun resend(ctx: Context): JSONObject {
        val a = signed(ctx).account
        if (a.verified) throw Fail(409, "already-verified")
        a.sends.removeAll { it <= now() - HOUR }
        val wait = if (a.sends.size >= SENDS_PER_HOUR) (a.sends[0] + HOUR - now() + 999) / 1000 else resendIn(a)
        if (wait > 0) throw Fail(429, "rate-limited", JSONObject().put("retryAfterSeconds", wait).put("verification", verification(a)))
        sendCode(a)
        return JSONObject().put("verification", verification(a))
    }

    // --- password reset ----------------------------------------------------------------------

    /** Answers alike whether or not the address has an account. */
    private fun requestReset(ctx: Context): JSONObject {
        val email = ctx.json().optString("email").trim().lowercase()
        accounts.find { it.email == email }?.let { a ->
            val t = token()
            resets[t] = a to now() + RESET_TTL
            mail(email, "password-reset", t)
        }
        return ok()
    }

    private fun confirmReset(ctx: Context): JSONObject {
        val b = ctx.json()
        val token = b.optString("token")
        val (a, until) = resets[token]?.takeIf { it.second > now() && it.first in accounts } ?: throw Fail(409, "reset-invalid")
        val password = b.optString("password")
        passwordProblem(password, DEFAULT_PASSWORD_RULE)?.let { throw Fail(400, "invalid-password", JSONObject().put("problem", it)) }
        resets.remove(token)
        a.password = password
        return ok()
    }

    // --- pairing a device by code ------------------------------------------------------------

    private fun pairStart(ctx: Context): JSONObject {
        val label = ctx.json().optString("deviceLabel").trim().take(NAME_MAX).ifEmpty { "TV" }
        val code = (1..8).map { CODE_LETTERS[random.nextInt(CODE_LETTERS.length)] }.joinToString("").chunked(4).joinToString("-")
        val p = Pairing(token(), code, label, now() + PAIR_TTL, PAIR_INTERVAL, now())
        pairings[p.id] = p
        val uri = server.baseUrl + "/pair"
        return JSONObject().put("pairingId", p.id).put("userCode", code).put("verificationUri", uri)
            .put("verificationUriComplete", "$uri?code=$code").put("expiresIn", PAIR_TTL / 1000).put("interval", p.interval)
    }

    /** Polling sooner than the interval since the last poll (or the start) slows the device down. */
    private fun pairPoll(ctx: Context): JSONObject {
        val p = pairings[ctx.json().optString("pairingId")]
        if (p == null || now() >= p.expiresAt) {
            p?.let { pairings.remove(it.id) }
            return JSONObject().put("status", "expired")
        }
        p.account?.let { a ->
            pairings.remove(p.id)
            return signIn(ctx, a, p.label).put("status", "confirmed")
        }
        val early = now() - p.lastPoll < p.interval * 1000L
        p.lastPoll = now()
        if (early) {
            p.interval += PAIR_INTERVAL
            return JSONObject().put("status", "slow_down").put("interval", p.interval)
        }
        return JSONObject().put("status", "pending").put("expiresIn", (p.expiresAt - now()) / 1000)
    }

    /** The verification page: a signed-in account takes the device that shows [userCode]. */
    private fun pairConfirm(ctx: Context): JSONObject {
        val a = admitted(ctx).account
        val code = ctx.json().optString("userCode").trim().uppercase()
        val p = pairings.values.find { it.userCode == code && it.account == null && now() < it.expiresAt } ?: throw Fail(404, "code-invalid")
        if (a.devices.size >= DEVICE_LIMIT) throw Fail(409, "device-limit")
        p.account = a
        return ok()
    }

    // --- handles -----------------------------------------------------------------------------

    /** Why [h] can't be [self]'s handle: "reserved", "taken" or "held" (let go by another lately). */
    private fun handleProblem(h: String, self: Account?): String? =
        when {
            h in RESERVED -> "reserved"
            accounts.any { it !== self && it.handle == h } -> "taken"
            held[h]?.let { it.first != self?.id && it.second > now() } == true -> "held"
            else -> null
        }

    private fun freeHandle(raw: String, self: Account?): String {
        val h = normaliseHandle(raw) ?: throw Fail(400, "handle-bad-format")
        handleProblem(h, self)?.let { throw Fail(409, "handle-$it") }
        return h
    }

    private fun checkHandle(ctx: Context): JSONObject {
        val h = normaliseHandle(ctx.queryParam("handle").orEmpty()) ?: return JSONObject().put("available", false).put("code", "bad-format")
        val problem = handleProblem(h, signedOrNull(ctx)?.account)
        return JSONObject().put("available", problem == null).put("code", problem).put("handle", h)
    }

    private fun changeIn(a: Account) = if (a.handleChangedAt == 0L) 0L else (a.handleChangedAt + HANDLE_WAIT - now()).coerceAtLeast(0L)

    private fun handleJson(a: Account) = JSONObject().put("handle", a.handle).put("changeInMs", changeIn(a))

    /** A new handle once [HANDLE_WAIT] after the last change; the old one is held for as long. */
    private fun changeHandle(ctx: Context): JSONObject {
        val a = admitted(ctx).account
        val h = freeHandle(ctx.json().optString("handle"), a)
        if (h != a.handle) {
            val wait = changeIn(a)
            if (wait > 0) throw Fail(429, "rate-limited", JSONObject().put("retryAfterSeconds", (wait + 999) / 1000))
            held[a.handle] = a.id to now() + HANDLE_WAIT
            a.handle = h
            a.handleChangedAt = now()
        }
        return JSONObject().put("handle", handleJson(a))
    }

    // --- profiles ----------------------------------------------------------------------------

    private fun profileJson(p: Profile) =
        JSONObject().put("id", p.id).put("name", p.name).put("avatarId", p.avatarId).put("avatarColor", p.avatarColor)
            .put("lookUpdatedAt", p.lookUpdatedAt).put("homeRegion", p.region).put("pinEnabled", p.pin != null)
            .put("isDefault", p.isDefault).put("revision", p.revision)

    private fun profile(ctx: Context): Pair<Profile, JSONObject> {
        val p = admitted(ctx).account.profiles.find { it.id == ctx.pathParam("id") } ?: throw Fail(404, "profile-not-found")
        return p to ctx.json()
    }

    private fun profileName(b: JSONObject) = b.optString("name").trim().takeIf { it.length in 1..NAME_MAX } ?: throw Fail(400, "invalid-input")

    /** Renames and deletes name the revision they saw; another change since is a conflict. */
    private fun expect(p: Profile, b: JSONObject) {
        if ((b.opt("expectedRevision") as? Number)?.toLong() != p.revision) throw Fail(409, "profile-conflict")
    }

    private fun createProfile(ctx: Context): JSONObject {
        val a = admitted(ctx).account
        val name = profileName(ctx.json())
        if (a.profiles.size >= PROFILE_LIMIT) throw Fail(409, "profile-limit")
        val p = Profile(id("p-"), name, false)
        a.profiles += p
        return JSONObject().put("profile", profileJson(p))
    }

    private fun renameProfile(ctx: Context): JSONObject {
        val (p, b) = profile(ctx)
        expect(p, b)
        val name = profileName(b)
        if (name != p.name) {
            p.name = name
            p.revision++
        }
        return JSONObject().put("profile", profileJson(p))
    }

    private fun deleteProfile(ctx: Context): JSONObject {
        val (p, b) = profile(ctx)
        expect(p, b)
        if (p.isDefault) throw Fail(400, "invalid-input")
        admitted(ctx).account.profiles.remove(p)
        return ok()
    }

    /** Only the keys present change; a null clears. */
    private fun setLook(ctx: Context): JSONObject {
        val (p, b) = profile(ctx)
        val avatar = b.opt("avatarId").takeUnless { it == JSONObject.NULL }
        val color = b.opt("avatarColor").takeUnless { it == JSONObject.NULL }
        if (avatar != null && (avatar !is String || avatar !in AVATARS) || color != null && (color !is String || !HEX.matches(color))) throw Fail(400, "invalid-input")
        if (avatar is String && avatar in MEMBER_ONLY) throw Fail(403, "membership-required")
        if (b.has("avatarId")) p.avatarId = avatar as String?
        if (b.has("avatarColor")) p.avatarColor = (color as String?)?.lowercase()
        p.lookUpdatedAt = now()
        return JSONObject().put("look", JSONObject().put("avatarId", p.avatarId).put("avatarColor", p.avatarColor).put("updatedAt", p.lookUpdatedAt))
    }

    private fun setRegion(ctx: Context): JSONObject {
        val (p, b) = profile(ctx)
        val region = b.opt("region").takeUnless { it == JSONObject.NULL }
        if (region != null && (region !is String || !Regex("^[A-Za-z]{2}$").matches(region))) throw Fail(400, "invalid-input")
        p.region = (region as String?)?.uppercase()
        return JSONObject().put("region", p.region)
    }

    /** A PIN already set must be named to change or clear it. */
    private fun checkPin(p: Profile, given: String?) {
        if (p.pin != null && given == null) throw Fail(403, "pin-required")
        if (p.pin != null && given != p.pin) throw Fail(403, "pin-invalid")
    }

    private fun setPin(ctx: Context): JSONObject {
        val (p, b) = profile(ctx)
        val pin = b.optString("pin")
        if (!Regex("^[0-9]{4}$").matches(pin)) throw Fail(400, "invalid-input")
        checkPin(p, b.opt("currentPin") as? String)
        p.pin = pin
        return ok()
    }

    private fun clearPin(ctx: Context): JSONObject {
        val (p, b) = profile(ctx)
        checkPin(p, b.opt("currentPin") as? String)
        p.pin = null
        return ok()
    }

    private fun verifyPin(ctx: Context): JSONObject {
        val (p, b) = profile(ctx)
        if (p.pin != null && b.optString("pin") != p.pin) throw Fail(403, "pin-invalid")
        signed(ctx).unlocked += p.id
        return ok()
    }

    // --- devices -----------------------------------------------------------------------------

    /** [REMOVALS] device removals in any [MONTH]. */
    private fun allowance(a: Account): JSONObject {
        a.removals.removeAll { it <= now() - MONTH }
        val remaining = REMOVALS - a.removals.size
        return JSONObject().put("exempt", false).put("remaining", remaining).put("retryAt", if (remaining > 0) null else a.removals.min() + MONTH)
    }

    private fun deviceJson(d: Device, current: Device?) =
        JSONObject().put("id", d.id).put("name", d.name).put("current", d === current).put("registeredAt", d.registeredAt).put("lastSeenAt", d.lastSeenAt)

    private fun devices(ctx: Context): JSONObject {
        val s = admitted(ctx)
        return JSONObject().put("devices", JSONArray(s.account.devices.map { deviceJson(it, s.device) }))
            .put("limit", DEVICE_LIMIT).put("allowance", allowance(s.account))
    }

    private fun device(s: Signed, ctx: Context) = s.account.devices.find { it.id == ctx.pathParam("id") } ?: throw Fail(404, "device-not-found")

    private fun renameDevice(ctx: Context): JSONObject {
        val s = admitted(ctx)
        val d = device(s, ctx)
        d.name = ctx.json().optString("name").trim().takeIf { it.length in 1..NAME_MAX } ?: throw Fail(400, "device-name-invalid")
        return JSONObject().put("device", deviceJson(d, s.device))
    }

    /** Signs the device out; this device can't remove itself. */
    private fun removeDevice(ctx: Context): JSONObject {
        val s = admitted(ctx)
        val d = device(s, ctx)
        if (d === s.device) throw Fail(400, "invalid-input")
        val allowance = allowance(s.account)
        if (allowance.getInt("remaining") <= 0) {
            throw Fail(429, "rate-limited", JSONObject().put("allowance", allowance).put("retryAfterSeconds", (allowance.getLong("retryAt") - now() + 999) / 1000))
        }
        s.account.devices.remove(d)
        sessions.values.removeAll { it.device === d }
        s.account.removals += now()
        return JSONObject().put("allowance", allowance(s.account))
    }

    // --- notifications and deletion ----------------------------------------------------------

    private fun setNotifications(ctx: Context): JSONObject {
        val a = admitted(ctx).account
        a.marketing = ctx.json().opt("marketing") as? Boolean ?: throw Fail(400, "invalid-input")
        return JSONObject().put("marketing", a.marketing)
    }

    /** Needs the password, the word "DELETE" and the box ticked; the handle is held a while after. */
    private fun deleteAccount(ctx: Context): JSONObject {
        val a = signed(ctx).account
        val b = ctx.json()
        if (b.opt("understood") != true || !b.optString("confirm").trim().equals("DELETE", ignoreCase = true)) throw Fail(400, "invalid-input")
        if (b.optString("password") != a.password) throw Fail(403, "invalid-credentials")
        accounts.remove(a)
        sessions.values.removeAll { it.account === a }
        held[a.handle] = a.id to now() + HANDLE_WAIT
        ctx.removeCookie(COOKIE)
        return JSONObject().put("deleted", true)
    }

    // --- for the social part (Friends.kt) --------------------------------------------------

    /** The id of [ctx]'s signed-in, confirmed account; null without one. */
    @Synchronized
    fun caller(ctx: Context): String? = signedOrNull(ctx)?.account?.takeIf { it.verified }?.id

    /** Each account's handle by its id. */
    @Synchronized
    fun handles(): Map<String, String> = accounts.associate { it.id to it.handle }

    /** Whether account [id] has a session seen in the last [ms]. */
    @Synchronized
    fun online(id: String, ms: Long): Boolean = sessions.values.any { it.account.id == id && now() - it.device.lastSeenAt < ms }

    companion object {
        const val COOKIE = "dorvonor_session"
        private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
        private val HEX = Regex("^#[0-9a-fA-F]{6}$")
        private val RESERVED = setOf("admin", "dorvonor", "help", "moderator", "root", "support", "system")
        private val AVATARS = ("otter fox owl moth crane ibex lynx newt moon comet orbit prism " +
            "ember frost tide dune fern clove plum thyme quartz onyx amber jade").split(" ")
        private val MEMBER_ONLY = setOf("amber", "jade")
        private const val CODE_LETTERS = "BCDFGHJKLMNPQRSTVWXZ"
        private const val NAME_MAX = 40
        private const val ATTEMPTS = 5
        private const val SENDS_PER_HOUR = 5
        private const val PROFILE_LIMIT = 5
        private const val DEVICE_LIMIT = 5
        private const val REMOVALS = 3
        private const val PAIR_INTERVAL = 5
        private const val RESEND_WAIT = 60_000L
        private const val CODE_TTL = 15 * 60_000L
        private const val HOUR = 60 * 60_000L
        private const val RESET_TTL = HOUR
        private const val PAIR_TTL = 10 * 60_000L
        private const val MONTH = 30 * 24 * HOUR
        private const val HANDLE_WAIT = MONTH
    }
}
