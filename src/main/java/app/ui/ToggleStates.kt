@file:Suppress("UNCHECKED_CAST")

package app.ui

import androidx.compose.runtime.MutableState

/** A toggle's state and its tap count, as EffectLambda kind 1 flips them. */
object ToggleStates {
    fun isOn(state: MutableState<Boolean>): Boolean = state.value

    fun setOn(state: MutableState<Boolean>, on: Boolean) {
        state.value = on
    }

    fun setCount(count: u0.a1_2, value: Int) {
        count.intValue = value
    }
}

/** The player's controls flag and tap count, as CoroutineTask's kinds 0 and 1 set them. */
object StateUpdates {
    @JvmStatic
    fun setFlag(state: u0.u0_2, on: Boolean) = ToggleStates.setOn(state as MutableState<Boolean>, on)

    @JvmStatic
    fun setCount(count: u0.a1_2, value: Int) = ToggleStates.setCount(count, value)
}
