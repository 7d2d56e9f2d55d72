// Stands for foundation's text selection handle popup in compiled form under its R8 name (the served
// foundation keeps it internal): the content placed at the handle's alignment, drawn in a Box.
package t0

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment

/** The handle's position provider (plain). */
class q_2

object b1_2 {
    @JvmStatic
    fun a(position: q_2, alignment: Alignment, content: e1.g_2, composer: u0.e0_2, changed: Int) = compose.drawIn(composer) {
        Box(contentAlignment = alignment) { content.invoke(currentComposer, 0) }
    }
}
