/*
 * Turns raw JSON replies from the account calls into typed values and runs checks on the device
 * before a request. Most parsers start from an untyped body and either return a value or throw the
 * exception built by jfail(). obj and finiteNumber are the shared guards for objects and numbers.
 * parseAvatars instead skips bad entries and returns an empty list for a bad body. HEX is used by
 * both the avatar and look parsers, PAIRING_ID by parsePairStart, and the public RESET_TOKEN by
 * confirmReset.
 */
package tv.dorvonor.core.net

import org.json.JSONArray
import org.json.JSONObject

// Response parsers and client-side checks for the account profile calls in
// AccountProfilesApi.kt.

// --- handle -------------------------------------------------------------------------

private val HEX = Regex("^#[0-9a-fA-F]{6}\$")
private val PAIRING_ID = Regex("^[A-Za-z0-9_-]{43}\$")
/**
 * parseHandleCheck turns any code outside this set into null.
 */
private val HANDLE_CODES = setOf("bad-format", "reserved", "taken", "held")

/**
 * The typed handle lowercased, with leading `@` and everything outside `[a-z0-9-]` removed,
 * repeated hyphens collapsed and edge hyphens trimmed; null unless 3..24 characters remain.
 */
fun normaliseHandle(raw: String): String? {
    // Characters are stripped before hyphens are collapsed. So " @Foo--Bar_!" becomes "foo--bar"
    // and then "foo-bar", which has 7 characters and is returned, while "a_b" becomes "ab", which
    // has 2 characters and gives null.
    val cleaned =
        raw
            .trim()
            .lowercase()
            .trimStart('@')
            .replace(Regex("[^a-z0-9-]"), "")
            .replace(Regex("-{2,}"), "-")
            .trim('-')
    return cleaned.takeIf { it.length in 3..24 }
}

internal fun obj(body: Any?): JSONObject = body as? JSONObject ?: throw jfail()

/** The value as a finite number, or a parse failure. */
private fun finiteNumber(value: Any?): Number {
    val number = value as? Number
    if (number != null && !number.toDouble().isNaN() && !number.toDouble().isInfinite()) return number
    throw jfail()
}

// --- parsers ----------------------------------------------------------------------------

fun parseAvatars(
    body: Any?,
    known: Collection<String>,
): List<Avatar> {
    // A body that is not an object, or that lacks an avatars array, yields an empty list rather
    // than an error.
    val arr = (body as? JSONObject)?.let { v(it, "avatars") } as? JSONArray ?: return emptyList()
    val seen = HashSet<String>()
    val out = ArrayList<Avatar>()
    for (i in 0 until arr.length()) {
        val item = arr.opt(i)
        val node = item as? JSONObject
        // An entry may be a bare id string or an object with an id. For a bare string, node stays
        // null, so the name is the capitalised id ("fox" gives "Fox"), the category is dorvonor,
        // memberOnly is false and bgHex is null.
        val id = ((if (item is String) item else node?.let { v(it, "id") }) as? String)?.trim().orEmpty()
        // The order of the checks matters: seen.add runs only for non-empty known ids, so the
        // first occurrence of an id wins and later duplicates are skipped.
        if (id.isEmpty() || id !in known || !seen.add(id)) continue
        val bgHex = pickString(node, "bgColor", "bg_color")
        val displayName =
            pickString(node, "displayName", "display_name").ifEmpty {
                if (id.isEmpty()) {
                    id
                } else {
                    id[0].toString().uppercase() + id.substring(1)
                }
            }
        val category = pickString(node, "category").lowercase().ifEmpty { "dorvonor" }
        // Only a Boolean true under either spelling marks the avatar member-only; a string "true"
        // does not.
        val memberOnly = node != null && (v(node, "memberOnly") == true || v(node, "member_only") == true)
        out +=
            Avatar(
                id = id,
                display = displayName,
                category = category,
                memberOnly = memberOnly,
                bgHex = bgHex.takeIf { HEX.matches(it) }?.lowercase(),
            )
    }
    return out
}

