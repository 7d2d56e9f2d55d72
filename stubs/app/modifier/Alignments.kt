// Stands for androidx.compose.ui.Alignment.Top and materialize under the names app.modifier.Alignments
// and app.modifier.ModifierOps, as the feed's fixed contents call them.
package app.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val top: Alignment.Vertical = Alignment.Top
}

object ModifierOps {
    @JvmStatic
    fun materialize(modifier: androidx.compose.ui.Modifier, composer: Composer): k1.o_2 = k1.a_2.c(modifier, composer)
}
