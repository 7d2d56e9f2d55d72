package app.node

import app.browse.CatalogViewModel
import app.dorvonor.actions.CatalogueRepository
import app.dorvonor.actions.MediaRowAction
import app.load.LoadBlock
import blocking.BlockingCalls
import kotlinx.coroutines.CoroutineScope
import tv.dorvonor.core.net.RowPage

/**
 * A media [type]'s page as the profile sees it: its browse screen's rows, the first row's titles as
 * its hero and its genres, loaded as the home's are ([load], LoadBlock); the load's answer in [uiState].
 */
class ProfileStore(repository: CatalogueRepository, profileId: String, val type: String, scope: CoroutineScope) :
    CatalogViewModel(repository, profileId, scope) {
    @JvmField
    val uiState = flow.state.mutableStateOf<Any?>(null)

    override suspend fun load() = LoadBlock(this, null, 2).invoke(scope)

    /** Page [index] of the page's catalogue [rowId] ("movie.popular", "movie.genre:18"...). */
    override suspend fun loadPage(rowId: String, index: Int): RowPage =
        BlockingCalls.run(repository.scope, MediaRowAction(repository, rowId, null, null, index, perRow)) as RowPage
}