private fun pickString(
    node: JSONObject?,
    vararg keys: String,
): String {
    // The first key whose value is a String wins and is trimmed. Non-string values are passed
    // over, and a null node or no hit gives an empty string, which callers treat as missing.
    val hit = keys.firstNotNullOfOrNull { k -> node?.let { v(it, k) } as? String } ?: return ""
    return hit.trim()
}

fun parseHandleCheck(body: Any?): HandleCheck {
    // available is true only for a literal Boolean true, so a missing field reads as unavailable.
    val node = obj(body)
    return HandleCheck(
        available = v(node, "available") == true,
        code = (v(node, "code") as? String)?.takeIf { it in HANDLE_CODES },
        suggestion = v(node, "handle") as? String,
    )
}

fun parseLook(body: Any?): Look {
    // Both the body and its look entry must be objects, otherwise the call throws.
    val node = obj(obj(body).let { v(it, "look") })
    // A colour that is not #rrggbb becomes null and, unlike in parseAvatars, is not lowercased; a
    // missing or non-numeric updatedAt becomes 0.
    return Look(
        avatarId = v(node, "avatarId") as? String,
        avatarColor = (v(node, "avatarColor") as? String)?.takeIf { HEX.matches(it) },
        updatedAtMs = (v(node, "updatedAt") as? Number)?.toLong() ?: 0L,
    )
}

val RESET_TOKEN = Regex("^[A-Za-z0-9_-]{43}\$")

/** `null` when acceptable, else the problem slug. */
fun passwordProblem(
    password: String,
    rule: PasswordRule,
): String? =
    when {
        // The minimum counts UTF-16 characters while the maximum counts UTF-8 bytes, so "é" is 1
        // character but 2 bytes. The length check runs first.
        password.length < rule.minLength -> "password-too-short"
        password.toByteArray(Charsets.UTF_8).size > rule.maxBytes -> "password-too-long"
        else -> null
    }

fun parsePairStart(body: Any?): PairStart {
    val node = obj(body)
    // Every field is required, and the pairingId must also match PAIRING_ID. The two numbers must
    // be finite before they are cut to Int.
    val pairingId = v(node, "pairingId") as? String ?: throw jfail()
    if (!PAIRING_ID.matches(pairingId)) throw jfail()
    return PairStart(
        pairingId = pairingId,
        userCode = v(node, "userCode") as? String ?: throw jfail(),
        verificationUri = v(node, "verificationUri") as? String ?: throw jfail(),
        verificationUriComplete = v(node, "verificationUriComplete") as? String ?: throw jfail(),
        expiresIn = finiteNumber(v(node, "expiresIn")).toInt(),
        interval = finiteNumber(v(node, "interval")).toInt(),
    )
}

fun parsePairPoll(body: Any?): PairPoll {
    val node = obj(body)
    // pending reads a missing or non-numeric expiresIn as 0, while slow_down requires a finite
    // interval. confirmed reads the session from the same object, and any other status throws.
    return when (v(node, "status")) {
        "pending" -> PairPoll.Pending(expiresIn = (v(node, "expiresIn") as? Number)?.toInt() ?: 0)
        "slow_down" -> PairPoll.SlowDown(interval = finiteNumber(v(node, "interval")).toInt())
        "confirmed" -> PairPoll.Confirmed(session = parseSession(node))
        "expired" -> PairPoll.Expired
        else -> throw jfail()
    }
}

fun parseVerificationOf(body: Any?): Verification {
    val node = obj(body)
    // pending defaults to true when it is absent or not a Boolean, but the three numbers are
    // required and must be finite. The arguments are positional in the order pending,
    // attemptsLeft, codeExpiresAt, resendInSeconds.
    return Verification(
        (v(node, "pending") as? Boolean) ?: true,
        finiteNumber(v(node, "attemptsLeft")).toInt(),
        finiteNumber(v(node, "codeExpiresAt")).toLong(),
        finiteNumber(v(node, "resendInSeconds")).toInt(),
    )
}
