// Stands for foundation's cursor effect (a LaunchedEffect block that runs the cursor's blink) under the
// name ui.effects.EffectBlock.
package ui.effects

import kotlinx.coroutines.CoroutineScope
import ui.cursor.CursorState

class EffectBlock(val cursor: CursorState, val unused: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = cursor.snapToVisibleAndAnimate()
}
