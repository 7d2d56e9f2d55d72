/*
 * Owns a LadderViewModel built from the same config, memory, actions and scope, and starts its run
 * on that scope, one at a time. loadState, errorState and the callbacks are state that other code
 * reads and sets.
 */
package app.browse

import androidx.compose.runtime.mutableStateOf
import app.memory.MemoryStore
import app.scope.ScopeRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.actions.SupportActions

class SyncController(
    val config: ScopeRef,
    val memory: MemoryStore,
    actions: SupportActions,
    val scope: CoroutineScope,
) {
    private var job: Job? = null

    val worker = LadderViewModel(config, memory, actions, scope)

    val loadState = mutableStateOf<Any?>(null)
    val errorState = mutableStateOf<Any?>(null)
    var callback: () -> Unit = {}
    val defaultCallback: () -> Unit = {}
    /** Runs once the worker has signed the billing scope out: the last poll's outcome is dropped. */
    val onSignedOut: () -> Unit = { errorState.value = null }

    /**
     * An active job blocks a second launch. Once it finishes or is cancelled, the next call starts
     * a fresh run.
     */
    fun launchSync() {
        if (job?.isActive == true) return
        job = scope.launch { worker.run() }
    }
}
