/*
 * Robolectric tests of the settings screen, each run on a fresh SettingsDriver against its own
 * test server. They drive the screen through visible text and check the effects in three places:
 * on screen, on the server through the account's separate client, and in local stores such as
 * ThemeResolver and PlayerOptions. Session-ending actions are checked on the gate held by
 * SettingsHost's session, and navigation on its navigator. Tests that change the theme leave
 * shared state behind, which stop() resets.
 */
package app.settings

import app.gate.NoSessionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import routes.ProfilesRoute
import server.Server
import theme.ThemeMode
import theme.ThemeResolver
import tv.dorvonor.core.net.AccountProfilesApi
import tv.dorvonor.core.net.AccountSettingsApi
import tv.dorvonor.core.net.ApiError
import tv.dorvonor.core.net.DorvonorHttp
import tv.dorvonor.core.net.PlayerOptions
import tv.dorvonor.mobile.StartTest

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SettingsScreenTest {
    private val server = Server().start(StartTest.port)

    @After fun stop() {
        // ThemeResolver.defaultValue outlives the activity, so it is cleared to keep a theme
        // picked in one test from reaching the next.
        ThemeResolver.defaultValue.value = null
        server.stop()
    }

    @Test fun opensWithTheAccountItsDevicesAndTheVersion() {
        val app = SettingsDriver(server)
        val shown = app.settle { "Signed in as ann@example.com" in it && "Phone" in it }
        // The screen's title is the first text read from the screen.
        assertEquals("Settings", shown.first())
        assertTrue("Signed in as ann@example.com" in shown)
        assertTrue("Up to 5 devices. Remove a device you no longer use to make room." in shown)
        assertTrue("Version 1.0" in shown)
    }

    // The screen's back handlers, latest first: the device edit, the device prompt, the delete form.
    @Test fun backClosesTheEditThenTheDeleteFormOrThePrompt() {
        val app = SettingsDriver(server)
        app.settle { "Phone" in it }
        app.tap("Rename")
        app.tap("Delete account")
        // The device edit and the delete form are open at the same time.
        assertTrue(listOf("Device name", "Current password").all { it in app.settle() })
        app.back()
        // The first back closes only the newest handler, the device edit, and leaves the delete
        // form open.
        assertEquals(listOf(true, false), listOf("Current password", "Device name").map { it in app.settle() })
        app.back()
        assertFalse("Current password" in app.settle())
        // With the form closed, the next back handler is the removal prompt, identified by its
        // Keep button.
        app.tap("Remove Phone")
        assertTrue("Keep" in app.settle())
        app.back()
        assertFalse("Keep" in app.settle())
    }

    @Test fun renamesADeviceAfterAnEmptyNameThenRemovesIt() {
        val app = SettingsDriver(server)
        app.settle { "Phone" in it }
        app.tap("Rename")
        app.tap("Device name")
        // Clears the five letters of "Phone", so Save submits an empty name and the server rejects
        // it.
        app.erase(5)
        app.tap("Save")
        val shown = app.settle { "A device name has 1 to 40 characters." in it }
        assertTrue("A device name has 1 to 40 characters." in shown)
        // The error's diagnostic line: the cause, the app's version and the time.
        assertTrue(shown.any { it.startsWith("bad answer invalid-input · app 1.0 · ") && it.endsWith(" UTC") })
        app.tap("Device name")
        // The field is empty after erasing, so this typing becomes the whole new name.
        app.type("Den TV")
        app.tap("Save")
        assertTrue("Den TV" in app.settle { "Den TV" in it })
        app.tap("Remove Den TV")
        // The first tap asks for confirmation; this second tap removes the device.
        app.tap("Remove Den TV now")
        assertFalse("Den TV" in app.settle { "Den TV" !in it })
        // The removed device was the one the account's own client signed in on: its session is gone.
        val removed = runCatching { AccountSettingsApi(app.http).devices() }.exceptionOrNull() as ApiError
        assertEquals("account-required", removed.code)
    }

    @Test fun theMarketingToggleIsKeptByTheServer() {
        val app = SettingsDriver(server)
        app.settle { "Phone" in it }
        // Marketing mail starts off on the server.
        assertFalse(AccountSettingsApi(app.http).notifications().marketing)
        app.tap("News and offers by e-mail")
        // Gives the toggle's request a second to reach the server before the server is read again.
        app.settle(1000)
        assertTrue(AccountSettingsApi(app.http).notifications().marketing)
    }

    @Test fun theBrandThemeIsKeptThroughThemeResolver() {
        val app = SettingsDriver(server)
        app.settle { "Night" in it }
        app.tap("Night")
        // Night is checked in the in-memory default, and Room below in the value stored for the
        // application, so both paths are covered.
        assertEquals(ThemeMode.NIGHT, ThemeResolver.defaultValue.value)
        app.tap("Room")
        assertEquals(ThemeMode.ROOM, ThemeResolver.readBrandMode(RuntimeEnvironment.getApplication()))
    }

    @Test fun playbackOptionsAreKeptForThePlayer() {
        val app = SettingsDriver(server)
        app.settle { "Large" in it }
        app.tap("Large")
        app.tap("Audio timing later")
        app.tap("Audio timing later")
        app.tap("Subtitle timing earlier")
        // Each timing tap moves by 100 ms. Two taps on audio later give +0.2 s, and one tap on
        // subtitle earlier gives -0.1 s, stored below as 200 and -100.
        assertTrue(listOf("+0.2 s", "-0.1 s", "The audio comes 0.2 s later").all { it in app.settle() })
        assertEquals(PlayerOptions.Values("large", 200, -100), PlayerOptions.read(RuntimeEnvironment.getApplication()))
    }

    @Test fun aTakenHandleIsRefusedAndAFreeOneSavedUntilItsNextChange() {
        // bob is registered first, from another device, so @bob is already taken when Ann tries
        // it.
        AccountProfilesApi(DorvonorHttp(StartTest.base), "Tablet").register("bob@example.com", "long enough pw", "bob", null, false)
        val app = SettingsDriver(server)
        app.settle { "Your handle: @ann" in it }
        app.tap("Your handle")
        app.type("bob")
        assertTrue("@bob is taken" in app.settle { "@bob is taken" in it })
        app.tap("Save handle")
        // A refused save keeps the taken message and the handle unchanged.
        assertTrue("@bob is taken" in app.settle())
        app.tap("Your handle")
        // The field still holds "bob", so typing "by" makes "bobby".
        app.type("by")
        assertTrue("@bobby is free" in app.settle { "@bobby is free" in it })
        app.tap("Save handle")
        val shown = app.settle { "Your handle: @bobby" in it }
        // A saved handle is followed by a date before which it cannot be changed again.
        assertTrue(shown.any { it.startsWith("You can change your handle again on ") })
    }

    @Test fun deletingTheAccountAfterAWrongPasswordEndsTheSession() {
        val app = SettingsDriver(server)
        app.settle { "Phone" in it }
        app.tap("Delete account")
        app.tap("Current password")
        // The password missing its final "w", so the first delete attempt is refused.
        app.type("long enough p")
        app.tap("Type DELETE")
        app.type("DELETE")
        app.tap("I understand")
        app.tap("Delete forever")
        assertTrue("That password is not right." in app.settle { "That password is not right." in it })
        app.tap("Current password")
        // Appends the missing "w" to make the full password "long enough pw".
        app.type("w")
        app.tap("Delete forever")
        // Read after the delete request, then polled until the session has ended.
        val gate = app.controller.get().session.gate!!
        app.settle { gate.sessionState.value == NoSessionState }
        assertEquals(NoSessionState, gate.sessionState.value)
    }

    @Test fun theProfilesRowOpensProfileManagement() {
        val app = SettingsDriver(server)
        app.settle { "Phone" in it }
        app.tap("Manage profiles")
        // The row only navigates; the test checks the route, not any rendered screen.
        assertEquals(ProfilesRoute, app.controller.get().session.navigator.current)
    }

    @Test fun signOutAsksFirst() {
        val app = SettingsDriver(server)
        app.settle { "Phone" in it }
        app.tap("Sign out")
        val gate = app.controller.get().session.gate!!
        // The first tap only opens a confirmation prompt.
        assertTrue("Sign out now" in app.settle())
        app.tap("Sign out now")
        app.settle { gate.sessionState.value == NoSessionState }
        assertEquals(NoSessionState, gate.sessionState.value)
    }

    // The footer's links (FlowRowContent's kind 1 over SupportActions 5 to 7) open the address and pages.
    @Test fun theFooterLinksOpenTheirPages() {
        val app = SettingsDriver(server)
        app.settle { "Privacy" in it }
        // Taps each link in turn and records the next started intent as its action and data
        // string.
        val started = listOf("support@vendor.example", "Terms", "Privacy").map {
            app.tap(it)
            org.robolectric.Shadows.shadowOf(app.controller.get()).nextStartedActivity.let { intent -> intent.action + " " + intent.dataString }
        }
        assertEquals(listOf("mailto:support@streaming.example", "https://www.streaming.example/terms/", "https://www.streaming.example/privacy/").map { "android.intent.action.VIEW $it" }, started)
    }
}
