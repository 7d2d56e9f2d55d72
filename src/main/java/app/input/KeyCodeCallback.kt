package app.input

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import app.gate.KeyCodeState

/** The root's key handler: while [state] is enabled it takes the volume and mute keys for the app. */
class KeyCodeCallback(private val kind: Int, private val state: KeyCodeState) : j9.c_2 {
    override fun invoke(event: Any?): Any? =
        state.isEnabled && (event as KeyEvent).key.nativeKeyCode in KeyCodeState.SUPPORTED_KEY_CODES
}
