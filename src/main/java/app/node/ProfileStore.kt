package app.node

import app.dorvonor.actions.CatalogueRepository
import kotlinx.coroutines.CoroutineScope

/** A title's detail as the profile sees it: title [titleId] from the catalogue, its state in [uiState]. */
class ProfileStore(val repository: CatalogueRepository, val profileId: String, val titleId: String, val scope: CoroutineScope) {
    @JvmField
    val uiState = flow.state.mutableStateOf<Any?>(null)
}
