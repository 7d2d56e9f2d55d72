package browse

import androidx.compose.runtime.mutableStateOf
import app.browse.DiscoverSource
import kotlinx.coroutines.CoroutineScope

/** A home's preferences over [store]: [synced] once app.ui.PreferenceSyncTask has read it. */
class PreferenceModel(val store: PreferenceStore, val scope: CoroutineScope) : DiscoverSource {
    val synced = mutableStateOf(false)
}
