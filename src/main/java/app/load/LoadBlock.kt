package app.load

import app.action.Action0
import app.browse.FailureEvent
import app.browse.LoadingState
import app.dorvonor.actions.CatalogueRequest
import app.node.ProfileStore
import blocking.BlockingCalls
import kotlinx.coroutines.CoroutineScope
import tv.dorvonor.core.net.BrowseScreen
import tv.dorvonor.core.net.catalogueFailure

/**
 * A store's load (kind 2, StateFactory's kind 1 launches it): the browse screen of the store's media
 * type into the store's uiState, or the failure; its rows, hero titles and genres into the store.
 */
class LoadBlock(val store: ProfileStore, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = CatalogueRequest(store.repository, store.type, "", 0)
        val screen = runCatching { BlockingCalls.run(store.repository.scope, Action0 { request() }) as BrowseScreen }
        store.uiState.value = screen.getOrElse { FailureEvent(catalogueFailure(it)) }
        screen.onSuccess {
            store.visibleRows.value = it.rows
            store.items.value = it.rows.firstOrNull()?.items.orEmpty()
            store.h.value = it.genres
        }
        store.state.value = store.uiState.value as? FailureEvent ?: LoadingState
    }
}
