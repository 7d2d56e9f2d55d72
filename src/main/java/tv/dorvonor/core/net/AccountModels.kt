package tv.dorvonor.core.net

import org.json.JSONArray
import org.json.JSONObject

// Account, profile and device models with their response parsers, for AccountProfilesApi and
// AccountSettingsApi.

/** The value at [key], with JSON null and a missing key both read as null. */
fun v(o: JSONObject, key: String): Any? = o.opt(key).takeUnless { it == JSONObject.NULL }

/** A response that does not have the expected shape. */
fun jfail(): ApiError = ApiError(200, "bad-response")

private fun str(o: JSONObject, key: String): String = v(o, key) as? String ?: throw jfail()

private fun long(o: JSONObject, key: String): Long = (v(o, key) as? Number)?.toLong() ?: 0L

internal fun objects(arr: Any?): List<JSONObject> =
    (arr as? JSONArray)?.let { a -> (0 until a.length()).mapNotNull { a.opt(it) as? JSONObject } }.orEmpty()

// --- session -------------------------------------------------------------------------------

data class PasswordRule(val minLength: Int, val maxBytes: Int)

val DEFAULT_PASSWORD_RULE = PasswordRule(minLength = 8, maxBytes = 72)

data class Verification(val pending: Boolean, val attemptsLeft: Int, val codeExpiresAt: Long, val resendInSeconds: Int)

/** Sign-in on a device past the account's limit: "code", "remove" or naming the new device. */
data class NewDevice(val step: String, val limit: Int?, val devices: List<Device>, val allowance: Allowance?, val suggestedName: String)

/** Where the caller stands with the server. */
sealed class Session {
    data class User(val id: String, val email: String, val username: String?)

    /** Signed out; sign-up follows [passwordRule], and needs an invite unless [registration] is "open". */
    data class None(val passwordRule: PasswordRule, val registration: String) : Session()

    data class Verifying(val account: User, val verification: Verification) : Session()

    data class AddingDevice(val account: User, val newDevice: NewDevice) : Session()

    data class Admitted(val account: User) : Session()
}

/** A session object, keyed by its "stage"; the account comes with every stage but "none". */
fun parseSession(body: Any?): Session {
    val node = obj(body)
    val a = v(node, "account") as? JSONObject
    val user = { a?.let { Session.User(str(it, "id"), str(it, "email"), v(it, "username") as? String) } ?: throw jfail() }
    return when (v(node, "stage")) {
        "none" -> {
            val rule = v(node, "passwordRule") as? JSONObject ?: JSONObject()
            Session.None(
                PasswordRule(
                    (v(rule, "minLength") as? Number)?.toInt() ?: DEFAULT_PASSWORD_RULE.minLength,
                    (v(rule, "maxBytes") as? Number)?.toInt() ?: DEFAULT_PASSWORD_RULE.maxBytes,
                ),
                v(node, "registration") as? String ?: "",
            )
        }
        "verifying" -> Session.Verifying(user(), parseVerificationOf(v(node, "verification")))
        "adding-device" -> {
            val d = obj(v(node, "newDevice"))
            Session.AddingDevice(
                user(),
                NewDevice(
                    str(d, "step"),
                    (v(d, "limit") as? Number)?.toInt(),
                    objects(v(d, "devices")).map(::parseDevice),
                    parseAllowance(v(d, "allowance")),
                    v(d, "suggestedName") as? String ?: "",
                ),
            )
        }
        "admitted" -> Session.Admitted(user())
        else -> throw jfail()
    }
}

// --- profiles --------------------------------------------------------------------------------

/** A viewer profile; [revision] guards renames and deletes against a stale copy. */
data class Profile(
    val id: String,
    val name: String,
    val avatarId: String?,
    val avatarColor: String?,
    val lookUpdatedAt: Long,
    val homeRegion: String?,
    val pinEnabled: Boolean,
    val isDefault: Boolean,
    val revision: Long,
)

fun parseProfile(body: Any?): Profile {
    val n = obj(body)
    return Profile(
        id = str(n, "id"),
        name = str(n, "name"),
        avatarId = v(n, "avatarId") as? String,
        avatarColor = v(n, "avatarColor") as? String,
        lookUpdatedAt = long(n, "lookUpdatedAt"),
        homeRegion = v(n, "homeRegion") as? String,
        pinEnabled = v(n, "pinEnabled") == true,
        isDefault = v(n, "isDefault") == true,
        revision = long(n, "revision"),
    )
}

/** The account's profiles and its profile limit. */
data class Profiles(val profiles: List<Profile>, val limit: Int?)

data class Avatar(val id: String, val display: String, val category: String, val memberOnly: Boolean, val bgHex: String?) {
    val displayName: String get() = display
    val bgColor: String? get() = bgHex
}

data class Look(val avatarId: String?, val avatarColor: String?, val updatedAtMs: Long) {
    val updatedAt: Long get() = updatedAtMs
}

/** A look change: only the fields flagged set are sent, so a null can clear one. */
data class LookPatch(val avatarId: String?, val setAvatar: Boolean, val avatarColor: String?, val setColor: Boolean)

data class HandleCheck(val available: Boolean, val code: String?, val suggestion: String?)

data class PairStart(
    val pairingId: String,
    val userCode: String,
    val verificationUri: String,
    val verificationUriComplete: String,
    val expiresIn: Int,
    val interval: Int,
)

sealed class PairPoll {
    data class Pending(val expiresIn: Int) : PairPoll()

    data class SlowDown(val interval: Int) : PairPoll()

    data class Confirmed(val session: Session) : PairPoll()

    object Expired : PairPoll()
}

// --- settings --------------------------------------------------------------------------------

val DEVICE_ID = Regex("^[A-Za-z0-9_-]{1,64}\$")

/** The account's handle and how long until it may change again (0: now). */
data class HandleStatus(val handle: String?, val changeInMs: Long)

fun parseHandle(body: Any?): HandleStatus {
    val n = obj(body)
    return HandleStatus(v(n, "handle") as? String, long(n, "changeInMs"))
}

/** Device removals left; [retryAt] (epoch ms) is when one comes back once none are left. */
data class Allowance(val exempt: Boolean, val remaining: Int, val retryAt: Long?)

fun parseAllowance(body: Any?): Allowance? {
    val n = body as? JSONObject ?: return null
    return Allowance(v(n, "exempt") == true, (v(n, "remaining") as? Number)?.toInt() ?: 0, (v(n, "retryAt") as? Number)?.toLong())
}

data class Notifications(val marketing: Boolean)

fun parseNotifications(body: Any?): Notifications = Notifications(v(obj(body), "marketing") == true)

data class Device(val id: String, val name: String, val current: Boolean, val registeredAt: Long, val lastSeenAt: Long)

fun parseDevice(body: Any?): Device {
    val n = obj(body)
    val id = str(n, "id")
    if (!DEVICE_ID.matches(id)) throw jfail()
    return Device(id, v(n, "name") as? String ?: "", v(n, "current") == true, long(n, "registeredAt"), long(n, "lastSeenAt"))
}

data class DeviceList(val devices: List<Device>, val limit: Int?, val allowance: Allowance?)

fun parseDeviceList(body: Any?): DeviceList {
    val n = obj(body)
    return DeviceList(objects(v(n, "devices")).map(::parseDevice), (v(n, "limit") as? Number)?.toInt(), parseAllowance(v(n, "allowance")))
}
