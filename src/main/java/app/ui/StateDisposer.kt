package app.ui

import androidx.compose.runtime.DisposableEffectResult
import state.MutableCell

/** StateSetterFunction's kind 8 result: when its effect leaves, the state it is bound to is cleared. */
class StateDisposer(@JvmField val kind: Int, @JvmField val state: MutableCell<Any?>) : DisposableEffectResult {
    override fun dispose() {
        state.value = null
    }
}
