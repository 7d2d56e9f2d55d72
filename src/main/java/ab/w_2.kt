// MediaViewModel's series-feed loader (kind 18 of an R8-merged suspend-lambda group): what the
// profile is watching and last finished, which the play button resumes from and the title's page
// tells (run again each time that page shows).
package ab

import app.browse.MediaViewModel
import app.dorvonor.actions.CatalogueAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import tv.dorvonor.core.net.MediaFeed

class w_2(private val model: MediaViewModel, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = model.repository
        // Without the feed the play button starts a series from its first episode.
        runCatching { withContext(repository.scope.dispatcher) { CatalogueAction(repository, model.profileId, 1).invoke() as MediaFeed } }
            .onSuccess { model.mediaFeed.value = it }
    }
}
