package app.browse

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.analytics.AnalyticsLogger
import app.api.Api
import app.cache.KeyValueStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.dorvonor.core.net.Ladder
import tv.dorvonor.core.net.LadderPlan
import tv.dorvonor.core.net.Rail

class LadderViewModel(
    val api: Api,
    val memory: KeyValueStore,
    val analyticsLogger: AnalyticsLogger,
    val scope: CoroutineScope,
) {
    var ladder by mutableStateOf<Ladder?>(null)
    var pendingRail by mutableStateOf<Rail?>(null)
    val selectedPlanId = mutableStateOf("")
    var state by mutableStateOf<LadderRailOpeningState>(LadderRailOpeningState.Idle())

    /** The checkout's hand-off: idle, or left for the browser at a checkout page. */
    val checkoutState = mutableStateOf<UiState>(IdleState())

    var onResult: (String) -> Unit = {}

    /**
     * Both Opening and Crossing block another select.
     */
    val busy: Boolean get() = state is OpeningState || state is LadderRailOpeningState.Crossing

    fun selectedPlan(): LadderPlan? {
        // This is null when the ladder is not loaded or no plan matches selectedPlanId.
        return (ladder?.plans).orEmpty().firstOrNull { it.id == selectedPlanId.value }
    }

    fun select(rail: Rail) {
        // Taps are ignored without a selected plan or while an open is in flight.
        val plan = selectedPlan() ?: return
        if (busy) return
        val open = OpeningState(plan.id, rail)
        state = open
        scope.launch {
            try {
                // onResult runs only on success. State always returns to Idle, even on failure or
                // cancellation.
                onResult(api.openRail(plan.id, rail))
            } finally {
                state = LadderRailOpeningState.Idle()
            }
        }
    }

    /** The billing scope's sign-out: the ladder, the chosen plan and a checkout hand-off are dropped, then [onDone] runs. */
    fun signOut(onDone: () -> Unit) {
        ladder = null
        selectedPlanId.value = ""
        checkoutState.value = IdleState()
        onDone()
    }

    /** Loads the ladder; after a failure it stays unloaded until the next run. */
    suspend fun run() {
        runCatching { api.ladder() }.onSuccess { ladder = it }
    }
}
