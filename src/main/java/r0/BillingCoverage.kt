package r0

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the account's subscription covers now ([state]), as of the last check on [clock]. */
class BillingCoverage(val state: MutableStateFlow<Any?>, val clock: () -> Long)
