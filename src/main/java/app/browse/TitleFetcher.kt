/*
 * Looks up one title under a shared mutex, so fetches sharing the gate run one at a time; kind 0
 * builds a continue item, others a saved item.
 */
package app.browse

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tv.dorvonor.core.net.Progress
import tv.dorvonor.core.net.Saved
import tv.dorvonor.core.net.Title

internal class TitleFetcher(
    private val kind: Int,
    private val gate: Mutex,
    private val progress: Progress?,
    private val saved: Saved?,
    private val session: ProfileSession?,
    private val savedSession: SavedSession?,
) {
    suspend fun fetch(): Any? = gate.withLock {
        if (kind == 0) {
            // Kind 0 needs progress and session set; a missing one throws outside runCatching, so
            // it reaches the caller.
            val p = progress!!
            val owner = session!!
            runCatching {
                // A failed lookup or a non-Title result gives null, not a ContinueItem.
                ContinueItem(p, owner.client.runInScope(p.type, p.id, owner.profileId) as Title)
            }.getOrNull()
        } else {
            val s = saved!!
            val owner = savedSession!!
            // A failed lookup still yields the saved entry, only without its title.
            val title = runCatching {
                owner.client.runInScope(s.type, s.id, owner.profileId) as Title?
            }.getOrNull()
            SavedItem(s, title)
        }
    }
}
