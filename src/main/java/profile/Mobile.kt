/*
 * Fetches the profile's saved titles on the client's dispatcher, keeps those of the wanted type,
 * sorts them and publishes the list to a Compose state.
 */
package profile

import actions.ApiClient
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import tv.dorvonor.core.net.ProfileListsApi
import tv.dorvonor.core.net.Saved

/**
 * The profile's saved titles (TaskLambda's kind 21), of type [mix] ("__all__" for every type), in
 * [order] ("title_asc", "title_desc", "added_asc"; newest first otherwise).
 */
class Mobile(private val client: ApiClient, private val profileId: String, private val order: String, private val mix: String, private val scope: CoroutineScope) {
    /**
     * Null until the first load finishes; each load call starts a new coroutine, so overlapping
     * loads publish in the order they finish.
     */
    @JvmField val items = mutableStateOf<List<Saved>?>(null)

    fun load() {
        scope.launch {
            // runInterruptible lets cancelling the scope interrupt the blocking request.
            val saved = runInterruptible(client.dispatcher) { ProfileListsApi(client.dorvonor.http).media(profileId).items }
            val kept = saved.filter { mix == "__all__" || it.type == mix }
            items.value = when (order) {
                "title_asc" -> kept.sortedBy { it.name }
                "title_desc" -> kept.sortedByDescending { it.name }
                "added_asc" -> kept.sortedBy { it.listedAt }
                else -> kept.sortedByDescending { it.listedAt }
            }
        }
    }
}
