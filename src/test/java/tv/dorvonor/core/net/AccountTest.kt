/*
 * Drives the Account sign-in steps for a new device against the same server: a password sign-in
 * moves to Session.AddingDevice, which asks first for a name, then for the mailed code, and at the
 * device limit for a device to remove, before Session.Admitted. The tests check the step reported
 * at each stage and the errors for bad input, wrong codes and steps taken out of order.
 */
package tv.dorvonor.core.net

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountTest : AccountServer() {
    /**
     * Each Account gets its own HTTP client, so it starts signed out even while another client of
     * the same account is signed in.
     */
    private fun account(device: String = "Tablet") = Client(device).let { Account(it.http, device) }

    @Test fun signingInOnANewDeviceNamesItConfirmsTheMailedCodeAndAdmits() {
        signedUp("ann@example.com", "ann")
        val tablet = account()
        assertTrue(tablet.session() is Session.None)
        // The email is trimmed before sign-in, and the suggested name is the device name passed to
        // Account.
        val named = tablet.signIn(" ann@example.com ", "long enough pw") as Session.AddingDevice
        assertEquals("name" to "Tablet", named.newDevice.step to named.newDevice.suggestedName)
        assertEquals("code", (tablet.finishDevice(" Kitchen ") as Session.AddingDevice).newDevice.step)
        assertTrue(tablet.confirmDevice(mail("ann@example.com")) is Session.Admitted)
        assertTrue(tablet.session() is Session.Admitted)
        assertEquals(listOf("ann"), tablet.profiles().map { it.name })
        assertTrue(tablet.signOut() is Session.None)
        assertTrue(tablet.session() is Session.None)
    }

    @Test fun wrongCredentialsCodesAndStepsAreRefused() {
        signedUp("ann@example.com", "ann")
        val tablet = account()
        assertEquals(401, fails("invalid-credentials") { tablet.signIn("ann@example.com", "wrong password") }.status)
        tablet.signIn("ann@example.com", "long enough pw")
        // Confirming a code before the device is named is refused as invalid input.
        fails("invalid-input") { tablet.confirmDevice("123456") }
        fails("device-name-invalid") { tablet.finishDevice(" ") }
        tablet.finishDevice("Kitchen")
        val code = mail("ann@example.com")
        // Picks a six-digit code that differs from the mailed one, so it is wrong whatever was
        // mailed; the failed try sends no new mail.
        fails("code-invalid") { tablet.confirmDevice(if (code == "000000") "111111" else "000000") }
        assertEquals(code, mail("ann@example.com"))
        tablet.resendDeviceCode()
        // After a resend the old code no longer works; if the resend mailed the same code, "x" is
        // tried instead so the try must still fail.
        fails("code-invalid") { tablet.confirmDevice(code.takeIf { it != mail("ann@example.com") } ?: "x") }
        assertTrue(tablet.cancelDevice() is Session.None)
        fails("account-required") { tablet.profiles() }
    }

    @Test fun atTheDeviceLimitADeviceIsRemovedToMakeRoom() {
        val phone = signedUp("ann@example.com", "ann")
        // The phone plus four TVs makes five devices, the limit, so the tablet's confirmation
        // leads to the remove step instead of admission.
        repeat(4) { pairedTv(phone) }
        val tablet = account()
        tablet.signIn("ann@example.com", "long enough pw")
        tablet.finishDevice("Kitchen")
        val full = tablet.confirmDevice(mail("ann@example.com")) as Session.AddingDevice
        assertEquals("remove" to 5, full.newDevice.step to full.newDevice.devices.size)
        assertTrue(tablet.removeDevice(full.newDevice.devices.last().id) is Session.Admitted)
        // Removing one device made room for the tablet, so the account stays at five.
        assertEquals(5, phone.settings.devices().devices.size)
    }
}
