// Stands for the lazy list's scroll scope under its R8 name: a is ScrollScope.scrollBy, which it
// hands on to (DispatchLambda's kind 7, a fling's step).
package d0

import androidx.compose.foundation.gestures.ScrollScope

class w_2(@JvmField val real: ScrollScope) {
    fun a(delta: Float): Float = real.scrollBy(delta)
}
