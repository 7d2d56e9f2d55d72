// Stands for androidx.compose.foundation's Modifier.background under the name the player's compiled
// icon bar (ScreenLambda kind 0) gives it: BaseModifiers.background(modifier, colour, shape).
package ui.base

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import k1.ModifierOf
import k1.o_2

object BaseModifiers {
    @JvmStatic
    fun background(modifier: Modifier, color: Color, shape: Shape): o_2 = ModifierOf.of(modifier.background(color, shape))
}
