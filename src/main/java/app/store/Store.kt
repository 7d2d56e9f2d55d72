package app.store

import kotlinx.coroutines.CoroutineDispatcher
import tv.dorvonor.core.ui.Dorvonor

/**
 * A service's kept state. With the core and a dispatcher it is AppState's store slot; `Store(11)`
 * is the billing scope's, which holds no core.
 */
class Store(@JvmField val core: Dorvonor?, @JvmField val dispatcher: CoroutineDispatcher?, @JvmField val kind: Int) {
    constructor(core: Dorvonor, dispatcher: CoroutineDispatcher) : this(core, dispatcher, 0)

    constructor(kind: Int) : this(null, null, kind)
}
