/*
 * Drives profile management in the app on a tablet added to an account that is set up through the
 * phone's AccountProfilesApi. picker() registers and confirms the account, adds any extra
 * profiles, then signs the tablet in through Dorvonor.get and confirms it with the mailed code, so
 * the app opens on the picker. profiles() reads the list straight from the server, letting tests
 * check what the app sent and change profiles behind the app's back.
 */
package app.entry

import app.avatar.AvatarCatalog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import tv.dorvonor.core.net.Profile
import tv.dorvonor.core.net.parseProfile
import tv.dorvonor.core.ui.Dorvonor
import tv.dorvonor.mobile.AppDriver
import tv.dorvonor.mobile.StartTest

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileManageTest {
    private val server = Server().start(StartTest.port)
    private val http = DorvonorHttp(StartTest.base)

    /** cyrus's phone, signed in: the account as another device sees it. */
    private val phone = AccountProfilesApi(http, "Phone")

    @After fun stop() = server.stop()

    private fun mail(to: String) = server.accounts.outbox.last { it.to == to }.secret

    private fun profiles(): List<Profile> =
        (http.request("GET", "/api/accounts/profiles") as JSONObject).getJSONArray("profiles").let { a -> (0 until a.length()).map { parseProfile(a[it]) } }

    /** The app on a tablet added to cyrus's account, with the [more] profiles, at the profile picker. */
    private fun picker(vararg more: String): AppDriver {
        phone.register("cy@example.com", "long enough pw", "cyrus", null, true)
        phone.confirmEmail(mail("cy@example.com"))
        more.forEach { phone.createProfile(it) }
        // Points the Dorvonor instance built next at the test server.
        System.setProperty(Backend.BASE_URL, StartTest.base)
        Dorvonor.get(RuntimeEnvironment.getApplication(), "Tablet").account.run {
            signIn("cy@example.com", "long enough pw")
            finishDevice("Tablet")
            confirmDevice(mail("cy@example.com"))
        }
        return AppDriver(StartTest.base).also { it.settle { "cyrus" in it } }
    }

    private fun AppDriver.steps(vararg steps: String) = steps.forEach(::step)

    /**
     * Waits until the text appears and reports whether it did.
     */
    private fun AppDriver.shows(text: String) = text in settle { text in it }

    @Test fun thePickerOpensManagementWhoseAddTileGoesAtTheLimitAndBackLeavesTheSheetThenIt() {
        // cyrus plus four more makes five profiles, and the app shows the limit message with no
        // Add profile tile.
        val app = picker("p1", "p2", "p3", "p4")
        app.step("tap Manage profiles")
        assertTrue(app.shows("This account has all the profiles its plan allows."))
        assertFalse("Add profile" in app.settle(300))
        app.step("tap Edit p1")
        assertTrue(app.shows("Save"))
        // The first back closes only the edit sheet, leaving management; the second back leaves
        // management for the picker.
        app.step("back")
        assertFalse("Save" in app.settle(300))
        assertTrue(app.shows("Manage profiles"))
        app.step("back")
        assertTrue(app.shows("Who's watching?"))
    }

    @Test fun aNewProfileTakesItsNameAvatarAndColourAndAnEditSendsOnlyTheName() {
        val app = picker()
        app.steps("tap Manage profiles", "tap Add profile", "tap Name", "type Kids", "tap Fox", "tap Teal", "tap Save")
        assertTrue(app.shows("Kids was added.") && "Kids, fox, Teal" in app.settle(0))
        val kids = profiles().single { it.name == "Kids" }
        // The look sends the avatar only where it differs from the default the new id hashes to.
        assertEquals(listOf("fox", "#0f7173"), listOf(AvatarCatalog.pickAvatarId(kids), kids.avatarColor))
        // Typing adds to the existing name, so " Club" with its leading space turns Kids into Kids
        // Club.
        app.steps("tap Edit Kids", "tap Name", "type  Club", "tap Save")
        assertTrue(app.shows("Kids Club was saved."))
        // lookUpdatedAt is unchanged, so the rename sent no look fields.
        assertEquals(kids.lookUpdatedAt, profiles().single { it.name == "Kids Club" }.lookUpdatedAt)
    }

    @Test fun aConflictShowsItsMessageAndReloadsTheProfiles() {
        val app = picker()
        app.steps("tap Manage profiles", "tap Edit cyrus")
        // The phone renames the only profile while the app's edit sheet is open, so the app's save
        // conflicts; Cancel then shows the reloaded name Cy.
        phone.renameProfile(profiles().single(), "Cy")
        app.steps("tap Name", "type rus", "tap Save")
        assertTrue(app.shows("Something went wrong. Try again."))
        app.step("tap Cancel")
        assertTrue(app.shows("Edit Cy"))
    }

    @Test fun aProfileIsDeletedOnceConfirmed() {
        val app = picker("Guest")
        app.steps("tap Manage profiles", "tap Edit Guest", "tap Delete profile")
        // Tapping Delete profile alone deletes nothing; the confirming tap comes next.
        assertEquals(2, profiles().size)
        app.step("tap Delete Guest")
        assertTrue(app.shows("Guest was deleted."))
        assertEquals(listOf("cyrus"), profiles().map { it.name })
    }

    @Test fun aPinIsFourDigitsTwiceThenThePickerAsksForIt() {
        val app = picker("Kids")
        // Digits typed into a field add to what it holds: New PIN goes 43 then 4321, Repeat the
        // PIN goes 4 then 4321, so the third save has two equal four-digit PINs.
        app.steps("tap Manage profiles", "tap Edit Kids", "tap New PIN", "type 43", "tap Save PIN")
        assertTrue(app.shows("A PIN is four digits."))
        app.steps("tap New PIN", "type 21", "tap Repeat the PIN", "type 4", "tap Save PIN")
        assertTrue(app.shows("The two PINs differ."))
        app.steps("tap Repeat the PIN", "type 321", "tap Save PIN")
        assertTrue(app.shows("The PIN for Kids was saved."))
        app.steps("tap Cancel", "tap Done", "tap Kids")
        assertTrue(app.shows("Enter the profile's PIN"))
        // 1111 is not the PIN and gets the generic connection message; 4321 then opens the home
        // screen.
        app.steps("tap 1", "tap 1", "tap 1", "tap 1")
        assertTrue(app.shows("Something went wrong. Check your connection and try again."))
        app.steps("tap 4", "tap 3", "tap 2", "tap 1")
        assertTrue(app.shows("Popular now"))
    }
}
