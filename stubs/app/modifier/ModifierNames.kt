// Stands for Compose ui's Alignment constants, the empty Modifier (BaseModifier.instance) and
// Composer.materialize(modifier) under descriptive names.
package app.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize

object Alignment {
    val topStart = androidx.compose.ui.Alignment.TopStart
    val center = androidx.compose.ui.Alignment.Center
    val start = androidx.compose.ui.Alignment.Start
    val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
}

object BaseModifier {
    val instance: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

object ModifierMaterialize {
    fun materialize(modifier: androidx.compose.ui.Modifier, composer: Composer) = composer.materialize(modifier)
}
