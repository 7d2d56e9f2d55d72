/*
 * UI tests of the plans screen through PlansDriver against a local Server. The first test shows
 * that paying with a rail starts nothing until a plan is chosen, then opens the server's checkout
 * in the browser. The second shows that the portal reports no customer until the server makes ann
 * one. The third shows that gift codes fail when empty or unknown and redeem once seeded. The tall
 * screen qualifier keeps every control on screen.
 */
package app.plans

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server
import tv.dorvonor.mobile.StartTest

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class PlansScreenTest {
    private val server = Server().start(StartTest.port)

    @After fun stop() = server.stop()

    @Test fun aChosenPlanAndRailOpenTheServersCheckoutInTheBrowser() {
        val app = PlansDriver(server)
        app.settle { "Choose Yearly" in it }
        // No plan is chosen yet, so paying starts no activity.
        app.tap("Pay with Card")
        assertEquals(null, app.started())
        app.tap("Choose Yearly")
        app.tap("Pay with Card")
        val shown = app.settle { "Finish paying in your browser; we are waiting for it." in it }
        assertTrue("Yearly chosen" in shown && "Finish paying in your browser; we are waiting for it." in shown)
        // The first checkout on a fresh server is number 1, and the URL carries the plan and rail
        // as its query.
        assertEquals("${server.baseUrl}/billing/checkout/1?plan=yearly&rail=card", app.started())
        // The server recorded exactly one checkout, for ann, yearly, by card.
        assertEquals(listOf(Triple("ann@example.com", "yearly", "card")), server.billing.checkouts)
    }

    @Test fun thePortalHasNoCustomerUntilTheAccountIsOne() {
        val app = PlansDriver(server)
        app.tap("Open portal")
        assertTrue("You have no billing account yet: nothing has been paid." in app.settle { "You have no billing account yet: nothing has been paid." in it })
        // Once ann is a billing customer, the same tap opens the portal.
        server.billing.customer("ann@example.com")
        app.tap("Open portal")
        // There is no text to wait for here, so the test waits a fixed second.
        app.settle(1000)
        assertEquals("${server.baseUrl}/billing/portal", app.started())
    }

    @Test fun anEmptyCodeAndAnUnknownOneFailASeededOneRedeems() {
        val app = PlansDriver(server)
        app.tap("Redeem")
        assertTrue("Enter a gift code first." in app.settle())
        // This taps the field showing the XXXX-XXXX hint so the typed text goes into it.
        app.tap("XXXX-XXXX")
        app.type("nope-1")
        app.tap("Redeem")
        assertTrue("This gift code is not known." in app.settle { "This gift code is not known." in it })
        // The typed "nope-1" redeems after NOPE1 is seeded, so the comparison ignores case and the
        // hyphen.
        server.billing.seedGift("NOPE1", 30)
        app.tap("Redeem")
        // Only the prefix is checked, because the end date in the message varies.
        assertTrue(app.settle { s -> s.any { it.startsWith("Redeemed: premium until ") } }.any { it.startsWith("Redeemed: premium until ") })
    }
}
