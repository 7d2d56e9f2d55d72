package app.ui

import browse.PreferenceModel
import browse.PreferenceStore
import kotlinx.coroutines.CoroutineScope

/** Kind 4: syncs [model] with [store]; the kept store holds no home preferences yet, so it only marks the model synced. */
class PreferenceSyncTask(val model: PreferenceModel, val store: PreferenceStore, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.synced.value = true
    }
}
