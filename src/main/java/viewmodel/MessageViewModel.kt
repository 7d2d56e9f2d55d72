package viewmodel

import androidx.compose.runtime.mutableStateOf

/** A screen's passing message, cleared four seconds after it shows (SuspendTask kind 14). */
class MessageViewModel {
    val message = mutableStateOf<Any?>(null)
}
