// Composables the profile editor's compiled pieces call with an explicit composer: Box and FlowRow
// of foundation-layout, run in the composition that composer is drawing.
@file:JvmName("ProfileStandIns")

package compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Runs [content] in the composition that [composer] is drawing. */
@Suppress("UNCHECKED_CAST")
fun drawIn(composer: Composer, content: @Composable () -> Unit) {
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}

fun box(modifier: Modifier, composer: Composer) = drawIn(composer) { Box(modifier) }

/** FlowRow whose [content] is a compiled content lambda of the row's scope. */
@OptIn(ExperimentalLayoutApi::class)
fun flowRow(modifier: Modifier, horizontal: Arrangement.Horizontal, vertical: Arrangement.Vertical, align: Alignment.Vertical, content: Any, composer: Composer) =
    drawIn(composer) {
        FlowRow(modifier, horizontal, vertical, align) { Calls.invoke(content, this, u0.e0_2.of(currentComposer), 1) }
    }
