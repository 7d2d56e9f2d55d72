// Stands for runtime-saveable under its R8 names: h1.h_2.a is LocalSaveableStateRegistry (the real
// one) and h1.d_2 the SaveableStateHolder's implementation over its map of saved states.
package h1

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.rememberSaveableStateHolder

object h_2 {
    @JvmField val a: u0.k2_2 = u0.k2_2.of(LocalSaveableStateRegistry)
}

class d_2(@JvmField val savedStates: MutableMap<Any, Any?>) {
    /** SaveableStateProvider(key, content), handed on to the served holder. */
    fun e(key: Any?, content: e1.g_2, composer: u0.e0_2, changed: Int) = compose.drawIn(composer) {
        rememberSaveableStateHolder().SaveableStateProvider(key!!) { content.invoke(currentComposer, 0) }
    }
}
