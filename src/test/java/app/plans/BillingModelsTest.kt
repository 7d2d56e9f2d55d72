/*
 * Tests the billing models against a local Server in six areas: checkout polling, the plan ladder
 * load, the guard on choosing a plan, stale portal answers, gift-code checks, and the checkout-URL
 * filter. billing() builds a ScopeRef on ann's signed-in core. sync() wraps that scope in a
 * SyncController that launches work in the scope it is given. The runBlocking tests pass their own
 * scope, so work launched during the test runs in it.
 */
package app.plans

import app.browse.BillingOpenState
import app.browse.BillingPoller
import app.browse.BillingPortalCoroutine
import app.browse.BillingPortalModel
import app.browse.GiftFailure
import app.browse.GiftRedeemModel
import app.browse.IdleState
import app.browse.LadderRailOpeningState
import app.browse.LeavingState
import app.browse.PaidWatch
import app.browse.SyncController
import app.browse.WatchOutcome
import app.scope.ScopeRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.Server
import tv.dorvonor.core.net.Billing
import tv.dorvonor.core.net.LadderPlan
import tv.dorvonor.core.net.Rail
import tv.dorvonor.core.net.safeCheckoutUrl
import tv.dorvonor.mobile.StartTest
import tv.dorvonor.mobile.R
import ui.actions.LadderPlanSelect
import ui.actions.SupportActions

@RunWith(RobolectricTestRunner::class)
class BillingModelsTest {
    /**
     * Each test instance starts its own server on the shared StartTest port.
     */
    private val server = Server().start(StartTest.port)

    @After fun stop() = server.stop()

    /** The billing scope as AppActivity builds it, on ann's signed-in core. */
    private fun billing() = ScopeRef().apply {
        // core is set first because the next two fields are built from it.
        core = signedInCore(server)
        dispatcher = t9.v0_2(core.io)
        lazyValue = e7.a_2.O(app.actions.ScopeInit(this, 3))
        store = app.store.Store(11)
    }

    /**
     * Each call builds a new billing scope, so signedInCore runs again for it.
     */
    private fun sync(scope: CoroutineScope) = billing().let { SyncController(it, it.store, SupportActions(RuntimeEnvironment.getApplication(), 2), scope) }

    @Test fun thePollerTurnsPremiumOnceATestsCallPaysAndResetsTheCheckout() = runBlocking {
        val sync = sync(this)
        // The checkout is put in the leaving state with the server's checkout page, as if the user
        // had gone to pay in the browser.
        sync.worker.checkoutState.value = LeavingState("${server.baseUrl}/billing/checkout/1")
        // ann is made premium until a minute from now, so the coverage check that follows holds.
        server.billing.premium("ann@example.com", System.currentTimeMillis() + 60_000)
        BillingPoller(sync).poll(this)
        // The poll records a PREMIUM outcome as a PaidWatch in errorState.
        assertEquals(WatchOutcome.PREMIUM, (sync.errorState.value as PaidWatch).outcome)
        assertTrue((sync.loadState.value as Billing).covered(System.currentTimeMillis()))
        // Once premium is seen, the checkout returns to idle.
        assertTrue(sync.worker.checkoutState.value is IdleState)
    }

    @Test fun launchSyncKeepsOneLoadInFlight() = runBlocking {
        val sync = sync(this)
        // Two back-to-back launches must result in one ladder request on the server.
        sync.launchSync()
        sync.launchSync()
        // Polls every 10 ms until the ladder has loaded.
        while (sync.worker.ladder == null) delay(10)
        assertEquals(1, server.billing.ladderAsks)
        // The plan ids arrive in the server's order.
        assertEquals(listOf("monthly", "yearly"), sync.worker.ladder!!.plans.map { it.id })
    }

    @Test fun aPlanIsNotChosenWhileARailOpens() {
        val sync = sync(CoroutineScope(Dispatchers.Default))
        val plan = LadderPlan("yearly", "Yearly", "")
        // The worker is put in a rail-opening state for the monthly plan.
        sync.worker.state = app.browse.OpeningState("monthly", Rail("card", "Card"))
        LadderPlanSelect(sync.worker, plan, 0).invoke()
        // While a rail opens, the selection is ignored and selectedPlanId keeps its empty value.
        assertEquals("", sync.worker.selectedPlanId.value)
        // Back in idle, the same selection goes through.
        sync.worker.state = LadderRailOpeningState.Idle()
        LadderPlanSelect(sync.worker, plan, 0).invoke()
        assertEquals("yearly", sync.worker.selectedPlanId.value)
    }

    @Test fun thePortalDropsAStaleAnswerAndTellsNoCustomer() = runBlocking {
        val model = BillingPortalModel(billing(), this) {}
        // With requestId at 2, only the coroutine carrying 2 counts as current.
        model.requestId = 2
        // The answer for request 1 is stale and dropped, so the state stays null.
        BillingPortalCoroutine(1, model).openPortal()
        assertEquals(null, model.state.value)
        // The current request finds no billing customer for ann and records NoCustomer.
        BillingPortalCoroutine(2, model).openPortal()
        assertEquals(BillingOpenState.NoCustomer, model.state.value)
    }

    @Test fun anEmptyGiftCodeFailsWithoutARequest() = runBlocking {
        val scope = billing()
        // The code " - " holds only a space and a hyphen, and redeeming it fails with the prompt
        // to enter a code.
        val gift = GiftRedeemModel(scope, this, " - ")
        gift.redeem()
        assertEquals(R.string.e_gift_enter, (gift.state.value as GiftFailure).message!!.res)
        // The lazy billing client was never built, so no request was made.
        assertFalse((scope.billing as Lazy<*>).isInitialized())
    }

    @Test fun onlyHttpsOrThisMachinesCheckoutPagesOpen() {
        // An https address passes through unchanged.
        assertEquals("https://pay.example/c/1", safeCheckoutUrl("https://pay.example/c/1"))
        // A plain-http address on localhost is allowed.
        assertEquals("http://localhost:8080/billing/checkout/1", safeCheckoutUrl("http://localhost:8080/billing/checkout/1"))
        // Plain http to any other host, a javascript: URI, and text that is not a URL all give
        // null.
        assertEquals(listOf(null, null, null), listOf("http://pay.example/c/1", "javascript:alert(1)", "not a url").map(::safeCheckoutUrl))
    }
}
