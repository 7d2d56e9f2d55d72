// Stands for Compose's saveable state registry entries under a text controller (ResourceReleaser
// kind 4 removes one): a snapshot list.
package textfield

import androidx.compose.runtime.mutableStateListOf

class TextController() {
    /** EffectLambda kind 15 (f0.a1_2's constructor): a registry for an owner with its restored values. */
    constructor(owner: Any?, restored: Map<Any?, Any?>, parent: Any?) : this()

    @JvmField val entries = Entries()
    val k: Entries get() = entries

    class Entries {
        private val list = mutableStateListOf<Any?>()
        fun removeItem(item: Any?) = list.remove(item)
        fun i(item: Any?) = list.add(item)
    }
}
