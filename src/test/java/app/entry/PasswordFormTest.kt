/*
 * Follows a password reset from the mailed link to a sign-in with the new password. The account is
 * registered, confirmed and sent a reset through AccountProfilesApi; the reset mail's token goes
 * into a reset-password URL that starts the app as an ACTION_VIEW intent. After the new password
 * is set, signing in reaches the device-naming step, which shows the new password was accepted.
 */
package app.entry

import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server
import tv.dorvonor.core.net.AccountProfilesApi
import tv.dorvonor.core.net.DorvonorHttp
import tv.dorvonor.mobile.AppDriver
import tv.dorvonor.mobile.StartTest

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class PasswordFormTest {
    private val server = Server().start(StartTest.port)

    @After fun stop() = server.stop()

    @Test fun theResetLinkSetsANewPasswordThatSignsIn() {
        AccountProfilesApi(DorvonorHttp(StartTest.base), "Phone").run {
            register("di@example.com", "old password", "dina", null, false)
            // The register call's mail is the newest in the outbox, so its secret confirms the
            // address.
            confirmEmail(server.accounts.outbox.last().secret)
            requestReset("di@example.com")
        }
        val token = server.accounts.outbox.last { it.kind == "password-reset" }.secret
        val app = AppDriver(StartTest.base, Intent(Intent.ACTION_VIEW, Uri.parse("${StartTest.base}/reset-password?token=$token")))
        app.settle { "Choose a new password" in it }
        for (step in listOf("tap New password", "type new password", "tap Repeat password", "type new password", "tap Set password")) app.step(step)
        app.settle { "Password changed" in it }
        app.step("tap Sign in")
        app.settle { "Forgot your password?" in it }
        for (step in listOf("tap E-mail", "type di@example.com", "tap Password", "type new password", "tap Sign in")) app.step(step)
        assertTrue("Name this device" in app.settle { "Name this device" in it })
    }
}
