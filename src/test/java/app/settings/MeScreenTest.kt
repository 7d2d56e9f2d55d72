/*
 * Robolectric test that signs up in the app against a local test server and taps Me on the home
 * screen, then checks the profile, sync and friends sections. It registers a second account, bob,
 * directly through the account API, finds @bob, sends a friend request and checks that it is
 * listed as sent. Finally it follows Switch profile to profile management.
 */
package app.settings

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server
import tv.dorvonor.core.net.AccountProfilesApi
import tv.dorvonor.core.ui.Dorvonor
import tv.dorvonor.mobile.AppDriver
import tv.dorvonor.mobile.StartTest

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MeScreenTest {
    /**
     * A fresh server per test instance on the fixed test port, stopped after each test.
     */
    private val server = Server().start(StartTest.port)

    @After fun stop() = server.stop()

    @Test fun homeOpensTheMeScreenWhoseSwitchGoesBackToTheProfiles() {
        val app = AppDriver(StartTest.base)
        app.signUpAndOpen(server)
        app.settle { "Me" in it }
        app.step("tap Me")
        // Waits for both the sync line and the empty in-progress line, so the assertions below
        // read a screen that has finished loading.
        val shown = app.settle { "Synced just now" in it && "Nothing in progress." in it }
        for (text in listOf("ann", "@ann", "Edit profile", "Switch profile", "Your friends", "Share what I watch", "Continue watching")) assertTrue(text, text in shown)
        // A search result's action (FriendActionContent): add, then the request is sent.
        AccountProfilesApi(Dorvonor(server.baseUrl).http, "Phone").register("bob@example.com", "long enough pw", "bob", null, true)
        // The three steps are written as one string split on ';', so each piece is passed to step
        // in order: tap the handle field, type bob, tap Find.
        for (step in "tap Handle, e.g.;type bob;tap Find".split(';')) app.step(step)
        app.settle { "Add friend" in it }
        app.step("tap Add friend")
        assertTrue("Sent requests" in app.settle { "Sent requests" in it && "Request sent" in it })
        app.step("tap Switch profile")
        assertTrue("Manage profiles" in app.settle { "Manage profiles" in it })
    }
}
