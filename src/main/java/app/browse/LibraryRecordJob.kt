/*
 * Runs one library request for a ProfileSession2 owner as a launchable suspend block, picking the
 * request by kind and writing the reply back into the owner's state holders. The lookups and the
 * toggle share the owner's searchState and positionMs: a lookup stores the saved flag and revision
 * there, and a later toggle reads them to build its SaveAction.
 */
package app.browse

import app.dorvonor.actions.MediaLikeAction
import app.dorvonor.actions.SaveAction
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import tv.dorvonor.mobile.R

class LibraryRecordJob(
    private val kind: Int,
    private val owner: ProfileSession2,
) : suspend (CoroutineScope) -> Unit {
    /** The job as a launched block: [owner]'s [kind]. */
    constructor(owner: ProfileSession2, completion: Any?, kind: Int) : this(kind, owner)

    /**
     * The launching scope is not used; invoking the block just runs execute.
     */
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // Kind 0 looks up whether the title is liked, kind 1 its library entry, and any other value
        // toggles saved from the current search state.
        when (kind) {
            0 -> {
                val session = owner.store
                runCatching {
                    service(session) {
                        execute(MediaLikeAction(session, owner.profileId, owner.media, 0))
                    }
                }
                    .onSuccess {
                        // Storing the saved flag and revision here is what lets the else branch
                        // send the right like value and revision on the next toggle.
                        owner.searchState.value = it.saved
                        owner.positionMs = it.revision
                    }
            }
            1 -> {
                val session = owner.store
                runCatching {
                    service(session) {
                        execute(MediaLikeAction(session, owner.profileId, owner.media, 1))
                    }
                }
                    .onSuccess {
                        // The whole response object goes into errorState, not a single field of
                        // it.
                        owner.errorState.value = it
                    }
            }
            else -> {
                // Every input is read before the request, so the toggle uses the state at launch.
                // For example, searchState true sends like=false, while false or null sends
                // like=true, along with the last stored revision.
                val error = owner.counter
                val session = owner.store
                val profileId = owner.profileId
                val media = owner.media
                val like = owner.searchState.value != true
                val revision = owner.positionMs
                runCatching {
                    service(session) {
                        execute(SaveAction(session, profileId, media, like, revision))
                    }
                }
                    .onSuccess {
                        owner.searchState.value = it.saved
                        owner.positionMs = it.revision
                        // The optional config callback runs only after a successful save and its
                        // state updates.
                        owner.config?.invoke()
                    }
                    .onFailure { e ->
                        if (e is CancellationException) throw e
                        owner.pending.value = Message(
                            WordsSpec(R.string.d_library_failed_change),
                            e,
                            model.Clock.now(),
                        )
                        error.intValue = error.intValue + 1
                    }
                // Reached after success or a non-cancellation failure, so the selection is cleared
                // either way.
                owner.selected.value = null
            }
        }
    }
}
