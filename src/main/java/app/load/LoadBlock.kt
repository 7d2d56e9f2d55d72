package app.load

import app.action.Action0
import app.browse.FailureEvent
import app.dorvonor.actions.CatalogueRequest
import app.node.ProfileStore
import blocking.BlockingCalls
import kotlinx.coroutines.CoroutineScope
import tv.dorvonor.core.net.catalogueFailure

/**
 * A store's load (kind 2, StateFactory's kind 1 launches it): the browse screen of the store's media
 * type, its rows into the store's uiState, or the failure.
 */
class LoadBlock(val store: ProfileStore, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = CatalogueRequest(store.repository, store.type, "", 0)
        val rows = runCatching { BlockingCalls.run(store.repository.scope, Action0 { request() }) }
        store.uiState.value = rows.getOrElse { FailureEvent(catalogueFailure(it)) }
    }
}
