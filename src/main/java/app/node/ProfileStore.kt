package app.node

import app.dorvonor.actions.CatalogueRepository
import kotlinx.coroutines.CoroutineScope

/** A type's browse screen as the profile sees it: media [type]'s rows from the catalogue, its state in [uiState]. */
class ProfileStore(val repository: CatalogueRepository, val profileId: String, val type: String, val scope: CoroutineScope) {
    @JvmField
    val uiState = flow.state.mutableStateOf<Any?>(null)
}
