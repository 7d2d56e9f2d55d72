// Stands for androidx.compose.foundation's background, border, verticalScroll and
// rememberScrollState under the name surfaces.BoxModifiers; colours are packed longs.
package surfaces

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import k1.ModifierOf
import k1.o_2

object BoxModifiers {
    fun background(modifier: Modifier, color: Long, shape: Shape): o_2 = ModifierOf.of(modifier.background(Color(color.toULong()), shape))

    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): o_2 = ModifierOf.of(modifier.border(width.dp, Color(color.toULong()), shape))

    /**
     * Only state and enabled are passed on, so foundation's verticalScroll always runs here with
     * its default fling behaviour and reverseScrolling false.
     */
    fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean): o_2 = ModifierOf.of(modifier.verticalScroll(state, enabled))

    fun rememberScrollState(composer: Composer): ScrollState {
        val made: @Composable () -> ScrollState = { rememberScrollState() }
        @Suppress("UNCHECKED_CAST")
        return (made as (Composer, Int) -> ScrollState).invoke(composer, 0)
    }
}
