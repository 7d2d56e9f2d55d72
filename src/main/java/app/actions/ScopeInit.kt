package app.actions

import app.scope.ScopeRef
import tv.dorvonor.core.net.BillingApi

/**
 * The billing scope's lazy value: kind 3 makes the billing client on the core's HTTP. It is the
 * initializer case of app.dorvonor.actions.BillingRequest, which takes this place with billing.
 */
class ScopeInit(private val scope: ScopeRef, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = BillingApi(scope.core.http)
}
