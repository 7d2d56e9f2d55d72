package coroutines

import kotlinx.coroutines.CoroutineDispatcher

/** Where the catalogue's blocking calls run: the core's I/O [dispatcher]. */
class ScopeOwner(@JvmField val dispatcher: CoroutineDispatcher)
