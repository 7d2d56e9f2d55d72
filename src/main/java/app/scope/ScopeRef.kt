package app.scope

import app.api.Api
import app.dorvonor.actions.BillingRequest
import app.dorvonor.actions.MultiAction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import r0.BillingCoverage
import tv.dorvonor.core.net.Ladder
import tv.dorvonor.core.net.Rail
import tv.dorvonor.core.ui.Dorvonor

/**
 * The billing scope: the core, its dispatcher, the billing client made on first use, and its store;
 * whether the subscription covers now, as last checked. The plan ladder's calls go through it.
 */
class ScopeRef : Api, d5.v0_2 {
    lateinit var core: Dorvonor
    lateinit var dispatcher: CoroutineDispatcher
    lateinit var lazyValue: u8.k
    override lateinit var store: app.store.Store
    val coverage = BillingCoverage(MutableStateFlow(null), System::currentTimeMillis)
    val billing: u8.k get() = lazyValue
    val one: Dorvonor get() = core

    /** Checks out for this device, by its name. */
    override suspend fun openRail(planId: String, rail: Rail): String =
        withContext(dispatcher) { MultiAction(this@ScopeRef, planId, rail, core.deviceLabel).invoke() as String }

    override suspend fun ladder(): Ladder = withContext(dispatcher) { BillingRequest(this@ScopeRef, 2).invoke() as Ladder }

    /** The billing portal's address (blocking). */
    fun createPortal(): String? = BillingRequest(this, 1).invoke() as String?
}
