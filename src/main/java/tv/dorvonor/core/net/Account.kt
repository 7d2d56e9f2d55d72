package tv.dorvonor.core.net

import org.json.JSONObject

/** The session the app starts from when no one is signed in. */
val SIGNED_OUT: Session = Session.None(DEFAULT_PASSWORD_RULE, "")

/**
 * This device's standing with the account: the session, e-mail sign-in and sign-out, profiles and
 * their PIN unlocks, and the steps that add this device to the account (name, e-mailed code, and
 * removing a device when the account is at its limit). Blocking calls over one [DorvonorHttp].
 */
class Account(private val http: DorvonorHttp, private val deviceLabel: String) {
    fun session(): Session = parseSession(http.request("GET", "/api/accounts/session"))

    fun signIn(email: String, password: String): Session =
        parseSession(
            http.request(
                "POST", "/api/accounts/sign-in",
                JSONObject().put("email", email.trim()).put("password", password).put("deviceLabel", deviceLabel),
            ),
        )

    /** The server forgets the session; the cookie goes too, whatever it answers. */
    fun signOut(): Session =
        try {
            parseSession(http.request("POST", "/api/accounts/sign-out", JSONObject()))
        } finally {
            http.clearCookies()
        }

    fun profiles(): List<Profile> = profileList().profiles

    /** The profiles with the most the account's plan allows (its entitlement), when the server says. */
    fun profileList(): Profiles {
        val n = obj(http.request("GET", "/api/accounts/profiles"))
        return Profiles(objects(v(n, "profiles")).map(::parseProfile), (v(n, "limit") as? Number)?.toInt())
    }

    /** Unlocks a profile for this session; a wrong PIN fails with "pin-invalid". */
    fun verifyPin(profileId: String, pin: String): Any {
        http.request("POST", "/api/accounts/profiles/$profileId/pin/verify", JSONObject().put("pin", pin))
        return Unit
    }

    /** Locks again every profile this session unlocked. */
    fun endUnlocks() {
        http.request("POST", "/api/accounts/profiles/unlocks/end", JSONObject())
    }

    // --- adding this device ------------------------------------------------------------------

    fun finishDevice(name: String): Session = step("name", JSONObject().put("name", name.trim()))

    fun confirmDevice(code: String): Session = step("code", JSONObject().put("code", code))

    fun resendDeviceCode(): Session = step("resend", JSONObject())

    fun removeDevice(id: String): Session = step("remove", JSONObject().put("id", id))

    fun cancelDevice(): Session = step("cancel", JSONObject())

    private fun step(name: String, body: JSONObject): Session = parseSession(http.request("POST", "/api/accounts/new-device/$name", body))
}
