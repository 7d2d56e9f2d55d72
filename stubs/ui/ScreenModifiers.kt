// Stands for androidx.compose.ui's Modifier (its companion ModifierRoot.INSTANCE), materialize and
// Alignment's centre and top start under the names the older compiled screens give them (package
// ui); each hands on to the k1 stand-ins over real Compose.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import k1.o_2

typealias Modifier = androidx.compose.ui.Modifier

object ModifierRoot {
    @JvmField val INSTANCE: o_2 = k1.l_2.b
}

object ModifierMaterializer {
    fun materialize(modifier: androidx.compose.ui.Modifier, composer: Composer): o_2 = k1.a_2.c(modifier, composer)
}

object Alignments {
    @JvmField val centerAlignment: Alignment = Alignment.Center
    @JvmField val startAlignment: Alignment = Alignment.TopStart
}
