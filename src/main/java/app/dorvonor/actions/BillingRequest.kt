/*
 * Runs one billing step picked by an integer code. The steps are: fetch the subscription and
 * record whether it covers the current clock reading, open the portal, list plans, or, for any
 * other code, build a new BillingApi on the core HTTP client.
 */
package app.dorvonor.actions

import d5.ScopeRef

import tv.dorvonor.core.net.Billing
import tv.dorvonor.core.net.BillingApi
import tv.dorvonor.core.ui.Dorvonor

import w9.b0_2

class BillingRequest(
    val owner: ScopeRef,
    val operation: Int
) : () -> Any? {

    override operator fun invoke(): Any? {
        return when (operation) {
            0 -> {
                val owner = this.owner
                val coverage = owner.coverage as r0.BillingCoverage
                val billing: Billing = ((owner.billing as Lazy<*>).value as BillingApi).subscription()
                val state = coverage.state as b0_2
                // The clock lambda's result is cast to Number and passed as a Long. The covered
                // flag is stored in state before the subscription itself is returned.
                val covered = billing.covered(((coverage.clock as () -> Any?).invoke() as Number).toLong())
                state.value = covered
                billing
            }
            1 -> ((owner.billing as Lazy<*>).value as BillingApi).portal()
            2 -> ((owner.billing as Lazy<*>).value as BillingApi).plans()
            else -> BillingApi((owner.one as Dorvonor).http)
        }
    }
}
