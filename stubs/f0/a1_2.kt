// Stands for foundation's LazySaveableStateHolder under its R8 name: the lazy layout's saveable state
// holder over its parent holder (h1.d_2), keeping the keys of items composed before (k; ResourceReleaser
// kind 4 removes one); textfield.TextController is the same class. e is SaveableStateProvider.
package f0

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateListOf

class a1_2(private val parent: h1.d_2?) {
    constructor() : this(null)
    /** EffectLambda kind 15: a holder for an owner with its restored values over [parent]. */
    constructor(owner: Any?, restored: Map<Any?, Any?>, parent: h1.d_2) : this(parent)

    @JvmField val entries = Entries()
    val k: Entries get() = entries

    class Entries {
        private val list = mutableStateListOf<Any?>()
        fun removeItem(item: Any?) = list.remove(item)
        fun i(item: Any?) = list.add(item)
    }

    /** SaveableStateProvider(key, content): the parent's, while the key counts as composed now. */
    fun e(key: Any?, content: e1.g_2, composer: u0.e0_2, changed: Int) {
        parent!!.e(key, content, composer, changed)
        compose.drawIn(composer) {
            DisposableEffect(key) {
                entries.removeItem(key)
                onDispose { entries.i(key) }
            }
        }
    }
}
