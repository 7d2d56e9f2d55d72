// Stands for Compose's Modifier.semantics under the name ui.semantics.Semantics.
package ui.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import k1.ModifierOf
import k1.o_2

object Semantics {
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Any?): o_2 =
        ModifierOf.of(modifier.semantics(mergeDescendants) { properties(this) })
}
