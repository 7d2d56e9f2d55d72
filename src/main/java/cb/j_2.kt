// MediaViewModel's detail loader (app.player.SuspendTask's kind 15, loadTitle): the title through
// the catalogue's title lookup, its first regular season picked.
package cb

import app.browse.FailureEvent
import app.browse.MediaViewModel
import app.browse.ReadyState
import tv.dorvonor.core.net.catalogueFailure
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import tv.dorvonor.core.net.Season
import tv.dorvonor.core.net.Title

class j_2(private val model: MediaViewModel, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadTitle(model)
}

/** app.player.SuspendTask's kind 15, moved out of the group, which hands it on to this. */
suspend fun loadTitle(viewModel: MediaViewModel) {
    val state = viewModel.selectedItem
    val selectedSeason = viewModel.selectedSeason
    val loaded = runCatching { viewModel.repository.runInScope(viewModel.kind, viewModel.id, viewModel.profileId) as Title }
    val failure = loaded.exceptionOrNull()
    if (failure is CancellationException) throw failure
    if (failure == null) {
        val title = loaded.getOrThrow()
        // An existing season selection is kept across reloads.
        var value = selectedSeason.value as Int?
        if (value == null) {
            // Without a selection, the first season numbered above 0 wins. For
            // example, seasons [0, 1, 2] select 1. If only season 0 exists, the
            // fallback over all seasons is used, and no seasons leaves the value null.
            var season = title.seasons.firstOrNull { it.season > 0 }
            if (season == null) {
                season = v8.l_2.A0(title.seasons) as Season?
            }
            value = season?.season
        }
        selectedSeason.value = value
        state.value = ReadyState(title)
    } else {
        // The failure decides the shown error.
        state.value = FailureEvent(catalogueFailure(failure))
    }
}
