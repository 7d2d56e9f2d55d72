/*
 * Exercises the account settings endpoints against the in-process server that AccountServer
 * starts, whose clock the tests move by hand to cross the monthly limits. Each test signs accounts
 * up with signedUp, then drives settings calls and checks returned values and the error codes
 * caught by fails. JUnit makes a new instance for each test, so each test starts with its own
 * server and clock.
 */
package tv.dorvonor.core.net

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountSettingsApiTest : AccountServer() {
    /**
     * Thirty days in milliseconds, so clock += month lands exactly at the end of a handle or
     * removal window.
     */
    private val month = 30 * 24 * 3_600_000L

    @Test fun changesTheHandleOnceAMonthAndHoldsTheOldOne() {
        val ann = signedUp("ann@example.com", "ann").settings
        assertEquals(HandleStatus("ann", 0), ann.handle())
        // "@Ann--B" comes back as "ann-b": lowercased, the "@" dropped and the doubled dash
        // collapsed; the second field is 0 before any change and a full month right after one.
        assertEquals(HandleStatus("ann-b", month), ann.changeHandle("@Ann--B"))
        assertEquals(HandleStatus("ann-b", month), ann.handle())
        // retryAfterSeconds divided by 86,400 seconds a day gives 30, the whole month still to
        // wait.
        assertEquals(30, fails("rate-limited") { ann.changeHandle("annie") }.retryAfterSeconds / 86_400)
        val bob = signedUp("bob@example.com", "bob")
        // The old handle stays held for Ann and the check names her, so Bob can take neither it
        // nor "ann-b", which she now owns.
        assertEquals(HandleCheck(false, "held", "ann"), bob.api.checkHandle("ann"))
        fails("handle-held") { bob.settings.changeHandle("ann") }
        fails("handle-taken") { bob.settings.changeHandle("ann-b") }
        // Once a month has passed the hold on "ann" lapses and Bob may claim it; his change starts
        // his own month.
        clock += month
        assertEquals(HandleStatus("ann", month), bob.settings.changeHandle("ann"))
    }

    @Test fun listsRenamesAndRemovesDevices() {
        val phone = signedUp("ann@example.com", "ann")
        val tv = pairedTv(phone)
        val list = phone.settings.devices()
        // The phone lists itself first and marked current; the paired TV follows.
        assertEquals(listOf(true, false), list.devices.map { it.current })
        assertEquals(5, list.limit)
        // A limit of five devices and an allowance of three removals, with no retry time set.
        assertEquals(Allowance(false, 3, null), list.allowance)
        val (mine, tvId) = list.devices.map { it.id }
        assertEquals("Den TV", phone.settings.renameDevice(tvId, " Den TV ").name)
        fails("device-name-invalid") { phone.settings.renameDevice(tvId, " ") }
        // Removing the calling device is refused, and so is an id containing a slash; the latter
        // reports status 0 rather than an HTTP status.
        fails("invalid-input") { phone.settings.removeDevice(mine) }
        assertEquals(0, fails("invalid-input") { phone.settings.removeDevice("a/b") }.status)
        // A successful removal returns the new allowance, one fewer than before.
        assertEquals(Allowance(false, 2, null), phone.settings.removeDevice(tvId))
        // The removed TV's own client loses its account session at once.
        fails("account-required") { tv.settings.devices() }
        fails("device-not-found") { phone.settings.removeDevice(tvId) }
    }

    @Test fun removalsRunOutForAMonth() {
        val phone = signedUp("ann@example.com", "ann")
        // Each call pairs a fresh TV and returns its id as the TV sees it, so there is always a
        // device to remove.
        val tvId = { pairedTv(phone).settings.devices().devices.first { it.current }.id }
        // The clock at the first removal anchors the month over which the allowance is counted.
        val first = phone.settings.removeDevice(tvId()).let { clock }
        repeat(2) { phone.settings.removeDevice(tvId()) }
        // Three removals use up the allowance; the fourth is refused and its error body carries
        // the allowance, whose retryAt is first + month.
        val e = fails("rate-limited") { phone.settings.removeDevice(tvId()) }
        assertEquals(first + month, parseAllowance(e.body!!.get("allowance"))!!.retryAt)
        // At exactly first + month only the first removal has aged out, so one removal is
        // available again.
        clock = first + month
        assertEquals(Allowance(false, 1, null), phone.settings.devices().allowance)
    }

    @Test fun readsAndChangesNotifications() {
        val s = signedUp("ann@example.com", "ann").settings
        // Marketing mail starts on for a new account; setNotifications returns the stored value
        // and a later read agrees.
        assertTrue(s.notifications().marketing)
        assertFalse(s.setNotifications(false).marketing)
        assertFalse(s.notifications().marketing)
    }

    @Test fun deletesTheAccountOnlyWhenConfirmed() {
        val c = signedUp("ann@example.com", "ann", "long enough pw")
        // Deletion needs the word "DELETE", matched after trimming and ignoring case as " delete "
        // shows, plus the confirm flag set to true.
        fails("invalid-input") { c.settings.deleteAccount("long enough pw", "remove", true) }
        fails("invalid-input") { c.settings.deleteAccount("long enough pw", "DELETE", false) }
        fails("invalid-credentials") { c.settings.deleteAccount("wrong password", "DELETE", true) }
        c.settings.deleteAccount("long enough pw", " delete ", true)
        fails("account-required") { c.settings.handle() }
        // After deletion the handle is still held, while the email is free for a new registration.
        assertEquals("held", Client().api.checkHandle("ann").code)
        Client().api.register("ann@example.com", "long enough pw", "ann2", null, false)
    }
}
