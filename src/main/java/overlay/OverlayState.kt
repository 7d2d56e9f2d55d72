package overlay

import androidx.compose.runtime.mutableStateOf

/** An overlay's step waiting to settle (TaskLambda's kind 12 clears it once advanced). */
class OverlayState {
    @JvmField val pending = mutableStateOf<Any?>(null)
}
