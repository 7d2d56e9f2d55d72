package app.browse

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.dorvonor.actions.CatalogueRepository
import kotlinx.coroutines.CoroutineScope

/** State kept for one profile: its repository, its id and the observable page state. */
internal class ProfileSession(
    val client: CatalogueRepository,
    val profileId: String,
    scope: CoroutineScope,
) {
    /** The loaded items, empty at first. */
    val items: MutableState<List<Any>> = mutableStateOf(emptyList())

    /**
     * Compose state, so readers recompose when it changes. It starts at 0.
     */
    val counter: MutableState<Int> = mutableStateOf(0)

    /**
     * Compose state like items. It starts false.
     */
    val busy: MutableState<Boolean> = mutableStateOf(false)
}
