// Stands for Compose's saveable state registry entries under a text controller (ResourceReleaser
// kind 4 removes one): a snapshot list.
package textfield

import androidx.compose.runtime.mutableStateListOf

class TextController {
    @JvmField val entries = Entries()

    class Entries {
        private val list = mutableStateListOf<Any?>()
        fun removeItem(item: Any?) = list.remove(item)
    }
}
