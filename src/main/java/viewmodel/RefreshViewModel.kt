package viewmodel

import androidx.compose.runtime.mutableStateOf

/** A screen's pull-to-refresh: [refreshing] while its block runs (SuspendTask kind 13). */
class RefreshViewModel {
    val refreshing = mutableStateOf(false)
}
