// Stands for androidx.compose.foundation.ScrollState(initial) under its R8 name: the holders of
// app/settings keep one as their screen's scroll position.
package cache

import androidx.compose.foundation.ScrollState

class Cache(initial: Int) {
    @JvmField
    val state = ScrollState(initial)
}
