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
