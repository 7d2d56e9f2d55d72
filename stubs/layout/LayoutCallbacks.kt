// Stands for androidx.compose.ui.layout's OnPlacedModifierKt under the name layout.LayoutCallbacks:
// onPlaced hands the placed coordinates to the callback.
package layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import k1.ModifierOf
import k1.o_2

object LayoutCallbacks {
    fun onPlaced(modifier: Modifier?, callback: app.action.Action1): o_2 = ModifierOf.of((modifier ?: Modifier).onPlaced { callback.invoke(it) })
}
