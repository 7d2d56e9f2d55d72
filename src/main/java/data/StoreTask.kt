package data

import app.store.Store
import kotlinx.coroutines.CoroutineScope
import tv.dorvonor.core.ui.Dorvonor

/** Kind 0: fetches the account's home from the store's core where it runs (a prefetch; its result is not kept). */
class StoreTask(val store: Store, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = store.core?.catalogue?.home(null, Dorvonor.lang(), 20)
}
