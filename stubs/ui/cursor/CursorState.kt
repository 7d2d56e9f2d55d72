// Stands for foundation's internal CursorAnimationState under the name ui.cursor.CursorState, as a
// plain stand-in: the cursor's alpha, shown for half a second and hidden for half, while it blinks.
package ui.cursor

import androidx.compose.runtime.mutableFloatStateOf
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

class CursorState(val blinks: Boolean) {
    val alpha = mutableFloatStateOf(0f)

    suspend fun snapToVisibleAndAnimate() {
        try {
            while (true) {
                alpha.floatValue = 1f
                if (!blinks) awaitCancellation()
                delay(500)
                alpha.floatValue = 0f
                delay(500)
            }
        } finally {
            alpha.floatValue = 0f
        }
    }
}
