// Stands for androidx.compose.ui's Modifier companion, Alignment.Start and materialize under the
// names the feed's compiled grid rows give them (ModifierRoot, HorizontalAlignments, ModifierSupport).
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ModifierRoot {
    @JvmField val EMPTY: ModifierChain = k1.l_2.b as ModifierChain
}

object HorizontalAlignments {
    @JvmField val START: Alignment.Horizontal = Alignment.Start
}

object ModifierSupport {
    @JvmStatic
    fun materialize(modifier: Modifier, composer: Composer): ModifierChain = k1.a_2.c(modifier, composer) as ModifierChain
}
