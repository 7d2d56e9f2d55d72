/*
 * Asks the API for a billing-portal URL on the API's dispatcher, then stores the outcome as a
 * BillingOpenState on the view model, unless requestId has changed since this coroutine was
 * created. If safeCheckoutUrl returns null for a successful response, the result is an
 * invalid-response error. Only a Redirecting state also calls the view model's redirect.
 */
package app.browse

import kotlinx.coroutines.withContext
import tv.dorvonor.core.net.ApiError
import tv.dorvonor.core.net.safeCheckoutUrl

class BillingPortalCoroutine(
    private val version: Int,
    private val billingViewModel: BillingViewModel,
) {
    suspend fun openPortal() {
        val api = billingViewModel.api
        val result = runCatching { withContext(api.dispatcher) { api.createPortal() } }
        // If requestId changed after this coroutine was created, the response is stale and is
        // dropped without touching the state.
        if (version != billingViewModel.requestId) return
        val state =
            result.fold(
                onSuccess = {
                    safeCheckoutUrl(it)?.let<String, BillingOpenState> { Redirecting(it) }
                        ?: BillingOpenState.Error(
                            ErrorState("POST /api/billing/portal", ApiError(200, "invalid-response")),
                        )
                },
                onFailure = {
                    when {
                        // The no-customer code is checked before sign-out, so a failure matching
                        // both becomes NoCustomer.
                        ErrorPolicy.code(it) == "no-customer" -> BillingOpenState.NoCustomer
                        ErrorPolicy.isSignedOut(it) -> SignedOut.INSTANCE
                        else -> BillingOpenState.Error(ErrorState("POST /api/billing/portal", it))
                    }
                },
            )
        billingViewModel.state.value = state
        (state as? Redirecting)?.let { billingViewModel.redirect(it.url) }
    }
}
