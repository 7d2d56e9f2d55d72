/*
 * Drives the sign-in screens end to end against a test server, reading shown text through
 * AppDriver's settle and acting through its step commands. The first test registers and confirms
 * an account over the HTTP API, then signs in through the UI, hits the e-mail check, names the
 * device and enters the code the server mailed. The second walks the forgotten-password card and
 * back. Mailed codes are read from the server's outbox, so each read must follow the action that
 * sent the mail.
 */
package app.entry2

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Server
import tv.dorvonor.core.net.AccountProfilesApi
import tv.dorvonor.core.net.DorvonorHttp
import tv.dorvonor.mobile.AppDriver
import tv.dorvonor.mobile.StartTest

@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {
    /**
     * Started on StartTest.port, the port the app reaches through StartTest.base.
     */
    private val server = Server().start(StartTest.port)

    @After fun stop() = server.stop()

    /**
     * Returns the secret of the newest outbox message for that recipient; last throws if none was
     * sent yet.
     */
    private fun mail(to: String) = server.accounts.outbox.last { it.to == to }.secret

    @Test fun signingInOnANewDeviceNamesItAndConfirmsItsCode() {
        // Registering and confirming over the API first means the account exists before the UI
        // signs in, so sign-in goes on to naming the device.
        AccountProfilesApi(DorvonorHttp(StartTest.base), "Phone").run {
            register("ann@example.com", "long enough pw", "ann", null, true)
            confirmEmail(mail("ann@example.com"))
        }
        val app = AppDriver(StartTest.base)
        val card = app.settle { "Sign in" in it }
        for (text in listOf("Dorvonor", "Your account", "Enter your details to continue.", "E-mail", "Password", "Forgot your password?", "Terms")) {
            assertTrue(text, text in card)
        }
        app.step("tap E-mail")
        app.step("type ann")
        app.step("tap Sign in")
        // Only the local part is typed, so the address is invalid and the card stays with its
        // error; the next typing adds the domain to the same field.
        assertTrue("Enter a valid e-mail address." in app.settle { "Enter a valid e-mail address." in it })
        app.step("tap E-mail")
        app.step("type @example.com")
        app.step("tap Password")
        app.step("type long enough pw")
        app.step("tap Sign in")
        val naming = app.settle { "Name this device" in it }
        assertTrue("Add this device" in naming && "Cancel and sign out" in naming)
        app.step("tap Add this device")
        val code = app.settle { "Check your e-mail" in it }
        assertTrue("We sent a code to ann@example.com. Enter it to add this device." in code)
        app.step("tap Code")
        // The newest mail to the address is now the device code sent by "Add this device", not the
        // earlier confirmation.
        app.step("type " + mail("ann@example.com"))
        app.step("tap Confirm")
        // settle waits until no text holds Confirm, and the filter then must find none, so the
        // expected list is empty.
        assertEquals(emptyList<String>(), app.settle { "Confirm" !in it }.filter { "Confirm" in it })
    }

    @Test fun theForgottenPasswordLinkMailsAResetLink() {
        val app = AppDriver(StartTest.base)
        app.settle { "Sign in" in it }
        app.step("tap Forgot your password?")
        assertTrue("Forgotten your password?" in app.settle { "Send link" in it })
        for (step in listOf("tap E-mail", "type ann@example.com", "tap Send link")) app.step(step)
        val sent = app.settle { "Check your e-mail" in it }
        assertTrue("If ann@example.com has an account, a link to reset its password is on its way." in sent)
        app.step("tap Back to sign in")
        assertTrue("Forgot your password?" in app.settle { "Forgot your password?" in it })
    }
}
