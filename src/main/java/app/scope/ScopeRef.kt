package app.scope

import kotlinx.coroutines.CoroutineDispatcher
import tv.dorvonor.core.ui.Dorvonor

/** The billing scope: the core, its dispatcher, the billing client made on first use, and its store. */
class ScopeRef {
    lateinit var core: Dorvonor
    lateinit var dispatcher: CoroutineDispatcher
    lateinit var lazyValue: u8.k
    lateinit var store: app.store.Store
}
