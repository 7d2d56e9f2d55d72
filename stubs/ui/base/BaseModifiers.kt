// Stands for androidx.compose.foundation's Modifier.background under the name the player's compiled
// icon bar (ScreenLambda kind 0) gives it: BaseModifiers.background(modifier, colour, shape).
package ui.base

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import k1.ModifierOf
import k1.o_2

object BaseModifiers {
    /** horizontalScroll(state, reverseScrolling = reverse) */
    @JvmStatic
    fun horizontalScroll(modifier: Modifier, state: androidx.compose.foundation.ScrollState, reverse: Boolean): o_2 =
        ModifierOf.of(modifier.horizontalScroll(state, reverseScrolling = reverse))

    /** rememberScrollState() */
    @JvmStatic
    fun rememberScroll(composer: androidx.compose.runtime.Composer): androidx.compose.foundation.ScrollState =
        surfaces.BoxModifiers.rememberScrollState(composer)

    @JvmStatic
    fun background(modifier: Modifier, color: Color, shape: Shape): o_2 = ModifierOf.of(modifier.background(color, shape))
}
