/*
 * Exercises the accounts and profiles API against AccountServer's in-process server, together with
 * the client-side parsers for session stages, password rules and handles. Time is the shared
 * clock, which tests advance in milliseconds to pass resend waits and code or pairing expiry. mail
 * reads the code or token last sent to an address, and fails runs a call that must fail with the
 * given code, returning the error so its status, body or retry wait can be checked. signedUp gives
 * a client already through sign-up.
 */
package tv.dorvonor.core.net

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountProfilesApiTest : AccountServer() {
    @Test fun signsUpAndConfirmsTheEmail() {
        val c = Client()
        // The email is trimmed and lowercased and "@Ann_B" becomes the handle "annb"; a new
        // sign-up is still Verifying.
        val s = c.api.register(" Ann@Example.com ", "long enough pw", "@Ann_B", null, true) as Session.Verifying
        assertEquals(Session.User(s.account.id, "ann@example.com", "annb"), s.account)
        // A fresh code allows five attempts.
        assertEquals(5, s.verification.attemptsLeft)
        val admitted = c.api.confirmEmail(mail("ann@example.com")) as Session.Admitted
        assertEquals("annb", admitted.account.username)
        // Confirming again after admission fails as already-verified.
        fails("already-verified") { c.api.confirmEmail("123456") }
    }

    @Test fun registerRefusesBadPasswordsHandlesAndEmails() {
        signedUp("ann@example.com", "ann")
        val api = Client().api
        // Too short a password fails with status 400.
        assertEquals(400, fails("password-too-short") { api.register("bo@example.com", "short", "bo", null, false) }.status)
        // "ANN" collides with "ann", so handles are compared case-insensitively.
        fails("handle-taken") { api.register("bo@example.com", "long enough pw", "ANN", null, false) }
        fails("handle-reserved") { api.register("bo@example.com", "long enough pw", "support", null, false) }
        fails("handle-bad-format") { api.register("bo@example.com", "long enough pw", "b!", null, false) }
        // An email already registered fails as registration-unavailable with 409.
        assertEquals(409, fails("registration-unavailable") { api.register("ann@example.com", "long enough pw", "bob", null, false) }.status)
        server.accounts.registration = "invite"
        server.accounts.invites += "friend"
        // In invite mode an unknown invite gets 403, while " friend " passes once trimmed.
        assertEquals(403, fails("registration-unavailable") { api.register("bo@example.com", "long enough pw", "bob", "stranger", false) }.status)
        assertTrue(api.register("bo@example.com", "long enough pw", "bob", " friend ", false) is Session.Verifying)
    }

    @Test fun aWrongCodeCountsDownAndAResendWaitsItsTurn() {
        val c = Client()
        c.api.register("ann@example.com", "long enough pw", "ann", null, false)
        val first = mail("ann@example.com")
        // Picks a code that is sure to differ from the one mailed.
        val e = fails("code-invalid") { c.api.confirmEmail(if (first == "000000") "111111" else "000000") }
        // One wrong try takes attempts from 5 to 4, read from the error body's verification.
        assertEquals(4, parseVerificationOf(e.body!!.get("verification")).attemptsLeft)
        // A resend right after sign-up is rate limited, with a wait between 1 and 60 seconds.
        assertTrue(fails("rate-limited") { c.api.resendEmailCode() }.retryAfterSeconds in 1..60)
        clock += 60_000
        val fresh = c.api.resendEmailCode()
        assertEquals(5, fresh.attemptsLeft)
        // After a minute the resend goes through: attempts reset to 5 and the code expires 15
        // minutes after the clock, i.e. clock + 900000.
        assertEquals(clock + 15 * 60_000, fresh.codeExpiresAt)
        val second = mail("ann@example.com")
        // Only when the codes differ can the old one be checked, and it is then invalid.
        if (second != first) fails("code-invalid") { c.api.confirmEmail(first) }
        // One millisecond past the 15 minutes, the current code is code-expired.
        clock += 15 * 60_000 + 1
        fails("code-expired") { c.api.confirmEmail(second) }
        repeat(3) { clock += 60_000; c.api.resendEmailCode() }
        clock += 60_000
        // After three more resends a minute apart, a minute's wait is no longer enough: the next
        // wait is over 60 seconds.
        assertTrue(fails("rate-limited") { c.api.resendEmailCode() }.retryAfterSeconds > 60)
        // A client with no account cannot resend.
        fails("account-required") { Client().api.resendEmailCode() }
    }

    @Test fun resetsThePassword() {
        val c = signedUp("ann@example.com", "ann")
        // The leading space is trimmed, and an unknown address does not fail.
        c.api.requestReset(" ann@example.com")
        c.api.requestReset("nobody@example.com")
        val token = mail("ann@example.com")
        // Only one reset mail goes out, for ann's address.
        assertEquals(1, server.accounts.outbox.count { it.kind == "password-reset" })
        // The password problem is carried in the body under problem.
        assertEquals("password-too-short", fails("invalid-password") { c.api.confirmReset(token, "short") }.body!!.get("problem"))
        c.api.confirmReset(token, "a new password")
        // The token works once; reusing it, like a made-up one, gives reset-invalid.
        fails("reset-invalid") { c.api.confirmReset(token, "another password") }
        fails("reset-invalid") { c.api.confirmReset("not-a-token", "another password") }
        // Deleting the account with the new password shows the reset took effect.
        c.settings.deleteAccount("a new password", "DELETE", true)
    }

    @Test fun pairsADeviceByCode() {
        val phone = signedUp("ann@example.com", "ann")
        val tv = Client("Living room TV")
        val start = tv.api.pairStart()
        // The complete URI is the base URI plus "?code=" and the user code.
        assertEquals(start.verificationUri + "?code=" + start.userCode, start.verificationUriComplete)
        assertEquals(PairPoll.SlowDown(10), tv.api.pairPoll(start.pairingId))
        clock += 10_000
        // Polling at once gets SlowDown(10); ten seconds later Pending(590), so a pairing lasts
        // 600 seconds.
        assertEquals(PairPoll.Pending(590), tv.api.pairPoll(start.pairingId))
        // The phone confirms with the code lowercased, and it is still accepted.
        phone.http.request("POST", "/api/accounts/pair/confirm", JSONObject().put("userCode", start.userCode.lowercase()))
        val done = tv.api.pairPoll(start.pairingId) as PairPoll.Confirmed
        assertEquals("ann", (done.session as Session.Admitted).account.username)
        assertEquals(listOf("Phone", "Living room TV"), tv.settings.devices().devices.map { it.name })
        // Once confirmed, the pairing polls as Expired.
        assertEquals(PairPoll.Expired, tv.api.pairPoll(start.pairingId))
        val late = tv.api.pairStart()
        clock += 600_000
        // An unconfirmed pairing is Expired after 600 seconds.
        assertEquals(PairPoll.Expired, tv.api.pairPoll(late.pairingId))
    }

    @Test fun checksHandles() {
        val c = signedUp("ann@example.com", "ann")
        // "@ANN" normalises to "ann": taken for a new client, but free for ann herself.
        assertEquals(HandleCheck(false, "taken", "ann"), Client().api.checkHandle("@ANN"))
        assertEquals(HandleCheck(true, null, "ann"), c.api.checkHandle("ann"))
        // "New--One" becomes "new-one": lowercased, with the double dash collapsed.
        assertEquals(HandleCheck(true, null, "new-one"), c.api.checkHandle("New--One"))
        assertEquals(HandleCheck(false, "reserved", "admin"), c.api.checkHandle("admin"))
        // "a" gives bad-format and no normalised form.
        assertEquals(HandleCheck(false, "bad-format", null), c.api.checkHandle("a"))
    }

    @Test fun createsRenamesRelooksAndDeletesAProfile() {
        val api = signedUp("ann@example.com", "ann").api
        val kids = api.createProfile("  Kids ")
        // The name is trimmed and a new profile starts at revision 1.
        assertEquals(Profile(kids.id, "Kids", null, null, 0, null, false, false, 1), kids)
        val renamed = api.renameProfile(kids, "Little ones")
        assertEquals(2L, renamed.revision)
        // kids still holds revision 1, so rename and delete with it are refused as
        // profile-conflict.
        fails("profile-conflict") { api.renameProfile(kids, "Stale") }
        fails("profile-conflict") { api.deleteProfile(kids) }
        // The colour is stored lowercased and the look is stamped with the clock.
        assertEquals(Look("fox", "#aabbcc", clock), api.setLook(kids.id, LookPatch("fox", true, "#AABBCC", true)))
        clock += 1
        // With its flag false, the colour "#000000" is ignored and "#aabbcc" stays, while a null
        // avatar with its flag true clears "fox".
        assertEquals(Look(null, "#aabbcc", clock), api.setLook(kids.id, LookPatch(null, true, "#000000", false)))
        // jade, listed below with its flag true, is refused here as membership-required.
        fails("membership-required") { api.setLook(kids.id, LookPatch("jade", true, null, false)) }
        // The region is uppercased, and null clears it.
        assertEquals("GB", api.setRegion(kids.id, "gb"))
        assertNull(api.setRegion(kids.id, null))
        api.deleteProfile(renamed)
        fails("profile-not-found") { api.renameProfile(renamed, "Gone") }
        // An id like "../x" fails as invalid-input with status 0.
        assertEquals(0, fails("invalid-input") { api.deleteProfile(kids.copy(id = "../x")) }.status)
        // The unknown "nope" is left out and the repeated "fox" comes back once, in request order.
        val avatars = api.avatars(listOf("fox", "jade", "nope", "fox"))
        assertEquals(listOf(Avatar("fox", "Fox", "dorvonor", false, null), Avatar("jade", "Jade", "dorvonor", true, null)), avatars)
    }

    @Test fun setsVerifiesAndClearsAPin() {
        val c = signedUp("ann@example.com", "ann")
        val id = c.api.createProfile("Kids").id
        val verify = { pin: String -> c.http.request("POST", "/api/accounts/profiles/$id/pin/verify", JSONObject().put("pin", pin)) }
        c.api.setPin(id, "1234", null)
        // Once a PIN is set, changing it needs the current one, and a wrong current one is
        // pin-invalid.
        fails("pin-required") { c.api.setPin(id, "5678", null) }
        fails("pin-invalid") { c.api.setPin(id, "5678", "0000") }
        // A five-digit PIN is invalid-input.
        fails("invalid-input") { c.api.setPin(id, "12345", "1234") }
        verify("1234")
        fails("pin-invalid") { verify("4321") }
        // The Kids profile is the second listed, read back to check its pinEnabled flag.
        val listed = { parseProfile((c.http.request("GET", "/api/accounts/profiles") as JSONObject).getJSONArray("profiles").get(1)) }
        assertTrue(listed().pinEnabled)
        fails("pin-invalid") { c.api.clearPin(id, "0000") }
        c.api.clearPin(id, "1234")
        assertFalse(listed().pinEnabled)
    }

    @Test fun readsSessionStages() {
        // A bare none stage gets DEFAULT_PASSWORD_RULE and an empty string.
        assertEquals(Session.None(DEFAULT_PASSWORD_RULE, ""), parseSession(JSONObject("""{"stage":"none"}""")))
        val adding = parseSession(JSONObject("""{"stage":"adding-device","account":{"id":"u1","email":"a@b.c"},
            "newDevice":{"step":"remove","limit":2,"devices":[{"id":"d1","name":"TV"}]}}""")) as Session.AddingDevice
        // Missing device fields default to false and 0, and missing new-device fields to null and
        // an empty string.
        assertEquals(NewDevice("remove", 2, listOf(Device("d1", "TV", false, 0, 0)), null, ""), adding.newDevice)
        // An admitted stage without an account, and a signed-in stage, both fail as bad-response.
        fails("bad-response") { parseSession(JSONObject("""{"stage":"admitted"}""")) }
        fails("bad-response") { parseSession(JSONObject("""{"stage":"signed-in","account":{"id":"u1","email":"a@b.c"}}""")) }
    }

    @Test fun passwordRuleCountsCharactersThenBytes() {
        // The minimum counts characters and the maximum counts bytes: "é" is two bytes in UTF-8,
        // so eight of them (16 bytes) pass and nine (18 bytes) are too long.
        val rule = PasswordRule(8, 16)
        assertEquals("password-too-short", passwordProblem("1234567", rule))
        assertNull(passwordProblem("12345678", rule))
        assertNull(passwordProblem("é".repeat(8), rule))
        assertEquals("password-too-long", passwordProblem("é".repeat(9), rule))
    }

    @Test fun normalisesHandles() {
        // Trims, drops "@" and underscores, lowercases, collapses dashes and strips a trailing
        // one; "-a.b.c-" also loses its dots and edge dashes.
        assertEquals("jovii-fan", normaliseHandle(" @Jo_Vii--Fan- "))
        assertEquals("abc", normaliseHandle("-a.b.c-"))
        // "@a_-" leaves only "a", too short, so null.
        assertNull(normaliseHandle("@a_-"))
        assertEquals(24, normaliseHandle("x".repeat(24))?.length)
        // 24 characters is the longest handle; 25 gives null.
        assertNull(normaliseHandle("x".repeat(25)))
    }
}
