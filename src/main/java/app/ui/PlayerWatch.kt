package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import tv.dorvonor.core.play.PlayerUi

// What PlayerEffect's kind 0 (the player screen's watch on its host) uses: StateSetterFunction's
// kind 1 and the effect's result.

/** StateSetterFunction's kind 1: the screen's state takes the host's newest [PlayerUi]. */
fun showUi(state: MutableState<Any?>, item: Any?) {
    state.value = item as PlayerUi?
}

/** An effect's end: kind 0 stops a watch (the handle a `watch` returned). */
class DisposableResult(private val kind: Int, private val handle: () -> Unit) : DisposableEffectResult {
    override fun dispose() = handle()
}
