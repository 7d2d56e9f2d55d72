// Stands for androidx.compose.ui's ComposedModifierKt.materialize under the name modifier.ModifierMaterializer.
package modifier

import androidx.compose.runtime.Composer

object ModifierMaterializer {
    fun materialize(modifier: androidx.compose.ui.Modifier, composer: Composer): k1.o_2 = k1.a_2.c(modifier, composer)
}
