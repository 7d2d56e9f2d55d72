// MediaViewModel's detail loader (kind 15 of an R8-merged suspend-lambda group): the title through
// the catalogue's title lookup, its first regular season picked.
package cb

import app.browse.FailureEvent
import app.browse.MediaViewModel
import app.browse.ReadyState
import tv.dorvonor.core.net.catalogueFailure
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tv.dorvonor.core.net.Title

class j_2(private val model: MediaViewModel, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val title = try {
            model.repository.runInScope(model.kind, model.id, model.profileId) as Title
        } catch (e: Exception) {
            model.selectedItem.value = FailureEvent(catalogueFailure(e))
            return
        }
        model.selectedSeason.value = (title.seasons.firstOrNull { it.season > 0 } ?: title.seasons.firstOrNull())?.season
        model.selectedItem.value = ReadyState(title)
    }
}
