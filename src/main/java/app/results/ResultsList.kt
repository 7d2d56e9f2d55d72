package app.results

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import app.action.Action0
import app.browse.BrowseHelper
import app.browse.groupItemsByType
import app.browse.Results
import app.browse.SearchViewModel
import app.catalogue.CatalogueFailure
import app.browse.Section
import app.dorvonor.actions.CatalogueRequest
import app.ui.lists.searchCallback
import blocking.BlockingCalls
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import tv.dorvonor.core.net.Item
import tv.dorvonor.core.net.SearchState

/**
 * The search screen's state over [viewModel]: each query that falls due is searched over the
 * catalogue's titles, and its [results] are grouped movies then series. A failure sets the view
 * model's error and leaves no sections; a newer query cancels an older one.
 */
class ResultsList(val viewModel: SearchViewModel) {
    val results = mutableStateOf<Results?>(null)
    /** The screen's list, scrolled. */
    val paging = LazyListState()

    /** The last search's failure, null when it answered. */
    val failure = mutableStateOf<CatalogueFailure?>(null)

    suspend fun run() = snapshotFlow { viewModel.searchState }.collectLatest { state ->
        if (state !is SearchState.Due) {
            results.value = null
            return@collectLatest
        }
        val repository = viewModel.navigator
        // The pause in typing is timed on the catalogue's dispatcher, on the wall clock.
        withContext(repository.scope.dispatcher) { delay(state.delayMs) }
        results.value = Results(state.query, results.value?.sections ?: ArrayList(), true)
        val request = CatalogueRequest(repository, "", state.query, 1)
        val found = try {
            @Suppress("UNCHECKED_CAST")
            Result.success(BlockingCalls.run(repository.scope, Action0 { request() }) as List<Item>)
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            Result.failure(cause)
        }
        failure.value = found.exceptionOrNull()?.let(::CatalogueFailure)
        searchCallback(1, viewModel, "", found.exceptionOrNull()?.let { it.message ?: it.toString() })
        results.value = Results(state.query, found.fold({ BrowseHelper.groupItemsByType(it) }, { ArrayList<Section>() }), false)
    }

    /** Searches the query in the box again, at once. */
    fun retry() = viewModel.setQuery(viewModel.queryText, true)
}
