// Stands for androidx.compose.ui's Modifier, Alignment and materialize under the descriptive names
// ScreenLambda gives them (ui.modifier.EmptyModifier, Alignments, Modifiers); the classes behind
// them are k1's stand-ins over real Compose.
package ui.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import k1.o_2

typealias Modifier = androidx.compose.ui.Modifier

/** The Modifier companion. */
object EmptyModifier {
    @JvmField
    val instance: o_2 = k1.l_2.b
}

object Alignments {
    /** Alignment.Start, a column's horizontal alignment */
    @JvmField
    val columnAlign: Alignment.Horizontal = Alignment.Start

    /** Alignment.TopStart, a box's alignment */
    @JvmField
    val boxAlign: Alignment = Alignment.TopStart

    /** Alignment.CenterVertically, a row's vertical alignment */
    @JvmField
    val rowAlign: Alignment.Vertical = Alignment.CenterVertically

    /** Alignment.Bottom, the library title row's alignment */
    @JvmField
    val titleAlign: Alignment.Vertical = Alignment.Bottom
}

object Modifiers {
    /** materialize */
    @JvmStatic
    fun materialize(modifier: androidx.compose.ui.Modifier, composer: Composer): o_2 = k1.a_2.c(modifier, composer)
}
