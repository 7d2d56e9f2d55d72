/*
 * Checks that a profile locked with a PIN opens from the picker only with that PIN. The account is
 * registered and confirmed, and its one profile gets PIN 1234, through AccountProfilesApi; the
 * device is then signed in and confirmed through Dorvonor.get before AppDriver starts, so the app
 * opens straight on the picker. A wrong PIN shows the generic connection message and the right one
 * reaches the home screen.
 */
package app.entry2

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.Server
import tv.dorvonor.core.Backend
import tv.dorvonor.core.net.AccountProfilesApi
import tv.dorvonor.core.net.DorvonorHttp
import tv.dorvonor.core.net.parseProfile
import tv.dorvonor.core.ui.Dorvonor
import tv.dorvonor.mobile.AppDriver
import tv.dorvonor.mobile.StartTest

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class ProfilePickerTest {
    private val server = Server().start(StartTest.port)

    @After fun stop() = server.stop()

    private fun mail(to: String) = server.accounts.outbox.last { it.to == to }.secret

    @Test fun aLockedProfileOpensWithItsPin() {
        val http = DorvonorHttp(StartTest.base)
        AccountProfilesApi(http, "Phone").run {
            register("cy@example.com", "long enough pw", "cyrus", null, true)
            confirmEmail(mail("cy@example.com"))
            // Reads the account's first profile from the server to get the id setPin needs.
            val id = parseProfile((http.request("GET", "/api/accounts/profiles") as org.json.JSONObject).getJSONArray("profiles")[0]).id
            setPin(id, "1234", null)
        }
        // This device is signed in and added before the app starts, so the gate opens on the profiles.
        System.setProperty(Backend.BASE_URL, StartTest.base)
        Dorvonor.get(RuntimeEnvironment.getApplication(), "Phone").account.run {
            signIn("cy@example.com", "long enough pw")
            finishDevice("Phone")
            confirmDevice(mail("cy@example.com"))
        }
        val app = AppDriver(StartTest.base)
        // The picker's texts must be exactly these, in this order, marking cyrus as needing a PIN.
        assertEquals(listOf("Who's watching?", "C", "cyrus", "PIN required", "Manage profiles"), app.settle { "cyrus" in it })
        app.step("tap cyrus")
        assertTrue("Enter the profile's PIN" in app.settle { "Enter the profile's PIN" in it })
        // 1235 differs from the PIN only in its last digit.
        for (key in "1235") app.step("tap $key")
        val wrong = "Something went wrong. Check your connection and try again."
        assertTrue(wrong in app.settle { wrong in it })
        for (key in "1234") app.step("tap $key")
        assertTrue("Popular now" in app.settle { "Popular now" in it })
    }
}
